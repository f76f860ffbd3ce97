/*
 * Carries out the user-profile screen's side work: Firebase reads, popups, a web page in a bottom
 * sheet, connectivity checks, shared-preference access, and mail or dial intents. Database results
 * go back through UserProfileResponseListener as a code plus three strings: 0 carries name and
 * email, 1 an image URL, 2 an error text. The listener must be set through
 * setUserProfileResponseListener before a read is started, because the callbacks call it with no
 * null check. One SmartDialogBuilder, made in the constructor, serves every loading, info, success
 * and failure popup.
 */
package com.elsatec.mobokey.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.ResponseListener.UserProfileResponseListener;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SmartDialogBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserProfileFragmentHelperClass {
    private String TAG = "";
    private Context mContext;
    /**
     * Used only as the root handed to the inflater when the web bottom sheet is built.
     */
    private View mRootLayout;
    private UserProfileResponseListener varUserProfileResponseListener;
    private SmartDialogBuilder smartDialogBuilder;
    /**
     * Replaced by a new dialog on each funOpenBottomSheetForWebView call. The showing check and
     * the close method act only on the latest one.
     */
    private BottomSheetDialog webSheetDialog;
    /**
     * userRef and userImageListener are stored as a pair by getUserProfileAtStart so that
     * removeUserProfileListener can detach exactly that listener.
     */
    private DatabaseReference userRef;
    private ValueEventListener userImageListener;

    public UserProfileFragmentHelperClass(Context context, View view) {
        this.mContext = context;
        this.mRootLayout = view;
        // Built once here and never replaced, so the null checks on it in later methods always
        // pass once construction has finished.
        smartDialogBuilder = new SmartDialogBuilder(mContext);
    }

    public void setUserProfileResponseListener(UserProfileResponseListener varUserProfileResponseListener) {
        this.varUserProfileResponseListener = varUserProfileResponseListener;
    }

    /**
     * Reads DBref/strUser once. It caches name and email in shared preferences under the user-name
     * and user-email keys, then sends code 0 with both. A cancelled read sends code 2 with the
     * database message, and nothing is written to preferences.
     */
    public void funGetUserNameAndMailFromFireBase(DatabaseReference DBref, String strUser) {
        DBref.child(strUser).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_NAME, snapshot.child("name").getValue().toString());
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_EMAIL, snapshot.child("email").getValue().toString());
                if (snapshot != null) {
                    String name = snapshot.child("name").getValue().toString();
                    String email = snapshot.child("email").getValue().toString();
                    varUserProfileResponseListener.sendResponseToUserProfile(0, name, email, "");
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.i(TAG, "Internet Not Available");
                varUserProfileResponseListener.sendResponseToUserProfile(2, "", "", "Database error: " + error.getMessage());
            }
        });
    }

    /**
     * Unlike the one-shot read above, this listener stays attached until removeUserProfileListener
     * and fires on every change under users/strUser. Code 1 carries the image URL and code 2
     * carries an error text, both in the last argument. Nothing is sent when userImage is absent.
     */
    public void getUserProfileAtStart(String strUser) {
        try {
            DatabaseReference DBref = FirebaseDatabase.getInstance().getReference();
            // Kept in a field, together with the listener returned below, so that the listener can
            // be detached later.
            userRef = DBref.child("users").child(strUser);
            userImageListener = userRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Other changes under the user node also trigger this callback. Only a present
                    // userImage child produces a code-1 response; otherwise the event is ignored.
                    if (snapshot.child("userImage").exists()) {
                        String imageUrl = snapshot.child("userImage").getValue().toString();

                        varUserProfileResponseListener.sendResponseToUserProfile(1, "", "", imageUrl);
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Permission and network failures get fixed texts. Any other code sends the
                    // database's own message after a "Database error: " prefix.
                    if (error.getCode() == DatabaseError.PERMISSION_DENIED) {
                        varUserProfileResponseListener.sendResponseToUserProfile(2, "", "", "Access denied to database");
                    } else if (error.getCode() == DatabaseError.NETWORK_ERROR) {
                        varUserProfileResponseListener.sendResponseToUserProfile(2, "", "", "Network error occurred");
                    } else {
                        varUserProfileResponseListener.sendResponseToUserProfile(2, "", "", "Database error: " + error.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Firebase Database exception: " + e.getMessage());
        }
    }

    public void removeUserProfileListener() {
        // A no-op if getUserProfileAtStart has not run, since userRef is still null then.
        if (userRef != null) userRef.removeEventListener(userImageListener);
    }

    public void funOpenBottomSheetForWebView(Uri strWebUrl) {
        // Nothing is built without a connection: the user gets the short no-internet popup instead
        // and webSheetDialog stays unchanged.
        if (isInternetConnectionAvailable()) {
            webSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetStyle);
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.get_a_new_device, mRootLayout.findViewById(R.id.webview));

            WebView webView = view.findViewById(R.id.loadUrl);

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired and goes to the
            // network only when no copy exists.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setEnableSmoothTransition(true);

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.i("USER_PROFILE_", "onPageStarted: ");

                    // Dismissing before showing again keeps a single loading popup up when a
                    // redirect or a new page starts while the previous one is still loading.
                    if (smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.dismissDialog();
                        smartDialogBuilder.loadingDialog("Loading ...", false);
                    } else {
                        smartDialogBuilder.loadingDialog("Loading ...", false);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The loading popup opened in onPageStarted is closed at the end of the load,
                    // or in onReceivedError below if the load fails.
                    if (smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.dismissDialog(); // Dismiss when page load is complete
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.dismissDialog(); // Dismiss if an error occurs
                    }
                }
            });

            webView.loadUrl(strWebUrl.toString());

            webSheetDialog.setContentView(view);
            // Back-press cancelling is turned off, while a touch outside the sheet may still
            // cancel it. funCloseBottomNavigation is the code path for closing it.
            webSheetDialog.setCancelable(false);
            webSheetDialog.setCanceledOnTouchOutside(true);
            webSheetDialog.show();

        } else {
            noInternetPopup();
        }
    }

    /**
     * True only while the latest bottom sheet is on screen, and false before any has been opened.
     */
    public boolean funIsBottomNavigationIsShowing() {
        return (webSheetDialog != null && webSheetDialog.isShowing());
    }

    public void funCloseBottomNavigation() {
        if (webSheetDialog != null) {
            this.webSheetDialog.dismiss();
        }
    }

    /**
     * Only mobile and Wi-Fi are checked. A device connected solely through another transport gets
     * false.
     */
    public boolean isInternetConnectionAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Devices without a mobile or Wi-Fi radio return no NetworkInfo for that type
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean mobileNetAvail = mobileNetwork != null && mobileNetwork.getState() == NetworkInfo.State.CONNECTED;
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiNetAvail = wifiNetwork != null && wifiNetwork.getState() == NetworkInfo.State.CONNECTED;
        return mobileNetAvail || wifiNetAvail;
    }

    /**
     * The info popup stays up for 1000 ms. Handler() binds to the calling thread's Looper, so
     * callers must be on a thread that has one, such as the main thread.
     */
    public void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        new Handler().postDelayed(() -> {
            smartDialogBuilder.dismissDialog();
        }, 1000);
    }

    public void funSuccessDialog(String strMessage) {
        smartDialogBuilder.successDialog(strMessage);
        new Handler().postDelayed(() -> {
            smartDialogBuilder.dismissDialog();
        }, 1000);
    }

    public boolean emailValidate(String email) {
        String regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Acts as a toggle: it opens the logging-out popup when nothing is shown, and when a popup is
     * already up it closes that one instead of opening another.
     */
    public void showLoadingDialog() {
        if (smartDialogBuilder != null) {
            if (!smartDialogBuilder.isShowing()) {
                smartDialogBuilder.loadingDialog("Loging Out", false);
            } else {
                hideDialog();
            }
        }
    }

    public void hideDialog() {
        if (smartDialogBuilder != null && smartDialogBuilder.isShowing()) {
            smartDialogBuilder.dismissDialog();
        }
    }

    /**
     * Thin passthroughs to the application-wide shared preferences. The second argument here is
     * forwarded unchanged to readValue.
     */
    public String funReadPreference(String strSharePrefConstant, String strSharePrefValue) {
        return MobokeyApplication.sharedPref.readValue(strSharePrefConstant, strSharePrefValue);
    }

    public void funWritePreference(String strSharePrefConstant, String strSharePrefValue) {
        MobokeyApplication.sharedPref.writeValue(strSharePrefConstant, strSharePrefValue);
    }

    public void funInfoPopup(String strMessage) {
        if (smartDialogBuilder != null) {
            smartDialogBuilder.infoDialog(strMessage);
            new Handler().postDelayed(() -> {
                smartDialogBuilder.dismissDialog();
            }, 1000);
        }
    }

    /**
     * Each call makes a new, non-cancelable dialog that only its OK button closes. Repeated calls
     * stack separate dialogs.
     */
    public void alertDialogPopUp(String strMessage) {
        final Dialog dialogBox = new Dialog(mContext);
        dialogBox.setCancelable(false);
        dialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBox.setContentView(R.layout.wrong_password_layout);
        TextView textView = dialogBox.findViewById(R.id.textMessage);
        Button okBtn = dialogBox.findViewById(R.id.btnOk);
        textView.setText(strMessage);
        okBtn.setOnClickListener(v -> dialogBox.cancel());
        dialogBox.show();
    }

    /**
     * Prefills recipient, body and a CC of the signed-in user's address, so user must be non-null.
     * setPackage pins the send intent to one mail package, and the chooser lists only matching
     * handlers there.
     */
    public void userHelpMail(FirebaseUser user) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@exampleco.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "");
        email.putExtra(Intent.EXTRA_TEXT, "Send from my phone");
        email.putExtra(Intent.EXTRA_CC, new String[]{user.getEmail()});

        email.setType("text/html");
        email.setPackage("com.google.android.gm");
        mContext.startActivity(Intent.createChooser(email, "Send mail"));
    }

    public void sendCall() {
        // ACTION_DIAL only fills in the dialer with the number; the user still has to place the
        // call.
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse("tel:+1-555-010-0000"));
        mContext.startActivity(call);
    }

    public void sendEmail(FirebaseUser user) {
        // Unlike userHelpMail, this first sets the USERIMAGECHANGE preference to "1", then sends
        // to a different recipient with a fixed subject.
        MobokeyApplication.sharedPref.writeValue("USERIMAGECHANGE", "1");
        final Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@exampleco.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "Contacting ExampleCo via Mobile App");
        email.putExtra(Intent.EXTRA_TEXT, "Send from my phone");
        email.putExtra(Intent.EXTRA_CC, new String[]{user.getEmail()});

        email.setType("text/html");
        email.setPackage("com.google.android.gm");
        mContext.startActivity(Intent.createChooser(email, "Send mail"));
    }

    /**
     * Same toggle as showLoadingDialog: a failure popup shown for 2000 ms when none is up,
     * otherwise the popup already showing is closed and no failure is shown.
     */
    public void showFailedDialog() {
        if (smartDialogBuilder != null) {
            if (!smartDialogBuilder.isShowing()) {
                smartDialogBuilder.failedDialog("Internet not available!");
                new Handler().postDelayed(() -> {
                    smartDialogBuilder.dismissDialog();
                }, 2000);
            } else {
                hideDialog();
            }
        }
    }
}
