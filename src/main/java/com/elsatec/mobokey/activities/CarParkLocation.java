/*
 * Shows a car's park location on a map and can hand that location to the Google Maps app for
 * navigation. onCreate reads the car from the intent and, when a connected network exists and the
 * car has a key, asks UpdateCarDetails for the location. The reply reaches carDetailsResponse,
 * which stores lat and lon and requests the map; onMapReady then places a marker or switches to
 * the fallback page. The strings lat and lon are shared by all of these, with "0" meaning no
 * location. isStoped and mapPending put off the map request until onStart when a reply arrives
 * while the activity is stopped.
 */
package com.elsatec.mobokey.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.SmartDialogBuilder;

public class CarParkLocation extends FragmentActivity implements OnMapReadyCallback, CarDetailsResponseListener {

    private ViewFlipper viewFlipper;
    private GoogleMap mMap;
    private String lat, lon;
    private CarDataModel carProfileData, carDataModel;
    private UpdateCarDetails carDetails;
    private SmartDialogBuilder smartDialogBuilder;
    private OmegaCenterIconButton btnNavigate;
    private Uri gmmIntentUri;

    private TextView tvLocationStatus;
    private boolean isStoped;
    private boolean mapPending;
    private String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_park_location);

        // getExtras returns null when the intent has no extras, so the launching code must put the
        // car under "carProfile".
        carProfileData = getIntent().getExtras().getParcelable("carProfile");

        MobokeyApplication.setStatusNavigationBar(this);
        viewFlipper = findViewById(R.id.parkLocation_viewFlipper);
        tvLocationStatus = findViewById(R.id.tvLocationStatus);
        btnNavigate = findViewById(R.id.btnNavigate);

        smartDialogBuilder = new SmartDialogBuilder(this);

        carDetails = new UpdateCarDetails(this);
        carDataModel = carProfileData;
        isStoped = false;

        // The string "0" is the no-location marker that the navigate button and onMapReady test
        // for.
        lat = "0";
        lon = "0";

        lat = carDataModel.getLat();
        lon = carDataModel.getLon();

        if (haveNetworkConnection()) {
            // The dialog is dismissed either in the no-key branch below or later in onMapReady.
            smartDialogBuilder.loadingDialog("Loading...", true);

            /* Internet is available */
            if (carDataModel.getKey() == null) {
                smartDialogBuilder.dismissDialog();
                // Child 1 of the flipper is the page shown when there is no location; onMapReady
                // shows child 0 when a location exists.
                viewFlipper.setDisplayedChild(1);
            } else {
                carDetails.setCarID(carDataModel.getKey(), carDataModel.getMac());
                // The result arrives later through carDetailsResponse with response code 8.
                carDetails.getCarLocation();
            }
        } else {
            /* Internet is not available */
            tvLocationStatus.setText("No Internet Available");
            viewFlipper.setDisplayedChild(1);
        }

        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares text, so a coordinate of "0.0" passes while only the exact
                // string "0" blocks navigation.
                if (!lat.equals("0") && !lon.equals("0")) {
                    gmmIntentUri = Uri.parse("google.navigation:q=" + lat + "," + lon);
                    // setPackage limits the intent to the Google Maps app; startActivity throws
                    // ActivityNotFoundException if no app in that package can handle it.
                    startActivity(new Intent(Intent.ACTION_VIEW, gmmIntentUri).setPackage("com.google.android.apps.maps"));
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (!lat.equals("0") && !lon.equals("0")) {
            smartDialogBuilder.dismissDialog();
            viewFlipper.setDisplayedChild(0);

            LatLng parkLocation = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            // The first call centres the map at zoom 15; the second recentres on the same point
            // and keeps that zoom.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(parkLocation, 15));
            mMap.addMarker(new MarkerOptions().position(parkLocation).title("Your Park Location"));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(parkLocation));
        } else {
            smartDialogBuilder.dismissDialog();
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStoped = false;
        // A location reply came in while the activity was stopped, so the map request that was put
        // off is made now.
        if (mapPending) {
            mapPending = false;
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While set, location responses defer the map request until onStart.
        isStoped = true;
    }

    /**
     * Returns true if any network entry whose type name is WIFI or MOBILE is connected; entries of
     * other types never count.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    @Override
    public void carDetailsResponse(int response, CarDataModel carData, String data) {
        // 8: park location received as "lat,lon"
        if (response == 8) {
            // The data must contain a comma, otherwise value[1] throws; for example "52.1,4.3"
            // gives lat "52.1" and lon "4.3".
            String[] value = data.split(",");
            lat = value[0];
            lon = value[1];
            if (!isStoped) {
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);
            } else {
                // onStart checks this flag, clears it and requests the map.
                mapPending = true;
            }
        }
    }
}
