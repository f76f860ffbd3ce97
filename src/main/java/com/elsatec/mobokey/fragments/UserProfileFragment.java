/*
 * Shows the signed-in user's profile screen and connects its buttons to profile actions, stored
 * preferences and outside web pages. onCreateView binds the views with ButterKnife, then init
 * builds the helper object kept in responseListener, which handles preferences, connectivity
 * checks, popups and Firebase lookups, and registers this fragment as its callback receiver. init
 * also hands the fragment to Main through a static setter. Profile data arrives by code in
 * sendResponseToUserProfile. Results of name and password changes arrive as status codes in
 * OperationToUserListener, which chains the password change from the current-password check to the
 * new-password dialog. onStart asks the helper for the signed-in user's profile, onStop calls its
 * removeUserProfileListener, and onResume repaints name and mail from stored preferences.
 */
package com.elsatec.mobokey.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.ResponseListener.ProfileOperationsToUserProfileResponseListener;
import com.elsatec.mobokey.ResponseListener.UserProfileResponseListener;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.networkCalls.login.UserLogin;
import com.elsatec.mobokey.networkCalls.profile.ProfileOperations;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.viewmodel.UserProfileViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Receives two callback interfaces: one delivers profile data tagged by a code, the other delivers
 * the outcome of account operations as a status code.
 */
public class UserProfileFragment extends Fragment implements
        ProfileOperationsToUserProfileResponseListener,
        UserProfileResponseListener {
    private static final int GALLERY_CODE = 33;
    Uri webUri = Uri.parse("https://acme.example/");
    /**
     * Opened through the system with ACTION_VIEW by the watch-videos button, while the devices,
     * blog, website and partners pages go to the helper's web view bottom sheet.
     */
    Uri videoUri = Uri.parse("https://www.youtube.com/channel/ACME_CHANNEL_ID");
    Uri blogUri = Uri.parse("https://acme.example/blog/");
    Uri getDevicesUri = Uri.parse("https://acme.example/shop/");
    Uri getMobokeyUri = Uri.parse("https://acme.example/");
    Uri getPartnerAndAddonsUri = Uri.parse("https://acme.example/partners-and-add-ons");
    /**
     * Never bound here; updateUserNameFailed checks it for null before writing to it.
     */
    TextView userName;
    ActivityResultLauncher<String[]> mActivityResultLauncher;
    /**
     * RestoreState checks one of these two radio buttons from the stored isHapticMode preference.
     */
    @BindView(R.id.haptic_btn_on)
    RadioButton radio_btn_on;
    @BindView(R.id.haptic_btn_off)
    RadioButton radio_btn_off;
    @BindView(R.id.change_name_frag)
    Button BtnChangeName;
    @BindView(R.id.change_password_frag)
    Button BtnChangePassword;
    @BindView(R.id.viewWebsite)
    Button BtnViewWebsite;
    @BindView(R.id.viewBlog)
    Button BtnViewBlogs;
    @BindView(R.id.watchVideos)
    Button BtnWatchVideos;
    @BindView(R.id.getDevices)
    Button BtnGetDevices;
    @BindView(R.id.partnersAndAddons)
    Button PartnersAndAddons;
    @BindView(R.id.userEmail)
    Button BtnUserEmail;
    @BindView(R.id.userCall)
    Button BtnUserCall;
    @BindView(R.id.userHelp)
    Button BtnUserHelp;
    @BindView(R.id.faceBookLogo)
    ImageView ImgOpenFaceBook;
    @BindView(R.id.twitterLogo)
    ImageView ImgTwitterApp;
    @BindView(R.id.linkedinLogo)
    ImageView ImgOpenLinkedinApp;
    @BindView(R.id.pinterestLogo)
    ImageView ImgOpenPinterestApp;
    @BindView(R.id.youTubeLogo)
    ImageView ImgOpenYoutubeApp;
    @BindView(R.id.instaClick)
    ImageView ImgOpenInstagram;
    /**
     * A text view used as the logout button.
     */
    @BindView(R.id.user_logout_frag)
    TextView funSignOut;
    /**
     * Shows the profile picture and also acts as the button that opens the image picker; both
     * picked and downloaded images are shown in it.
     */
    @BindView(R.id.profile_username_frag)
    ImageView btn_UserChangeImageProfile;
    @BindView(R.id.user_name_frag)
    TextView userProfileName;
    @BindView(R.id.user_mail_frag)
    TextView userMail;
    /**
     * Tapping the profile card only writes a log line.
     */
    @BindView(R.id.user_profile)
    RelativeLayout userProfileCardViewClicked;
    @BindView(R.id.rlAllPermissionsSettings)
    RelativeLayout btnAllPermissionsSettings;
    /**
     * Bound only so onCreateView can hide it on this screen.
     */
    @BindView(R.id.mainActivityToolBar)
    Toolbar toolbar;
    private boolean isReadPermissionGranted;
    private boolean isReadImagePermissionGranted;
    private BottomSheetDialog webSheetDialog;
    private FirebaseStorage firebaseStorage;
    private DatabaseReference DBref;
    private StorageReference imageUploader;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private FirebaseDatabase database;
    private String uniqueID;
    private View viewLayout;
    private String TAG = "USER_PROFILE_FRAGMENT";
    private View rootLayout;
    private Context context;
    private View parentView;
    /**
     * Holds the preference string "true" or "false", not a boolean.
     */
    private String isVibrationOn;
    private Animation anim_ScaleUp, anim_ScaleDown;
    private String userImageUrl;
    private SmartDialogBuilder smartDialogBuilder;
    private File image;
    private String mCurrentPhotoPath;
    /**
     * Name and mail read from preferences in onResume, where "0" marks a missing value.
     * strUsernameFrag is also overwritten with a newly typed name just before the update call, so
     * the success and failure handlers can show it.
     */
    private String strUsernameFrag;
    private String strMailFrag;
    /**
     * Key the helper uses to look up this user under the users database reference; "0" when no key
     * is stored.
     */
    private String userKey;
    private UserProfileViewModel userProfileViewModel;
    private UserLogin userLogin;
    /**
     * Helper that owns preferences, connectivity checks, popups and Firebase reads; created in
     * init, and most handlers dereference it, so none may run before init.
     */
    private UserProfileFragmentHelperClass responseListener;
    private Bitmap userImageBitMap;
    /**
     * URI returned by the image picker, shown in the profile picture and passed on for upload.
     */
    private Uri filePath;
    private boolean isLogoutClick;
    private ProfileOperations profileOperations;
    private Vibrator vibrator;

    public UserProfileFragment() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching; the fragment manager attaches the returned
        // view itself.
        viewLayout = inflater.inflate(R.layout.fragment_user_profile, container, false);

        // Binding must come before init, because RestoreState, called from init, checks the radio
        // buttons and would hit null fields otherwise.
        ButterKnife.bind(this, viewLayout);
        toolbar.setVisibility(View.GONE);
        init();
        // The listeners only call into the helper when tapped, which is after init has run.
        radio_btn_on.setOnClickListener(view -> funIsHapticModeOn());
        radio_btn_off.setOnClickListener(view -> funIsHapticModeOff());
        funSignOut.setOnClickListener(view -> funBtnLogOut());
        BtnChangeName.setOnClickListener(view -> funBtnChangeName());
        BtnChangePassword.setOnClickListener(view -> funBtnChangePassword());
        BtnViewWebsite.setOnClickListener(view -> funBtnViewWebsite());
        BtnViewBlogs.setOnClickListener(view -> funBtnViewBlogs());
        BtnWatchVideos.setOnClickListener(view -> funBtnWatchVideos());
        BtnGetDevices.setOnClickListener(view -> funBtnGetDevices());
        PartnersAndAddons.setOnClickListener(view -> funBtnPartnersAndAddons());
        BtnUserEmail.setOnClickListener(view -> funBtnUserEmail());
        BtnUserCall.setOnClickListener(view -> funBtnUserCall());
        BtnUserHelp.setOnClickListener(view -> funBtnUserHelp());
        ImgOpenInstagram.setOnClickListener(view -> funOpenInstagram());
        ImgOpenFaceBook.setOnClickListener(view -> funOpenFaceBook());
        ImgTwitterApp.setOnClickListener(view -> funTwitterApp());
        ImgOpenLinkedinApp.setOnClickListener(view -> funOpenLinkedinApp());
        ImgOpenPinterestApp.setOnClickListener(view -> funOpenPinterestApp());
        ImgOpenYoutubeApp.setOnClickListener(view -> funOpenYoutubeApp());
        return viewLayout;
    }


    /**
     * Stores the choice as the string "true" and vibrates once through SmartDialogBuilder as
     * immediate feedback.
     */
    private void funIsHapticModeOn() {
        responseListener.funWritePreference("isHapticMode", "true");
        smartDialogBuilder.startVibrate(getActivity());
    }

    /**
     * Only stores "false"; no vibration is given.
     */
    private void funIsHapticModeOff() {
        responseListener.funWritePreference("isHapticMode", "false");

    }

    /**
     * Each social helper passes an app package name and a web link to funOpenSocialLinks.
     */
    private void openYouTube() {
        funOpenSocialLinks("com.google.android.youtube", "https://www.youtube.com/channel/ACME_CHANNEL_ID");
    }

    private void openPinterest() {
        funOpenSocialLinks("com.pinterest", "https://www.pinterest.com/acme/");

    }

    @Override
    public void onPause() {
        // Closes the helper's bottom navigation if it is showing, so it isn't left open when this
        // screen pauses.
        if (responseListener.funIsBottomNavigationIsShowing()) responseListener.funCloseBottomNavigation();
        super.onPause();
    }

    private void fun_BtnAnimation(MotionEvent event, Button btn) {
        if (event.getAction() == MotionEvent.ACTION_UP) btn.startAnimation(anim_ScaleDown);
        else if (event.getAction() == MotionEvent.ACTION_DOWN) btn.startAnimation(anim_ScaleUp);
    }

    private void fun_IconAnimation(MotionEvent event, ImageView img) {
        if (event.getAction() == MotionEvent.ACTION_UP) img.startAnimation(anim_ScaleDown);
        else if (event.getAction() == MotionEvent.ACTION_DOWN) img.startAnimation(anim_ScaleUp);
    }

    private void openLinkedinClick() {
        funOpenSocialLinks("com.linkedin.android", "https://www.linkedin.com/company/acme/");
    }

    private void openFacebookClick() {
        funOpenSocialLinks("com.facebook.katana", "https://www.facebook.com/acme/");
    }

    private void openTwitterClick() {
        funOpenSocialLinks("com.twitter.android", "https://twitter.com/acme");
    }

    private void openInstaGram() {
        funOpenSocialLinks("com.instagram.android", "https://www.instagram.com/acme/");
    }

    private void funOpenSocialLinks(String appName, String webLink) {
        // Either branch fires an ACTION_VIEW intent for the web link; the system picks which
        // installed app or browser handles it.
        if (isPackageInstalled(appName)) {
            Intent intent4Youtube = new Intent(Intent.ACTION_VIEW);
            intent4Youtube.setData(Uri.parse(webLink));
            startActivity(intent4Youtube);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webLink));
            startActivity(intent);
        }
    }

    /**
     * Asks the package manager for the package's info; a NameNotFoundException means the package
     * is not installed, so the result is false. Needs an attached activity, since getActivity() is
     * dereferenced.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // currentUser is captured once in init, so a sign-in or sign-out after creation isn't seen
        // here; with no user, no profile request is made.
        if (currentUser != null) {
            responseListener.getUserProfileAtStart(currentUser.getUid().toString());
        }
    }

    @Override
    public void onStop() {
        // Pairs with the profile request in onStart, and runs before the superclass stops the
        // fragment.
        responseListener.removeUserProfileListener();
        super.onStop();
    }

    private void funCreateToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }



    @SuppressLint("Range")
    @Override
    public void onResume() {
        super.onResume();

        // Both preferences default to "0", which stands for missing and selects the fallback texts
        // below.
        strUsernameFrag = responseListener.funReadPreference(Constants.SHARE_PREF_USER_NAME, "0");
        strMailFrag = responseListener.funReadPreference(Constants.SHARE_PREF_USER_EMAIL, "0");
        if (!strUsernameFrag.equals("0")) {
            userProfileName.setText(strUsernameFrag);
            // Longer names get smaller text: a 9-character name uses _18ssp, a 14-character one
            // _16ssp, and names of up to 7 or more than 16 characters _22ssp. getDimension returns
            // pixels, hence COMPLEX_UNIT_PX.
            if (strUsernameFrag.length() >= 12 && strUsernameFrag.length() <= 16) {
                userProfileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen._16ssp));
            } else if (strUsernameFrag.length() >= 8 && strUsernameFrag.length() <= 11) {
                userProfileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen._18ssp));
            } else {
                userProfileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen._22ssp));
            }
        } else {
            userProfileName.setText("Acme");
        }
        if (!strMailFrag.equals("0")) {
            userMail.setText(strMailFrag);
        } else userMail.setText("info@acme.example");

        // These three listeners are set again on every resume, replacing earlier ones, while the
        // others are set once in onCreateView.
        btnAllPermissionsSettings.setOnClickListener(view -> funGotoAllPermissionsSettings());
        btn_UserChangeImageProfile.setOnClickListener(view -> funBtnChangeProfileImage());
        userProfileCardViewClicked.setOnClickListener(view -> Log.i(TAG, "onResume: Card Clicked"));

    }

    private void funGotoAllPermissionsSettings() {
        // Adds the permissions screen on top of this one in the shared container, with a
        // back-stack entry so Back returns here.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.share_fragment_container_main, new RequiredPermissionsSettings()).addToBackStack(null).commit();
    }

    private void requestStoragePermission() {
        isReadPermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        isReadImagePermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        List<String> permissionRequest = new ArrayList<String>();
        if (!isReadPermissionGranted) permissionRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!isReadImagePermissionGranted) permissionRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
        if (!permissionRequest.isEmpty()) mActivityResultLauncher.launch(permissionRequest.toArray(new String[0]));

    }

    /**
     * Goes straight to the gallery; no chooser is shown.
     */
    private void showImagePickerDialog() {
        openGallery();
    }

    private void dispatchTakePictureIntent() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent mTakePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        if (photoFile != null) {
            mTakePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(mTakePictureIntent, 40);
        }
    }

    public File createImageFile() {
        // Names the file from the current time plus the random part createTempFile adds, giving
        // names of the form IMG_date_time_digits.jpg in the app's external pictures folder, and
        // stores its path with a file: prefix in mCurrentPhotoPath.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFilename = "IMG_" + timeStamp + "_";
        File sdcard = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            image = File.createTempFile(imageFilename, ".jpg", sdcard);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    private void openGallery() {
        // Request code 41 marks gallery results; onActivityResult does not check the code and
        // treats any OK result as a picked image.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, 41);
    }

    private void funBtnChangeProfileImage() {
        // Without internet only the popup appears; with it, USERIMAGECHANGE is stored as "1" right
        // after the picker opens, before any image is chosen.
        if (responseListener.isInternetConnectionAvailable()) {
            showImagePickerDialog();
            responseListener.funWritePreference("USERIMAGECHANGE", "1");
        } else {
            responseListener.noInternetPopup();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode + " resultCode " + resultCode + " Data " + data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the picture and filePath
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (data != null) {
                    filePath = data.getData();
                } else {
                    funCreateToast("Task Failed");
                }
                // The local URI is shown at once, then handed with its labels to
                // SmartDialogBuilder.uploadToStorage, which also receives the profile picture view
                // and rootLayout.
                btn_UserChangeImageProfile.setImageURI(filePath);
                smartDialogBuilder.uploadToStorage(btn_UserChangeImageProfile, "UserImage", getActivity(), rootLayout, filePath, "userImage");
                responseListener.funWritePreference("USERIMAGECHANGE", "1");

            } catch (Exception e) {
                // Any exception from showing or uploading the image is only logged.
                Log.d("Catch_Exception", "onActivityResult: " + e.getMessage());
            }
        }
    }

    /**
     * Order matters: the helper must exist before setUserProfileResponseListener and RestoreState
     * use it, and the database reference must be set before RestoreState reads it.
     */
    private void init() {
        responseListener = new UserProfileFragmentHelperClass(getActivity(), viewLayout);
        userLogin = new UserLogin(requireActivity());
        smartDialogBuilder = new SmartDialogBuilder(getActivity());
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        profileOperations = new ProfileOperations(requireActivity());
        responseListener.setUserProfileResponseListener(this);
        // Gives Main a static reference to this fragment as its profile-operations listener.
        Main.setPorfileToUserProfileInstance(this);
        uniqueID = UUID.randomUUID().toString();
        firebaseStorage = FirebaseStorage.getInstance();
        mAuth = FirebaseAuth.getInstance();
        // Null when nobody is signed in; onStart and the help and email actions read this value.
        currentUser = mAuth.getCurrentUser();
        database = FirebaseDatabase.getInstance();
        DBref = database.getReference("users");
        rootLayout = viewLayout.findViewById(R.id.userProfileFragment);
        parentView = viewLayout.findViewById(android.R.id.content);
        // The two scale animations are loaded once here and shared.
        anim_ScaleUp = AnimationUtils.loadAnimation(getActivity(), R.anim.all_btn_anim_up);
        anim_ScaleDown = AnimationUtils.loadAnimation(getActivity(), R.anim.all_btn_anim_down);
        RestoreState();
    }

    /**
     * Hands the users reference and the stored key to the helper to look up name and mail. The
     * haptic radio state is restored only from the exact string "true"; any other stored value
     * checks Off.
     */
    private void RestoreState() {
        userKey = responseListener.funReadPreference(Constants.SHARE_PREF_USER_KEY, "0");
        if (DBref != null) responseListener.funGetUserNameAndMailFromFireBase(DBref, userKey);
        isVibrationOn = responseListener.funReadPreference("isHapticMode", "false");
        if (isVibrationOn.equals("true")) radio_btn_on.setChecked(true);
        else radio_btn_off.setChecked(true);

    }

    /**
     * Shows the new name and a message dialog, then replaces this fragment with a fresh instance
     * so the screen is rebuilt, and closes the dialog one second later.
     */
    private void updateUserNameSuccess() {
        userProfileName.setText(strUsernameFrag);
        smartDialogBuilder.loadingDialog("Username successfully changed!", false);
        getFragmentManager().beginTransaction().replace(R.id.share_fragment_container_main, new UserProfileFragment()).addToBackStack(null).commit();
        // The no-argument Handler posts to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1000);
    }

    /**
     * Puts the attempted name into userName when that view exists, then shows a failure alert.
     */
    private void updateUserNameFailed() {
        if (userName != null) {
            if (!strUsernameFrag.isEmpty())
                userName.setText(strUsernameFrag);
        }
        responseListener.alertDialogPopUp("Username change failed!");

    }

    private void getNewPassword() {

        // Posts to the UI thread so the dialog is built there whichever thread calls this method.
        getActivity().runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_new_keys, null);
            TextInputLayout newKeyLayout = dialogLayout.findViewById(R.id.til_new_key_1);
            TextInputLayout confirmKeyLayout = dialogLayout.findViewById(R.id.til_new_key_2);
            newKeyLayout.setHint("Enter New Password");
            confirmKeyLayout.setHint("Confirm New Password");
            EditText newkeyet = dialogLayout.findViewById(R.id.newKeyEt);
            // Both fields are capped at 50 characters and masked as passwords.
            newkeyet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            newkeyet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            EditText confirmKeyEt = dialogLayout.findViewById(R.id.confirnKeyEt);
            confirmKeyEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            confirmKeyEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Button donebutton = dialogLayout.findViewById(R.id.btn_d_done);
            Button canclebutton = dialogLayout.findViewById(R.id.btn_d_cancle);
            builder.setView(dialogLayout);
            AlertDialog b = builder.create();
            b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            b.show();
            donebutton.setOnClickListener(view -> {
                String newKey = newkeyet.getText().toString();
                String confirmkey = confirmKeyEt.getText().toString();
                // Checks in order: new field not empty, confirm field not empty, both equal,
                // length at least 6. An empty field gets an error and the dialog stays open; a
                // mismatch shows a popup and it stays open. Once they match it closes whether the
                // password was sent or rejected, e.g. "abc" twice shows the length popup and
                // closes.
                if (!newKey.equals("")) {
                    if (!confirmkey.equals("")) {
                        if (newKey.equals(confirmkey)) {
                            if (confirmkey.length() >= 6)
                                profileOperations.changePassword(confirmkey);
                            else responseListener.funInfoPopup("Error: Minimum Password length : 6");
                            b.dismiss();
                        } else {
                            responseListener.funInfoPopup("Error: Passwords do not match!");
                        }
                    } else confirmKeyLayout.setError("Invalid Password!");
                } else newKeyLayout.setError("Invalid Password!");
            });
            // Cancel only closes the dialog; nothing is sent.
            canclebutton.setOnClickListener(view -> b.dismiss());
        });
    }

    @SuppressLint("CutPasteId")

    public void getOldPassword() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_single_key, null);
                TextInputLayout oldKeyLayout = dialogLayout.findViewById(R.id.til_single_key);
                EditText inputkey = dialogLayout.findViewById(R.id.et_singleKey);
                TextView tvForgetPassword = dialogLayout.findViewById(R.id.tv_ForgetPassword);
                // The forgot-password link in the shared single-input layout is made visible here,
                // while the name dialog leaves it as the layout sets it.
                tvForgetPassword.setVisibility(View.VISIBLE);
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                inputkey.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                oldKeyLayout.setHint("Enter Current Password");
                Button donebutton = dialogLayout.findViewById(R.id.btnDone_singleKeyInput);
                Button canclebutton = dialogLayout.findViewById(R.id.btnCancle_singleKeyInput);
                builder.setView(dialogLayout);
                AlertDialog b = builder.create();

                b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                b.show();
                // Closes this dialog and opens the reset-email dialog instead.
                tvForgetPassword.setOnClickListener(view -> {
                    forgetYourEmailPassword();
                    b.dismiss();
                });
                donebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String oldKey = inputkey.getText().toString();
                        // An empty entry marks the field and keeps the dialog open; a non-empty
                        // one closes it and is verified only when at least 6 characters long, e.g.
                        // "12345" shows a toast and sends nothing.
                        if (!oldKey.equals("")) {
                            if (oldKey.length() >= 6) {
                                profileOperations.verifyPassword(oldKey);
                            } else {
                                funCreateToast("Invalid Input!");
                            }
                            b.dismiss();
                        } else {
                            oldKeyLayout.setError("Invalid Input!");
                        }
                    }
                });
                canclebutton.setOnClickListener(view -> b.dismiss());
            }
        });
    }

    private void dialogUsernameChange() {
        // Reuses the single-input layout with a 15-character cap and plain text input.
        getActivity().runOnUiThread(() -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_single_key, null);
                    TextInputLayout oldNameLayout = dialogLayout.findViewById(R.id.til_single_key);
                    EditText newNamInput = dialogLayout.findViewById(R.id.et_singleKey);
                    newNamInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    newNamInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    oldNameLayout.setHint("Enter New Display Name");
                    Button donebutton = dialogLayout.findViewById(R.id.btnDone_singleKeyInput);
                    Button canclebutton = dialogLayout.findViewById(R.id.btnCancle_singleKeyInput);
                    builder.setView(dialogLayout);
                    AlertDialog b = builder.create();
                    b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    b.show();
                    donebutton.setOnClickListener(view -> {
                        String newName = newNamInput.getText().toString();
                        // The name is kept in strUsernameFrag before the update call so the
                        // success and failure handlers can show it; an empty name marks the field
                        // and keeps the dialog open.
                        if (newName != null && !newName.equals("") && newName.length() < 20) {
                            strUsernameFrag = newName;
                            profileOperations.updateNewUserName(newName);
                            b.dismiss();
                        } else {
                            oldNameLayout.setError("Name can't be empty!");
                        }
                    });
                    canclebutton.setOnClickListener(view -> b.dismiss());

                }
        );
    }

    /**
     * Built directly rather than through runOnUiThread, so it must be called on the UI thread, as
     * the tap on the forgot-password link does.
     */
    private void forgetYourEmailPassword() {

        Dialog dialogBox = new Dialog(getActivity());
        dialogBox.setContentView(R.layout.forget_password_dialog_box);
        TextInputLayout tilEt = dialogBox.findViewById(R.id.til_single_key);
        final EditText et = dialogBox.findViewById(R.id.et_singleKey);
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        tilEt.setHint("Enter the email you used to sign up for Acme.");
        final Button cancel = dialogBox.findViewById(R.id.btnCancel);
        Button ok = dialogBox.findViewById(R.id.btnOk);
        dialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancel.setOnClickListener(view -> dialogBox.cancel());
        ok.setOnClickListener(view -> {
            String utext = et.getText().toString();
            // The email must be non-empty and pass the helper's emailValidate before the reset
            // request goes through UserLogin; otherwise the dialog stays open with an error.
            if (!utext.equals("") && responseListener.emailValidate(utext)) {
                dialogBox.cancel();
                userLogin.forgetPasswordCall(utext);
            } else {
                tilEt.setError("Invalid Email!");
            }
        });
        dialogBox.show();
    }

    public void stopVibrate() {
        // Uses the Vibrator fetched in init, so calling this before init would hit a null field.
        vibrator.cancel();
    }

    private void setUserImage(String imageUrl) {
        // Loads the image URL into the profile picture, passing the drawable SmartDialogBuilder
        // supplies.
        smartDialogBuilder.loadImageGlide(btn_UserChangeImageProfile, imageUrl, smartDialogBuilder.getDrawable(getActivity()));

    }

    private void setUsernameAndUserMail(String username, String usermail) {
        // Changes the screen only when both values are non-empty, e.g. a name with an empty mail
        // updates neither text.
        if (!username.equals("") && !usermail.equals("")) {
            userProfileName.setText(username);
            userMail.setText(usermail);
        } else {
            return;
        }
    }

    /**
     * The fun* wrappers connect the click listeners set in onCreateView to the actions below.
     */
    private void funOpenInstagram() {
        openInstaGram();
    }

    private void funOpenFaceBook() {
        openFacebookClick();
    }

    private void funTwitterApp() {
        openTwitterClick();
    }

    private void funOpenLinkedinApp() {
        openLinkedinClick();
    }

    private void funOpenPinterestApp() {
        openPinterest();
    }

    private void funOpenYoutubeApp() {
        openYouTube();
    }

    private void funBtnUserHelp() {
        // Stores USERIMAGECHANGE as "1" before starting the help mail; funBtnUserCall does the
        // same, funBtnUserEmail does not.
        responseListener.funWritePreference("USERIMAGECHANGE", "1");
        responseListener.userHelpMail(currentUser);
    }

    private void funBtnUserCall() {
        responseListener.funWritePreference("USERIMAGECHANGE", "1");
        responseListener.sendCall();
    }

    private void funBtnUserEmail() {
        // Passes the user captured in init, which may be null if nobody was signed in then.
        responseListener.sendEmail(currentUser);
    }

    private void funBtnPartnersAndAddons() {
        // Checks connectivity first, while the devices, blog and website buttons open their bottom
        // sheets without that check.
        if (responseListener.isInternetConnectionAvailable()) {
            partnerAndAddons();
        } else {
            responseListener.noInternetPopup();
        }
    }

    private void funBtnGetDevices() {
        responseListener.funOpenBottomSheetForWebView(getDevicesUri);
    }

    private void funBtnWatchVideos() {
        if (responseListener.isInternetConnectionAvailable()) {
            // Leaves the app through ACTION_VIEW rather than opening the helper's bottom sheet.
            startActivity(new Intent(Intent.ACTION_VIEW, videoUri));
        } else {
            responseListener.noInternetPopup();
        }
    }

    private void funBtnViewBlogs() {
        responseListener.funOpenBottomSheetForWebView(blogUri);
    }

    private void funBtnViewWebsite() {
        responseListener.funOpenBottomSheetForWebView(getMobokeyUri);
    }

    private void funBtnChangePassword() {
        if (responseListener.isInternetConnectionAvailable()) {
            // Starts the two-step password change by asking for the current password.
            getOldPassword();
        } else {
            responseListener.noInternetPopup();
        }
    }

    private void funBtnChangeName() {
        if (responseListener.isInternetConnectionAvailable()) {
            // Opens the rename dialog only when a connection is available.
            dialogUsernameChange();
        } else {
            responseListener.noInternetPopup();
        }
    }

    private void funBtnLogOut() {
        // Logout is refused while Main holds a connected device that it reports as connected.
        if (Main.connectedCar != null && Main.isConnected) {
            responseListener.funInfoPopup("You're connected with Acme device. Please disconnect before logout.");

        } else if (Main.isInternetAvailable) {
            responseListener.showLoadingDialog();
            isLogoutClick = true;
            profileOperations.logout();

        } else {
            responseListener.showFailedDialog();
        }
    }

    private void partnerAndAddons() {
        responseListener.funOpenBottomSheetForWebView(getPartnerAndAddonsUri);

    }

    @Override
    public void sendResponseToUserProfile(int code, String username, String usermail, String imageUrlOrMessage) {
        // A Firebase read can answer after this screen is gone; what it sends then is dropped
        if (!isAdded()) {
            return;
        }
        // Code 0 carries name and mail, code 1 an image URL, code 2 a message for a toast; any
        // other code is ignored.
        switch (code) {
            case 0:
                setUsernameAndUserMail(username, usermail);
                break;
            case 1:
                setUserImage(imageUrlOrMessage);
                break;
            case 2:
                funCreateToast(imageUrlOrMessage);
                break;
        }
    }


    @Override
    public void OperationToUserListener(int statusCode) {
        // Every handled status first hides the helper's loading dialog. Statuses 2 and 3 end a
        // name change, 4 and 5 the current-password check, 6 and 7 the new-password change;
        // unhandled codes such as 1 do nothing.
        switch (statusCode) {
            case 0:
                responseListener.hideDialog();
                break;
            case 2:
                responseListener.hideDialog();
                updateUserNameSuccess();
                break;
            case 3:
                responseListener.hideDialog();
                updateUserNameFailed();
                break;
            case 4:
                responseListener.hideDialog();
                responseListener.alertDialogPopUp("Error: Wrong Password Input!");
                break;
            case 5:
                responseListener.hideDialog();
                // A verified current password leads straight to the new-password dialog.
                getNewPassword();
                break;
            case 6:
                responseListener.hideDialog();
                responseListener.alertDialogPopUp("Error: Change Password Failed!");
                break;
            case 7:
                responseListener.hideDialog();
                responseListener.funSuccessDialog("Password Change Successfully!");
                break;
        }
    }


}
