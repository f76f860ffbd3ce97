/*
 * Shows an on/off radio-button pair per permission, reflecting whether it is currently granted,
 * and lets the user request the Bluetooth permissions from this screen. onCreateView inflates and
 * binds the views, reads the states from GetPermissionsStates, then wires the back button and the
 * Bluetooth "on" button. Tapping that button either explains the need first or requests the
 * permissions directly.
 */
package com.elsatec.mobokey.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.util.GetPermissionsStates;

public class RequiredPermissionsSettings extends Fragment {
    private String TAG = "REQUIRED_PERMISSIONS_SETTINGS";
    private GetPermissionsStates permissionsStates;
    private View refView;
    /**
     * Sent with every Bluetooth permission request so the result can be told apart in the
     * activity's permission-result callback.
     */
    private int BLUETOOTH_REQUEST_CODE = 11;

    @BindView(R.id.camera_permission_off)
    RadioButton btnCameraOff;

    @BindView(R.id.camera_permission_on)
    RadioButton btnCameraOn;

    @BindView(R.id.external_storage_permission_off)
    RadioButton btnExternalStorageOff;

    @BindView(R.id.external_storage_permission_on)
    RadioButton btnExternalStorageOn;

    @BindView(R.id.location_permission_off)
    RadioButton btnLocationOff;

    @BindView(R.id.location_permission_on)
    RadioButton btnLocationOn;

    @BindView(R.id.gps_permission_off)
    RadioButton btnGpsOff;

    @BindView(R.id.gps_permission_on)
    RadioButton btnGpsOn;

    @BindView(R.id.bluetooth_permission_off)
    RadioButton btnBluetoothOff;

    @BindView(R.id.bluetooth_permission_on)
    RadioButton btnBluetoothOn;

    @BindView(R.id.battery_permission_off)
    RadioButton btnBatterySaverOff;

    @BindView(R.id.battery_permission_on)
    RadioButton btnBatterySaverOn;

    @BindView(R.id.battery_optimization_permission_off)
    RadioButton btnBatteryOptimizationOff;

    @BindView(R.id.battery_optimization_permission_on)
    RadioButton btnBatteryOptimizationOn;

    @BindView(R.id.notification_permission_off)
    RadioButton btnNotificationOff;

    @BindView(R.id.notification_permission_on)
    RadioButton btnNotificationOn;

    @BindView(R.id.check_permission_back_btn)
    ImageView iv_back;


    public RequiredPermissionsSettings() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        refView = inflater.inflate(R.layout.fragment_required_permissions_settings, container, false);
        inIt();
        // Back does not pop this fragment; it adds a new UserProfileFragment on top and puts that
        // transaction on the back stack.
        iv_back.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().add(R.id.share_fragment_container_main, new UserProfileFragment()).addToBackStack(null).commit());
        // In this fragment only the Bluetooth "on" button gets a listener; the other radio buttons
        // only show state.
        btnBluetoothOn.setOnClickListener(view -> getBluetoothPermission());
        return refView;
    }
    private void getBluetoothPermission(){
        boolean showRationale = false;
        // OR-ing the answers means one permission needing a rationale is enough; for example, on
        // Android 12 the dialog shows if SCAN needs a rationale and CONNECT does not.
        for (String permission : bluetoothPermissions()) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission);
        }
        if (showRationale) {
            showPermissionExplanationDialog();
        } else {
            ActivityCompat.requestPermissions(requireActivity(), bluetoothPermissions(), BLUETOOTH_REQUEST_CODE);
        }
    }

    private String[] bluetoothPermissions() {
        // From Android 12 (API 31) Bluetooth access needs the runtime CONNECT and SCAN
        // permissions; older versions ask for BLUETOOTH_ADMIN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        }
        return new String[]{Manifest.permission.BLUETOOTH_ADMIN};
    }

    private void showPermissionExplanationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Permission Needed");
        builder.setMessage("This app needs Bluetooth access. Please grant the Bluetooth permission.");
        // The dialog has only an OK button, which sends the same request as the direct path.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(requireActivity(), bluetoothPermissions(), BLUETOOTH_REQUEST_CODE);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    private void inIt() {
        // Binding must come before setInitialView, which checks the radio buttons; requireActivity
        // throws if the fragment is not attached.
        ButterKnife.bind(this, refView);
        permissionsStates = new GetPermissionsStates(requireActivity());
        setInitialView();
    }
    /**
     * States are read once, when the view is built, and one button of each pair is checked. The
     * battery saver and battery optimization pairs are not set here and keep the layout's own
     * state.
     */
    private void setInitialView() {
        if (permissionsStates.isCameraPermissionGranted()) btnCameraOn.setChecked(true);
        else btnCameraOff.setChecked(true);

        if (permissionsStates.isLocationPermissionGranted()) btnLocationOn.setChecked(true);
        else btnLocationOff.setChecked(true);

        if (permissionsStates.isNotificationPermissionGranted()) btnNotificationOn.setChecked(true);
        else btnNotificationOff.setChecked(true);

        if (permissionsStates.isExternalStoragePermissionGranted()) btnExternalStorageOn.setChecked(true);
        else btnExternalStorageOff.setChecked(true);

        if (permissionsStates.isBluetoothPermissionGranted()) btnBluetoothOn.setChecked(true);
        else  btnBluetoothOff.setChecked(true);

        // The GPS pair shows the background location permission, not the plain location one.
        if (permissionsStates.isBackgroundLocationPermissionGranted())  btnGpsOn.setChecked(true);
        else btnGpsOff.setChecked(true);
    }

}
