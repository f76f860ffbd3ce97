/*
 * Gives a cars screen helpers that need an Android Context: a network check, a bottom sheet
 * showing a web page, short info dialogs, dial and mail intents, and lookup of bonded Bluetooth
 * devices named by the DeviceName string resource. setFragmentContextHere must run first, because
 * it stores the Context and View and creates the dialog builder and device list the other methods
 * use.
 */
package com.elsatec.mobokey.viewmodel;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseUser;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.util.SmartDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MyCarsViewModel extends ViewModel {
    private Context mContext;
    private View mView;
    private BottomSheetDialog webSheetDialog;
    private SmartDialogBuilder smartDialogBuilder;
    private List<BluetoothDevice> moboList;


    /**
     * Call once per fragment before any other method; calling again replaces the dialog builder
     * and starts a fresh, empty device list.
     */
    public void setFragmentContextHere(Context mContext, View mView){
        this.mContext = mContext;
        this.mView = mView;
        smartDialogBuilder = new SmartDialogBuilder(mContext);
        webSheetDialog = new BottomSheetDialog(mContext);
        moboList = new ArrayList<>();
    }

    public boolean isInternetConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; a missing NetworkInfo
        // counts as not connected.
        NetworkInfo mobileInfo = cm.getNetworkInfo(0);
        NetworkInfo wifiInfo = cm.getNetworkInfo(1);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    public void allBottomSheetUri(String link) {
        webSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetStyle);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.get_a_new_device, mView.findViewById(R.id.webview));

        webSheetDialog.getWindow().getEnterTransition();
        smartDialogBuilder.loadingDialog("Loading Url ...", false);
        WebView webView = layout.findViewById(R.id.loadUrl);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(link);
        // The loading dialog is closed after a fixed 2000 ms, whether or not the page has finished
        // loading.
        new Handler().postDelayed( () -> {
                smartDialogBuilder.dismissDialog();
        }, 2000);
        webSheetDialog.setContentView(layout);
        webSheetDialog.show();
    }

    public void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        // The info dialog closes itself after 1000 ms; funBluetoothIsOff below works the same way.
        new Handler().postDelayed( () -> smartDialogBuilder.dismissDialog(), 1000);
    }

    public void funBluetoothIsOff() {
        smartDialogBuilder.infoDialog("Bluetooth is Off");
        new Handler().postDelayed( () -> smartDialogBuilder.dismissDialog(), 1000);
    }

    public void sendCall() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + "+1-555-010-0000"));
        mContext.startActivity(callIntent);
    }

    public void sendEmail(FirebaseUser fireUser) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Contacting Mobokey via Mobile App");
        intent.putExtra(Intent.EXTRA_TEXT, "Sent from my phone");
        // The signed-in user's address goes in CC, so fireUser must not be null.
        intent.putExtra(Intent.EXTRA_CC, new String[]{fireUser.getEmail()});
        intent.setType("text/html");
        // Restricting the intent to one mail app's package means the chooser lists only that app.
        intent.setPackage("com.google.android.gm");
        mContext.startActivity(Intent.createChooser(intent, "Send mail"));
    }
    public void funHideDialog(){
        // Does nothing when setFragmentContextHere has not run yet or no dialog is showing.
        if (smartDialogBuilder!=null && smartDialogBuilder.isShowing()){
            smartDialogBuilder.dismissDialog();
        }
    }

    /**
     * Matches are appended to the list made in setFragmentContextHere and that same list object is
     * returned; with three bonded devices of which two carry the DeviceName name, two entries are
     * added.
     */
    public List<BluetoothDevice> funGetMoboKeyList(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without the Bluetooth connect permission the bonded devices can't be read
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return moboList;
            }else{
                Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                for (BluetoothDevice btDev : pairedDevices) {
                    if(btDev.getName()!=null && !btDev.getName().isEmpty() && btDev.getName().equals(mContext.getResources().getString(R.string.DeviceName))){
                        moboList.add(btDev);
                    }
                }
            }
        }else{
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (BluetoothDevice btDev : pairedDevices) {
                if(btDev.getName()!=null && !btDev.getName().isEmpty() && btDev.getName().equals(mContext.getResources().getString(R.string.DeviceName))){
                    moboList.add(btDev);
                }
            }
        }
        return moboList;
    }

    @Nullable
    public BluetoothDevice getDevice(String macAddress, List<BluetoothDevice> mobList){
        // Stays null, so the result is null when no device in mobList has the given address or
        // mobList is empty; String.equals makes the address match case-sensitive.
        BluetoothDevice myDevice = null;
        for (BluetoothDevice dev :  mobList){
            if (dev.getAddress().equals(macAddress)){
                return dev;
            }
        }
        return myDevice;
    }

}
