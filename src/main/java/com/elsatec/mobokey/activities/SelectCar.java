package com.elsatec.mobokey.activities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.adapters.MultiCarAdapter;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ConnectionCredentials;
import com.elsatec.mobokey.models.MultiCarModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.viewmodel.SelectCarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans for key devices and hands the chosen car to Main, which connects it from Home.
 * Extras: "mode" "0" an owned car, "1" a new car, "2" a shared car; "scanWithMac" the car's MAC,
 * or "0" to list every key device found: the user's known cars and new ones. A new car is
 * registered before it is handed over.
 */
public class SelectCar extends AppCompatActivity implements CarDetailsResponseListener {

    private static final long SCAN_PERIOD = 5000;

    @BindView(R.id.layoutMyCars)
    RelativeLayout layoutMyCars;
    @BindView(R.id.layoutNew)
    RelativeLayout layoutNewCars;
    @BindView(R.id.myCarsList)
    ListView myCarsListView;
    @BindView(R.id.newCarsList)
    ListView newCarsListView;
    @BindView(R.id.cancelScanComplete)
    ImageView cancelScan;
    @BindView(R.id.btnScanAgainNoDeviceFound)
    Button btnScanAgainNoDeviceFound;
    @BindView(R.id.scanCarCount)
    TextView scanCarCount;
    @BindView(R.id.selectCar_status)
    TextView tv_status;
    @BindView(R.id.scanAgain)
    Button scanButton;

    private String mode;
    private String scanWithMac;
    private SelectCarHelper selectCarHelper;
    private UpdateCarDetails updateCarDetails;
    private BluetoothLeScanner bluetoothLeScanner;
    private boolean isScanning;
    private final Handler handler = new Handler();
    // The no-device panel, shown when a scan ended with nothing found
    private View carNotFound;

    private List<MultiCarModel> myCarsList;
    private List<MultiCarModel> newCarsList;
    private MultiCarAdapter myCarsAdapter;
    private MultiCarAdapter newCarsAdapter;
    // Scanned devices by MAC, for the rows of both lists
    private Map<String, BluetoothDevice> scannedDevices;
    // The new car being looked up and registered
    private BluetoothDevice selectedDevice;

    private final Runnable scanPeriodEnd = () -> {
        stopScan();
        showScanResult();
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            addScannedDevice(result.getDevice(), result.getRssi());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        MobokeyApplication.setStatusNavigationBar(this);

        mode = getIntent().getStringExtra("mode");
        scanWithMac = getIntent().getStringExtra("scanWithMac");
        if (scanWithMac == null) {
            scanWithMac = "0";
        }
        selectCarHelper = new SelectCarHelper(this);
        updateCarDetails = new UpdateCarDetails(this);

        scannedDevices = new HashMap<>();
        myCarsList = new ArrayList<>();
        newCarsList = new ArrayList<>();
        myCarsAdapter = new MultiCarAdapter(myCarsList, this);
        newCarsAdapter = new MultiCarAdapter(newCarsList, this);
        myCarsListView.setAdapter(myCarsAdapter);
        newCarsListView.setAdapter(newCarsAdapter);

        scanButton.setOnClickListener(view -> startScan());
        btnScanAgainNoDeviceFound.setOnClickListener(view -> startScan());
        // The no-device panel's × closes SelectCar as cancelScanComplete does
        View.OnClickListener close = view -> {
            stopScan();
            finish();
        };
        cancelScan.setOnClickListener(close);
        findViewById(R.id.cancelNoDeviceFound).setOnClickListener(close);
        carNotFound = findViewById(R.id.carNotFound);

        startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScan();
        selectCarHelper.hideDialog();
    }

    private void startScan() {
        if (isScanning) {
            return;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothLeScanner = bluetoothAdapter != null && bluetoothAdapter.isEnabled() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (bluetoothLeScanner == null) {
            tv_status.setText("Bluetooth is off!");
            return;
        }
        scannedDevices.clear();
        myCarsList.clear();
        newCarsList.clear();
        showLists();
        tv_status.setText("Scanning...");
        scanButton.setVisibility(View.GONE);
        carNotFound.setVisibility(View.GONE);

        isScanning = true;
        handler.postDelayed(scanPeriodEnd, SCAN_PERIOD);
        bluetoothLeScanner.startScan(null, new ScanSettings.Builder().build(), scanCallback);
    }

    private void stopScan() {
        if (isScanning) {
            isScanning = false;
            handler.removeCallbacks(scanPeriodEnd);
            bluetoothLeScanner.stopScan(scanCallback);
        }
    }

    /**
     * With a MAC to look for, the car is handed over as soon as it is found. Otherwise a known car
     * (stored locally) goes to My Cars and any other key device, by its Bluetooth name, to New.
     */
    private void addScannedDevice(BluetoothDevice device, int rssi) {
        String mac = device.getAddress();
        if (!scanWithMac.equals("0")) {
            if (mac.equalsIgnoreCase(scanWithMac)) {
                stopScan();
                connectWithFoundCar(device);
            }
            return;
        }
        scannedDevices.put(mac, device);
        // Bonded devices may be null while Bluetooth turns off
        boolean paired = BluetoothAdapter.getDefaultAdapter().getBondedDevices() != null && selectCarHelper.isBleDevicePaired(device);
        CarDataModel car = findSavedCar(mac);
        if (car != null) {
            myCarsList.add(new MultiCarModel(car.getCarName(), mac, rssi, paired, car.getDeviceModel(), car.getKey()));
            List<MultiCarModel> cars = selectCarHelper.checkDuplications(myCarsList);
            myCarsList.clear();
            myCarsList.addAll(cars);
        } else if (getString(R.string.DeviceName).equals(device.getName())) {
            newCarsList.add(new MultiCarModel(device.getName(), mac, rssi, paired, "", ""));
            List<MultiCarModel> cars = selectCarHelper.checkDuplications(newCarsList);
            newCarsList.clear();
            newCarsList.addAll(cars);
        }
        showLists();
    }

    private void showLists() {
        myCarsAdapter.notifyDataSetChanged();
        newCarsAdapter.notifyDataSetChanged();
        layoutMyCars.setVisibility(myCarsList.isEmpty() ? View.GONE : View.VISIBLE);
        layoutNewCars.setVisibility(newCarsList.isEmpty() ? View.GONE : View.VISIBLE);
        scanCarCount.setText((myCarsList.size() + newCarsList.size()) + " cars found");
    }

    private void showScanResult() {
        if (myCarsList.isEmpty() && newCarsList.isEmpty()) {
            tv_status.setText(scanWithMac.equals("0") ? "No device found" : "Car not found");
            carNotFound.setVisibility(View.VISIBLE);
        } else {
            tv_status.setText("Select your car");
            scanButton.setVisibility(View.VISIBLE);
        }
    }

    private CarDataModel findSavedCar(String mac) {
        for (CarDataModel car : MobokeyApplication.myCarsList) {
            if (car.getMac() != null && car.getMac().equalsIgnoreCase(mac)) {
                return car;
            }
        }
        return null;
    }

    /**
     * The car looked for by MAC: mode "0" an owned car and "2" a shared car, both stored locally;
     * mode "1" is looked up on the server and registered if new.
     */
    private void connectWithFoundCar(BluetoothDevice device) {
        CarDataModel car = findSavedCar(device.getAddress());
        if (("0".equals(mode) || "2".equals(mode)) && car != null) {
            handCarToMain(MobokeyApplication.userUId.equals(car.getOwnerId()), device, car);
        } else {
            findNewCar(device);
        }
    }

    /**
     * Item click on My Cars (set in SelectCar_ViewBinding).
     */
    void makeConnectionWithMyCar(int position) {
        stopScan();
        String mac = myCarsList.get(position).getAddress();
        CarDataModel car = findSavedCar(mac);
        handCarToMain(MobokeyApplication.userUId.equals(car.getOwnerId()), scannedDevices.get(mac), car);
    }

    /**
     * Item click on New (set in SelectCar_ViewBinding).
     */
    void makeConnectionWithNewCar(int position) {
        stopScan();
        findNewCar(scannedDevices.get(newCarsList.get(position).getAddress()));
    }

    /**
     * Asks the server who owns the device; the answer comes to carDetailsResponse.
     */
    private void findNewCar(BluetoothDevice device) {
        if (!Main.isInternetAvailable) {
            selectCarHelper.noInternetPopup();
            return;
        }
        selectedDevice = device;
        tv_status.setText("Checking car...");
        updateCarDetails.findCarWithMAC(device.getAddress());
    }

    /**
     * Main connects the car when Home resumes.
     */
    private void handCarToMain(boolean isOwner, BluetoothDevice device, CarDataModel car) {
        Main.connectionCredentials = new ConnectionCredentials(isOwner, device, car);
        Main.isDeviceHolder = true;
        finish();
    }

    /**
     * Codes of findCarWithMAC: 5 the user's own car, 6 another user's car, 7 not registered; and
     * of registerNewCar: 0 registered (the car is then in Main.connectionCredentials).
     */
    @Override
    public void carDetailsResponse(int status, CarDataModel carDataModel, String str) {
        switch (status) {
            case 0:
                MobokeyApplication.updateCarsList();
                Main.isDeviceHolder = true;
                finish();
                break;
            case 5:
                CarDataModel car = findSavedCar(selectedDevice.getAddress());
                if (car == null) {
                    // Stored locally with the defaults; an owner has access level 3, and a car
                    // without a device type is read as deviceModel_3, as CarFetch does
                    car = carDataModel;
                    car.setAccessLevel(3);
                    if (car.getDeviceModel() == null) {
                        car.setDeviceModel(Constants.deviceModel_3);
                    }
                    selectCarHelper.retriveCarDetails(car);
                    MobokeyApplication.updateCarsList();
                }
                handCarToMain(true, selectedDevice, car);
                break;
            case 6:
                tv_status.setText("Select your car");
                selectCarHelper.failedDialog("This car is registered to another user.", 2000);
                break;
            case 7:
                // registerNewCar puts the new car into these credentials. A new device holds
                // regular and master key "1010"; the location is the phone's last one.
                Main.connectionCredentials = new ConnectionCredentials(true, selectedDevice, null);
                String latLon = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_LAT, "0") + ","
                        + MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_LNG, "0");
                updateCarDetails.registerNewCar(selectedDevice.getAddress(), "1010", "1010",
                        getString(R.string.DeviceName), latLon, Constants.deviceModel_3);
                break;
        }
    }
}
