/*
 * Shows short QMUI tip dialogs for loading, success, failure and info, and loads images with
 * Glide. It also uploads images to Firebase Storage and stores their download URLs in the Realtime
 * Database. All dialog methods share one dialog field: each show replaces it, so dismissDialog and
 * isShowing act only on the latest dialog. An upload runs putFile, then getDownloadUrl, then a
 * database write under users/<uid>/<field> or cars/<carId>/carImage. Progress appears as a rebuilt
 * loading dialog, and success or failure is shown for one second. The user is read once in the
 * constructor, so a user must be signed in before this object is created.
 */
package com.elsatec.mobokey.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.elsatec.mobokey.R;

import java.util.UUID;

public class SmartDialogBuilder {
    private StorageReference imageUploader;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    /**
     * Regenerated for each upload to name the stored object, so repeated uploads of the same field
     * get separate files.
     */
    private String uniqueID;
    private Uri filePath;
    private FirebaseStorage firebaseStorage;
    private FirebaseDatabase database;
    /**
     * Root references to the users and cars nodes. Upload results are written under these.
     */
    private DatabaseReference DBref,DBCarRef;
    private Context context;
    private QMUITipDialog dialog;
    private Vibrator vibrator;
    public SmartDialogBuilder(Context context) {
        this.context = context;
        // Starts as a plain, unshown dialog so the field is non-null before any show.
        dialog = new QMUITipDialog(context);
        this.mAuth = FirebaseAuth.getInstance();
        this.currentUser = mAuth.getCurrentUser();
        this.uniqueID = UUID.randomUUID().toString();
        this.firebaseStorage = FirebaseStorage.getInstance();
        this.database = FirebaseDatabase.getInstance();
        this.DBref = database.getReference("users");
        this.DBCarRef = database.getReference("cars");
    }

    /**
     * Passing false to setCancelable blocks cancelling by the back key and by touching outside.
     * Like every show method, this replaces the field without dismissing the old dialog, so
     * callers dismiss first, as the upload code does.
     */
    public void loadingDialog(String message, boolean outSideTouch) {
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        dialog.setCancelable(outSideTouch);
        dialog.show();
    }

    public void failedDialog(String message) {
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(message)
                .create();
        dialog.show();
    }

    public void successDialog(String message) {
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(message)
                .create();
        dialog.show();
    }

    public void infoDialog(String message) {
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create();
        dialog.show();
    }

    /**
     * Same icon and layout as infoDialog.
     */
    public void noInternetDialog(String message) {
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create();
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * The Handler binds to the calling thread's looper. Firebase task listeners added without an
     * executor run on the main thread. After 1000 ms it dismisses whatever dialog is current at
     * that moment.
     */
    private void showUploadFailed() {
        dismissDialog();
        failedDialog("Image Upload Failed");
        new Handler().postDelayed(() -> dismissDialog(), 1000);
    }

    public boolean isShowing(){
        if(dialog != null){
            return dialog.isShowing();
        }else{
            return false;
        }
    }


    /**
     * Uses the application context, so the request is not tied to an Activity's lifecycle. A URL
     * that fails to load shows the profile drawable.
     */
    public void loadImageGlide(ImageView imageView, String imageUri, CircularProgressDrawable placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(R.drawable.profile);

        Glide.with(imageView.getContext().getApplicationContext())
                .load(imageUri)
                .apply(options)
                .placeholder(R.drawable.loading_image)
                .into(imageView);
    }

    /**
     * start() begins the spin animation. Without it the drawable would render as a still arc.
     * Stroke width and radius are in pixels.
     */
    public CircularProgressDrawable getDrawable(Context context) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    /**
     * The file is stored at folderName/<uid>/<random id>. Its download URL is then written to
     * users/<uid>/<modelValue>.
     */
    public void uploadToStorage(ImageView imageView, String folderName, Context mContext,View rootLayout, Uri filePath,String modelValue){
        uniqueID = UUID.randomUUID().toString();
        imageUploader = FirebaseStorage.getInstance().getReference()
                .child(folderName)
                .child(currentUser.getUid())
                .child(uniqueID);
        // A failure in putFile or in getDownloadUrl both end in showUploadFailed.
        imageUploader.putFile(filePath)
                .addOnFailureListener(e -> showUploadFailed())
                .addOnSuccessListener(
                        new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot)
                            {
                                imageUploader.getDownloadUrl().addOnSuccessListener(
                                        new OnSuccessListener<Uri>() {
                                            @Override
                                            public void onSuccess(Uri uri) {
                                                // The database write is not awaited, so the success
                                                // dialog appears before that write is confirmed.
                                                DBref.child(currentUser.getUid()).child(modelValue).setValue(uri.toString());
                                                dismissDialog();
                                                successDialog("Image Upload Successfully");
                                                new Handler().postDelayed(() -> dismissDialog(), 1000);
                                            }
                                        })
                                        .addOnFailureListener(e -> showUploadFailed());
                            }
                        })
                .addOnProgressListener(
                        new OnProgressListener<UploadTask.TaskSnapshot>() {

                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                // The multiplication by 100.0 happens first, so the division is
                                // done in double. For example, 512 of 2048 bytes gives 25.0 and
                                // shows "Uploading: 25%". A total of 0 gives NaN, which the int
                                // cast turns into 0.
                                double progress
                                        = (100.0
                                        * taskSnapshot.getBytesTransferred()
                                        / taskSnapshot.getTotalByteCount());
                                // Each progress event swaps in a fresh loading dialog with the new
                                // percentage. Dismissing first keeps the old one from staying on
                                // screen.
                                if(isShowing()){
                                     dismissDialog();
                                }
                                loadingDialog("Uploading: " + (int) progress + "%",false);
                            }
                        });
    }

    /**
     * The file is stored at folderName/<uid>/<carId>/<random id>. Its URL goes to
     * cars/<carId>/carImage, the same key loadCarImage reads.
     */
    public void uploadCarToStorage(String folderName, String carId,Uri filePath){
        uniqueID = UUID.randomUUID().toString();
        imageUploader = FirebaseStorage.getInstance().getReference()
                .child(folderName)
                .child(currentUser.getUid())
                .child(carId)
                .child(uniqueID);
        imageUploader.putFile(filePath)
                .addOnFailureListener(e -> showUploadFailed())
                .addOnSuccessListener(
                        new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot)
                            {
                                imageUploader.getDownloadUrl().addOnSuccessListener(
                                        new OnSuccessListener<Uri>() {
                                            @Override
                                            public void onSuccess(Uri uri) {
                                                DBCarRef.child(carId).child("carImage").setValue(uri.toString());
                                                dismissDialog();
                                                successDialog("Image Upload Successfully");
                                                new Handler().postDelayed(() -> dismissDialog(), 1000);
                                            }
                                        })
                                        .addOnFailureListener(e -> showUploadFailed());
                            }
                        })
                .addOnProgressListener(
                        new OnProgressListener<UploadTask.TaskSnapshot>() {

                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                double progress
                                        = (100.0
                                        * taskSnapshot.getBytesTransferred()
                                        / taskSnapshot.getTotalByteCount());
                                if(isShowing()){
                                    dismissDialog();
                                }
                                loadingDialog("Uploading: " + (int) progress + "%",false);
                            }
                        });
    }

    public void loadCarImage(ImageView imageView, Context context, String carId) {
        try {
            // addValueEventListener stays attached. Every later change under this car node runs
            // onDataChange again, so a new carImage from uploadCarToStorage reloads the view.
            FirebaseDatabase.getInstance().getReference().child("cars").child(carId).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        // With no carImage child, the view falls back to the ic_car drawable
                        // instead of a blank image.
                        if (snapshot.child("carImage").exists()) {
                            String carImageUrl = snapshot.child("carImage").getValue().toString();
                            loadImageGlide(imageView, carImageUrl, getDrawable(imageView.getContext()));
                        }else{
                            imageView.setImageDrawable(context.getDrawable(R.drawable.ic_car));
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                }

            });
        }catch(Exception e){
            Toast.makeText(context, " I run ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Vibrates once for 200 ms at the default amplitude. Below API 26 only the service lookup
     * happens.
     */
    public void startVibrate(Context context) {
        vibrator  = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect mVibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(mVibrationEffect);
        }
    }
}
