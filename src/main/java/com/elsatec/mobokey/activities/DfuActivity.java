/*
 * Lets the user pick a firmware zip on the phone and send it to the connected car's Bluetooth
 * device with the Nordic DFU library. The picker result goes through onActivityResult to
 * funGetUriPathAndActiveButtonColor, which stores the URI and shows name and size. ReadyToUpload
 * then builds the progress popup, which calls startDFU to configure DfuServiceInitiator and start
 * DfuService. The progress listener updates the popup's icons and percentage and shows success or
 * error dialogs that close the popup after a delay. isFileGetFromPhone makes one file selection
 * start at most one attempt unless startDFU cannot start and sets it again.
 */
package com.elsatec.mobokey.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.util.SmartDialogBuilder;

import java.io.InputStream;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class DfuActivity extends AppCompatActivity {


    /**
     * Matched in onActivityResult so only the zip picker's result is handled.
     */
    private static final int FILE_PICKER_REQUEST_CODE = 1;
    private String selectedFilePath, TAG = "DFU_ACTIVITY";
    private Uri selectedFileUri;
    /**
     * isFileGetFromPhone is set by a file pick or a failed start and cleared when ReadyToUpload
     * begins an attempt; isZipFileIsCorrect is reset to false on each pick and set to true in
     * onError.
     */
    private boolean isFileGetFromPhone = false, isZipFileIsCorrect = false;
    private SmartDialogBuilder smartDialogBuilder;
    private Dialog dialog_ProgressShowDialog;
    /**
     * These views belong to the progress popup and stay null until
     * funDialogueBoxForShowingUploadProcess builds it, so the listener callbacks that touch them
     * rely on the popup existing first.
     */
    private ImageView img_EnableBootloader, img_DfuInitialization, img_FirmUpload, img_Completed;
    private TextView txt_FirmwareUpload;


    @BindView(R.id.txt_FileName)
    TextView txt_FileName;
    @BindView(R.id.txt_FileSize)
    TextView txt_FileSize;
    @BindView(R.id.upload_FirmwareReadyToUpload)
    OmegaCenterIconButton btn_ReadyToUpload;

    /**
     * DFU Start operation interface
     **/
    private final DfuProgressListener dfuProgressListener = new DfuProgressListener() {

        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            createLogStatement("onDeviceConnecting : is called");
        }


        @Override
        public void onDeviceConnected(final String deviceAddress) {
            createLogStatement("onDeviceConnected : is called");
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            createLogStatement("onDfuProcessStarting : " + deviceAddress);
            // During transfer the upload step shows a percentage text in place of its icon;
            // onDeviceDisconnecting swaps them back.
            txt_FirmwareUpload.setVisibility(View.VISIBLE);
            img_FirmUpload.setVisibility(View.GONE);
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            createLogStatement("onDfuProcessStarted : " + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            createLogStatement("onEnablingDfuMode : " + deviceAddress);
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            createLogStatement("Loading " + percent);

            // percent is the library's 0 to 100 progress, so the text reads for example "42%".
            txt_FirmwareUpload.setText(percent + "%");
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            createLogStatement("onFirmwareValidating : " + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            txt_FirmwareUpload.setVisibility(View.GONE);
            img_FirmUpload.setVisibility(View.VISIBLE);
            createLogStatement("onDeviceDisconnected : " + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            createLogStatement("onDeviceDisconnected : " + deviceAddress);
            if (isZipFileIsCorrect) {

            }

        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            // Success marks the last step, then the dialog closes after 2000 ms and the screen is
            // left 500 ms later, about 2.5 s in all.
            img_Completed.setVisibility(View.VISIBLE);
            funCompleteSuccessfullyDialog();

            createLogStatement("On Dfu Completed : " + deviceAddress);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            createLogStatement("onDfuAborted : " + deviceAddress);
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            // Every error code and type leads to the same user message; the library's message text
            // only reaches the log.
            funErrorDialog("OTA file is not compatible.");
            isZipFileIsCorrect = true;
            createLogStatement("Error is " + message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dfu);
        // Binding must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        InIt();
    }

    private void InIt() {
        getWindow().setStatusBarColor(ContextCompat.getColor(DfuActivity.this, R.color.themeRed));
        smartDialogBuilder = new SmartDialogBuilder(this);
    }


    public void funBackArrow(View view) {
        onBackPressed();
    }

    public void funSelectZipFileFromMobile(View view) {
        openFilePicker();

    }

    /*
     * Method for Opening mobile file manager
     * */
    private void openFilePicker() {
        Intent filePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // Restricts the picker to the zip MIME type; the chosen file comes back through
        // onActivityResult.
        filePickerIntent.setType("application/zip");
        startActivityForResult(filePickerIntent, FILE_PICKER_REQUEST_CODE);
    }

    /*
     * Method for handling the zip file chosen in the file manager
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current selection and button colour
        // unchanged.
        if (requestCode == FILE_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri selectedFileUri = data.getData();
                funGetUriPathAndActiveButtonColor(selectedFileUri);

            }
        }

    }

    // This Method will get UriPath and Color the upload button red color
    private void funGetUriPathAndActiveButtonColor(Uri selectedFileUri) {
        this.selectedFileUri = selectedFileUri;
        // The stored path is the URI's path component, not a resolved file location; it goes to
        // setZip together with the URI.
        selectedFilePath = selectedFileUri.getPath();
        if (this.selectedFileUri != null) {
            isFileGetFromPhone = true;
            isZipFileIsCorrect = false;
            txt_FileName.setText(funGetChosenFileName(this.selectedFileUri.getPath()));
            txt_FileSize.setText(funGetFileSize(this.selectedFileUri) + " bytes");
            // The red tint marks the upload button as ready; funErrorDialog turns it gray again.
            btn_ReadyToUpload.setBackgroundTintList(ContextCompat.getColorStateList(DfuActivity.this, R.color.themeRed));
        }
    }

    // This Method will get only fileName
    private String funGetChosenFileName(String selectedFile) {
        // Keeps the text after the last slash, e.g. "/downloads/fw.zip" gives "fw.zip"; a path
        // without a slash gives "".
        int lastSlashIndex = selectedFile.lastIndexOf('/');
        if (lastSlashIndex != -1) {
            return selectedFile.substring(lastSlashIndex + 1);
        }
        return "";
    }

    // This Method will get File Length which is chosen from the Mobile
    private int funGetFileSize(Uri fileSize) {
        // The size is what InputStream.available() reports for the opened content;
        // try-with-resources closes the stream, and any exception makes the result 0.
        try (InputStream inputStream = getContentResolver().openInputStream(fileSize)) {
            return inputStream.available();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /*
     * Method for Update Zip File into the device for Firmware Update
     * */
    private void startDFU() {
        // The upload starts only with a connected car and a non-empty path. Otherwise the popup
        // is closed and the selection stays ready for another tap.
        if (Main.connectedCar != null && !selectedFilePath.isEmpty()) {
            // Targets the connected car's MAC address; the options keep the Bluetooth bond, force
            // DFU mode and let the buttonless secure DFU service switch the device to its
            // bootloader.
            final DfuServiceInitiator initiator = new DfuServiceInitiator(Main.connectedCar.getMac())
                    .setDeviceName(getResources().getString(R.string.DeviceName))
                    .setKeepBond(true)
                    .setForceDfu(true)
                    .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                    .setZip(selectedFileUri, selectedFilePath);
            img_EnableBootloader.setVisibility(View.VISIBLE);
            initiator.start(this, DfuService.class);
            // Android 8.0 and later need a notification channel for the DFU service's foreground
            // notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DfuServiceInitiator.createDfuNotificationChannel(this);
            }
            // Progress callbacks arrive only while this listener is registered. onStop removes it
            // and onStart adds it again while the popup is showing.
            DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
            img_DfuInitialization.setVisibility(View.VISIBLE);
        } else {
            dialog_ProgressShowDialog.dismiss();
            isFileGetFromPhone = true;
        }

    }

    //This Method will give dialogue box if upload firmware successfully perform
    private void funCompleteSuccessfullyDialog() {
        smartDialogBuilder.successDialog("Firmware Uploaded Successfully");
        // The success dialog stays 2000 ms; funDismissDialog then waits another 500 ms before
        // closing the popup and going back.
        new Handler().postDelayed(() -> {
            smartDialogBuilder.dismissDialog();
            funDismissDialog();

        }, 2000);
    }

    /*
     *Method for showing error dialogue box  if zip File is not compatible
     * */
    private void funErrorDialog(String message) {
        smartDialogBuilder.failedDialog(message);
        // The error dialog stays 3000 ms, then it and the progress popup close; isFileGetFromPhone
        // stays false, so ReadyToUpload does nothing until a new file is picked.
        new Handler().postDelayed(() -> {
            smartDialogBuilder.dismissDialog();
            dialog_ProgressShowDialog.dismiss();
        }, 3000);
        btn_ReadyToUpload.setBackgroundTintList(ContextCompat.getColorStateList(DfuActivity.this, R.color.themeGray));
    }

    /*
     * Method for Dismissing Upload Progress dialog and close activity
     * */
    private void funDismissDialog() {
        new Handler().postDelayed(() -> {
            dialog_ProgressShowDialog.dismiss();
            onBackPressed();
        }, 500);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers only while the upload popup is showing, so returning to the screen with no
        // upload under way adds no listener.
        if (dialog_ProgressShowDialog != null && dialog_ProgressShowDialog.isShowing()) {
            DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, pairing with the registrations in startDFU and onStart so no
        // listener stays attached while the screen is not visible.
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
    }

    private void funStartDfuOperation() {
        startDFU();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed handles normal back navigation; the extra finish applies only when
        // no car is connected.
        if (Main.connectedCar == null) {
            finish();
        }
    }

    // This Method writes an info log line
    private void createLogStatement(String message) {
        Log.i(TAG, message);
    }


    /*
     * Click Method which is called another Method
     * */
    public void ReadyToUpload(View view) {
        // Clearing the flag before showing the popup stops repeated taps from starting several
        // uploads.
        if (isFileGetFromPhone) {
            isFileGetFromPhone = false;
            funDialogueBoxForShowingUploadProcess();
        }
    }

    /*
     * Method for Showing dialog box and start zip file upload
     * */
    private void funDialogueBoxForShowingUploadProcess() {
        // A new Dialog is made for every attempt, and the img_ and txt_ fields are pointed at this
        // dialog's views.
        dialog_ProgressShowDialog = new Dialog(this);
        dialog_ProgressShowDialog.setContentView(R.layout.pop_up_upload_firmware_progress);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
        // Inflate the layout for the dialog
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.pop_up_upload_firmware_progress, null);

        //Initiate object
        img_EnableBootloader = dialog_ProgressShowDialog.findViewById(R.id.img_enable_bootloader);
        img_DfuInitialization = dialog_ProgressShowDialog.findViewById(R.id.img_dfu_initialization);
        img_FirmUpload = dialog_ProgressShowDialog.findViewById(R.id.img_firmware_upload);
        img_Completed = dialog_ProgressShowDialog.findViewById(R.id.img_completed);
        txt_FirmwareUpload = dialog_ProgressShowDialog.findViewById(R.id.txt_firmware_upload);

        //Customize UI
        dialog_ProgressShowDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog_ProgressShowDialog.setCancelable(false);
        // The popup is shown before the upload starts; startDFU dismisses it if it cannot start,
        // and onStart checks isShowing to decide on re-registering.
        dialog_ProgressShowDialog.show();

        //CallMethod
        funStartDfuOperation();


    }
}
