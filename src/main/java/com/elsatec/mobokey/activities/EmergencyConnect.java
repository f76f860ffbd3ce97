/*
 * Collects an emergency connect string from a modal dialog, checks it, pulls timing, access and
 * device fields out of it, then scans for that one device. onCreate wires the views and a
 * ScanMoboKey scanner, then shows the dialog. The validate button runs decrypt, then isKeyValid,
 * which Base64-decodes the text and keeps it in decryptData, then parseData, which fills mac and
 * the other fields from that text, and only then startScan. Results arrive through ScanResponse,
 * which closes the loading dialog and records the first device found, while the isScanning flag
 * keeps startScan and stopScan paired.
 */
package com.elsatec.mobokey.activities;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokeylibrary.MKResponseListener.ScanResponseListner;
import com.elsatec.mobokeylibrary.ScanMoboKey;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Objects;

/**
 * init passes this to ScanMoboKey, so scan results come back to this activity through
 * ScanResponse.
 */
public class EmergencyConnect extends AppCompatActivity implements ScanResponseListner {

    /**
     * isKeyValid records the outcome of the last dialog check, isScanning guards against
     * overlapping scans, and isDeviceFound is set only by ScanResponse.
     */
    private boolean isKeyValid, isScanning, isDeviceFound;

    private View rootView;
    private SmartDialogBuilder dialogBuilder;
    private ScanMoboKey scanMoboKey;
    /**
     * Both stay unset until parseData runs; mac is the address handed to the scanner.
     */
    private String mac, regularKey;
    private String strStartTime, strEndTime, strAccessLevel;
    private String decryptKey, decryptData;
    /**
     * Numbers decoded by parseData; they stay 0 when their field is missing from the key text.
     */
    private long startTime, endTime, accessLevel;

    private BluetoothDevice device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_connect);
        ButterKnife.bind(this);

        init();

        // The dialog opens at once, so nothing is scanned until a valid string is entered.
        diaogGetEmergencyConnectString();
    }

    private void init() {
        decryptData = "";
        isScanning = false;
        isDeviceFound = false;
        dialogBuilder = new SmartDialogBuilder(this);
        scanMoboKey = new ScanMoboKey(this);
        rootView = findViewById(android.R.id.content);
    }


    /**
     * The isScanning check stops a second call from starting another scan and stacking a second
     * loading dialog; mac must already be filled by parseData.
     */
    private void startScan() {
        if (!isScanning) {
            isScanning = true;
            dialogBuilder.loadingDialog("Scanning ", false);
            scanMoboKey.ScanSpecficMKDevice(mac, 2000);
        }
    }

    /**
     * Dismisses the loading dialog only while a scan is marked active, so a late or repeated
     * result does not close some other dialog.
     */
    private void stopScan() {
        if (isScanning) {
            isScanning = false;
            dialogBuilder.dismissDialog();
        }
    }


    /*
     *
     * Dialog | Get emergency connect string of filled.
     *
     */
    public void diaogGetEmergencyConnectString() {
        // Built inside runOnUiThread so it can be called from any thread; the dialog's views are
        // looked up in the inflated layout, not in the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyConnect.this);
                View v = getLayoutInflater().inflate(R.layout.emergency_dailog, null);
                EditText inputkey = v.findViewById(R.id.et_emergency_connect);
                Button button = v.findViewById(R.id.btn_validate_emergency_connect);
                ImageView closeIcon = v.findViewById(R.id.iv_emg_close);
                builder.setView(v);
                AlertDialog dialog = builder.create();
                // The transparent background lets the layout's own shape show instead of the
                // default dialog frame.
                Window invited_window = Objects.requireNonNull(dialog.getWindow());
                invited_window.setBackgroundDrawableResource(android.R.color.transparent);
                // With cancel off, back and outside taps do nothing, so the only ways out are a
                // valid key or the close icon.
                dialog.setCancelable(false);
                dialog.show();
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty field is ignored without any message.
                        if (!inputkey.getText().toString().isEmpty()) {
                            decryptKey = decrypt(inputkey.getText().toString());
                            // isKeyValid must run before parseData because it is what stores the
                            // decoded text in decryptData.
                            if (isKeyValid(decryptKey)) {
                                isKeyValid = true;
                                parseData(decryptData);
                                Snackbar.make(rootView, "Key is valid.", Snackbar.LENGTH_SHORT).show();
                                dialog.dismiss();
                                // The scan starts after parseData so that mac holds the address
                                // taken from the key.
                                startScan();
                            } else {
                                isKeyValid = false;
                                Snackbar.make(rootView, "Invalid key.", Snackbar.LENGTH_SHORT).show();
                            }

                        }
                    }
                });

                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the dialog also ends the activity, since the screen has nothing
                        // to do without a key.
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });

    }

    /**
     * Strips the optional label line, then keeps only the text between the first 25 and the last
     * 50 characters; for an 80-character string that leaves characters 25 to 29. It only trims;
     * Base64 decoding happens later in getDecoded.
     */
    private String decrypt(String eKey) {
        String rKey = "";
        String temp1;
        if (eKey.contains("MoboKey Car Share Key:\n")) {
            eKey = eKey.replace("MoboKey Car Share Key:\n", "");
        }
        temp1 = eKey.substring(25, eKey.length() - 50);
        rKey = temp1;
        return rKey;
    }

    /**
     * Base64-decodes with default flags and reads the bytes as UTF-8; the empty-string fallback is
     * reached only if the charset lookup throws.
     */
    private String getDecoded(String string) {
        byte[] asBytes = Base64.decode(string, 0);
        try {
            return new String(asBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Decodes the trimmed key and reads its last two characters as a number; only a passing key is
     * copied into decryptData for parseData to use.
     */
    private boolean isKeyValid(String dKey) {
        String decodeKey = getDecoded(dKey);
        int checkKeyValidity = Integer.parseInt(decodeKey.substring(decodeKey.length() - 2, decodeKey.length()));
        // Both bounds are exclusive: text ending in "65" passes, while "60" or "70" fails.
        if (checkKeyValidity > 60 && checkKeyValidity < 70) {
            decryptData = decodeKey;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pulls five fields out of the decoded text, each lying after a marker: start time after "$/",
     * end time after "€/", access level after "@|", the address after "^^", and the regular key
     * after "!#" up to '_'. Each field is found by its own scan from the start of the text, ending
     * at the next field's marker.
     */
    private void parseData(String data) {
        if (!data.isEmpty()) {
            boolean l0 = false;
            strStartTime = "";
            for (int i = 0; i < data.length(); i++) {
                // The stop test comes before the append and the start test after it, so neither
                // marker is copied; i += 1 skips the marker's second character.
                if ((data.charAt(i) == '€') && (data.charAt(i + 1) == '/')) break;
                if (l0) strStartTime += data.charAt(i);
                if (data.charAt(i) == '$' && (data.charAt(i + 1) == '/')) {
                    i += 1;
                    l0 = true;
                }
            }
            if (!strStartTime.isEmpty()) {
                startTime = Long.parseLong(strStartTime);
                // Integer division: a field of "39000" gives 39000 / 78 = 500, minus 499 is 1.
                startTime = (startTime / 78) - 499;
            }
            l0 = false;
            strEndTime = "";
            for (int i = 0; i < data.length(); i++) {
                if ((data.charAt(i) == '@') && (data.charAt(i + 1) == '|')) break;
                if (l0) strEndTime += data.charAt(i);
                if (data.charAt(i) == '€' && (data.charAt(i + 1) == '/')) {
                    i += 1;
                    l0 = true;
                }
            }
            if (!strEndTime.isEmpty()) {
                endTime = Long.parseLong(strEndTime);
                // For example "1318912" gives 1318912 / 1024 = 1288, minus 1282 is 6.
                endTime = (endTime / 1024) - 1282;
            }
            l0 = false;
            strAccessLevel = "";
            for (int i = 0; i < data.length(); i++) {
                if ((data.charAt(i) == '^') && (data.charAt(i + 1) == '^')) break;
                if (l0) strAccessLevel += data.charAt(i);
                if (data.charAt(i) == '@' && (data.charAt(i + 1) == '|')) {
                    i += 1;
                    l0 = true;
                }
            }
            if (!strAccessLevel.isEmpty()) {
                // Only the first character is used, so "3xyz" yields 3.
                accessLevel = Integer.parseInt(strAccessLevel.substring(0, 1));
            }
            l0 = false;
            mac = "";
            // The address is copied exactly as it appears, with no conversion.
            for (int i = 0; i < data.length(); i++) {
                if ((data.charAt(i) == '!') && (data.charAt(i + 1) == '#')) break;
                if (l0) mac += data.charAt(i);
                if (data.charAt(i) == '^' && (data.charAt(i + 1) == '^')) {
                    i += 1;
                    l0 = true;
                }
            }
            l0 = false;
            regularKey = "";
            for (int i = 0; i < data.length(); i++) {
                // This field ends at the first '_' rather than at a two-character marker.
                if (data.charAt(i) == '_') break;
                if (l0) regularKey += data.charAt(i);
                if (data.charAt(i) == '!' && (data.charAt(i + 1) == '#')) {
                    i += 1;
                    l0 = true;
                }
            }
            if (!regularKey.isEmpty()) {
                // Integer division: "1380" becomes "2", and "1000" becomes "1".
                regularKey = "" + Integer.parseInt(regularKey) / 690;
            }

        }
        // Logs the parsed values, including the zero defaults of any missing number field.
        Log.i("ALL_VALUES", startTime + ", " + endTime + ", " + accessLevel + ", " + mac + ", " + regularKey);
    }

    /**
     * stopScan comes first so the loading dialog closes whatever the outcome; a status of 0 or an
     * empty list clears isDeviceFound, otherwise the first result's device is kept and the rest
     * are ignored.
     */
    @Override
    public void ScanResponse(int i, List<ScanResult> list) {
        stopScan();
        if (i == 0) {
            isDeviceFound = false;
        } else {
            if (list.size() > 0) {
                isDeviceFound = true;
                device = list.get(0).getDevice();
            } else {
                isDeviceFound = false;
            }
        }

    }
}
