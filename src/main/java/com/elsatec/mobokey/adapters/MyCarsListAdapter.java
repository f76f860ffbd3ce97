/*
 * Shows the user's saved cars as RecyclerView rows and, on a tap, a bottom sheet of actions for
 * that car. Each row shows name and device model, a status strip when its MAC matches
 * Main.connectedCar, and the car image while a mobile or Wi-Fi network is up. The sheet hands
 * connect and image taps to static listeners that a MyCars screen must register through the static
 * setters before any tap. It starts the location, share history and share screens with the car as
 * an extra, and asks for the master key twice-confirmed before deleting a car while none is
 * connected.
 */
package com.elsatec.mobokey.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.CarParkLocation;
import com.elsatec.mobokey.activities.CarShareHistory;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.NewCarProfile;
import com.elsatec.mobokey.activities.ShareMyCar;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.MyCars;
import com.elsatec.mobokey.fragments.MyCarsFragment;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.repository.MyButtonListener;
import com.elsatec.mobokey.repository.MyCarImage;
import com.elsatec.mobokey.repository.RefreshAfterDelete;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokeylibrary.MKDevice;

import java.util.List;

public class MyCarsListAdapter extends RecyclerView.Adapter<MyCarsListAdapter.MyCarsListViewHolder> {
    public boolean isDeviceHolder;
    public boolean otherDisconnection;
    /**
     * Static, so every adapter instance shares the last MyCars registered; it is called after each
     * completed master-key attempt in the delete dialog.
     */
    public static RefreshAfterDelete refreshAfterDelete;
    /**
     * Receives taps on the car image card in the sheet; a tap before setMyCarImageUpload has run
     * would hit a null reference.
     */
    public static MyCarImage myCarImageUpload;
    public static RefreshAfterDelete afterDelete;
    /**
     * Receives taps on the sheet's connect button for both connecting and disconnecting;
     * registered through getButtonCallBack.
     */
    private static MyButtonListener myButtonListener;
    /**
     * Replaced on every row bind, so noInternetPopup uses the builder made for the most recently
     * bound row.
     */
    private SmartDialogBuilder smartDialogBuilder;
    private Context context;
    /**
     * These sheet widgets are held in adapter fields and overwritten each time a sheet opens, so
     * they always refer to the newest sheet.
     */
    private ImageView carProfileImage;
    private BottomSheetDialog carProfileSheet;
    private TextView carProfileName;
    private TextView myCarProfileStatus;
    private CardView cardView;
    private List<CarDataModel> carDataModelList;
    private OmegaCenterIconButton deleteMyCarProfile;
    private OmegaCenterIconButton locationMyCarProfile;
    private OmegaCenterIconButton historyMyCarProfile;
    private OmegaCenterIconButton shareMyCarProfile;
    private OmegaCenterIconButton connectMyCar;
    private ImageView disconnect_car;
    private UpdateCarDetails updateCarDetails;
    private MKDevice mobokey;
    private boolean carDeleted;

    public MyCarsListAdapter(List<CarDataModel> carDataModelList,Context context) {
        this.carDataModelList = carDataModelList;
        this.context = context;
    }

    /**
     * Only mobile and Wi-Fi are checked; a type with no network info counts as not connected, and
     * other network types return false.
     */
    public boolean isInternetConnectionAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Shows pop-up when not connected to Internet.
     */
    private void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        // The Handler runs on the calling thread's looper, here the UI thread of the click, and
        // closes the info dialog after 1000 ms.
        new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1000);
    }

    @Override
    public MyCarsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_cars_list_item, parent, false);
        return new MyCarsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCarsListViewHolder holder, int position) {
        holder.bind(carDataModelList.get(position));
        // The listener looks the car up again at tap time using the position captured at bind
        // time.
        holder.itemView.setOnClickListener(v -> holder.bottomSheetView(carDataModelList.get(position), v));
    }

    public static void setRefreshAfterDelete(MyCars mContext) {
        refreshAfterDelete = mContext;
    }

    public static void setMyCarImageUpload(MyCars mContext) {
        myCarImageUpload = mContext;
    }


    /**
     * Despite its name, this stores the given MyCars as the connect-button listener.
     */
    public static void getButtonCallBack(MyCars mContext) {
        myButtonListener = mContext;
    }

    public static void getRefreshAfterDelete(MyCarsFragment mContext) {
        afterDelete = mContext;
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list object, so the count follows any change the caller
        // makes to it.
        return carDataModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    /**
     * Inner, not static, so rows and sheets can use the adapter's context, listeners and shared
     * widget fields.
     */
    class MyCarsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.myCarListName)
        TextView myCarName;
        @BindView(R.id.myCarListVersion)
        TextView myCarDeviceName;
        @BindView(R.id.myCarsListImage)
        ImageView imageCarView;
        @BindView(R.id.llMyCarsListItemStatus)
        LinearLayout llMyCarsListItemStatus;

        public MyCarsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(CarDataModel carDataModel) {
            // Each bind makes a new builder and stores it in the adapter field that
            // noInternetPopup later reads.
            smartDialogBuilder = new SmartDialogBuilder(context);
            myCarName.setText(carDataModel.getCarName());
            myCarDeviceName.setText(carDataModel.getDeviceModel());
            // The strip is shown only for the row whose MAC equals the connected car's MAC; with
            // no connected car every strip is hidden.
            if (Main.connectedCar != null && Main.connectedCar.getMac().equals(carDataModel.getMac())) {
                llMyCarsListItemStatus.setVisibility(View.VISIBLE);
            } else {
                llMyCarsListItemStatus.setVisibility(View.GONE);
            }
            if (carDataModel != null && isInternetConnectionAvailable()) {
                // Clearing the drawable first keeps a recycled row from showing the previous car's
                // picture while the image for this key loads.
                imageCarView.setImageDrawable(null);
                smartDialogBuilder.loadCarImage(imageCarView, context, carDataModel.getKey());

            }
        }

        void showSnackBar(String msg) {
            Snackbar.make(((Activity) context).findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
        }

        void bottomSheetView(CarDataModel carDataModel, View view1) {

            mobokey = DeviceInstance.getInstance(context);
            carProfileSheet = new BottomSheetDialog(view1.getContext(), R.style.BottomSheetStyle);

            View bottomSheetView = LayoutInflater.from(view1.getContext()).inflate(R.layout.activity_car_profile, view1.findViewById(R.id.carProfileLayoutId));
            // This local builder shadows the adapter field and is tied to the row view's context.
            SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(view1.getContext());
            cardView = bottomSheetView.findViewById(R.id.carProfileBottomSheetImage);
            carProfileImage = bottomSheetView.findViewById(R.id.carProfilePic);
            locationMyCarProfile = bottomSheetView.findViewById(R.id.layout_carLocation);
            historyMyCarProfile = bottomSheetView.findViewById(R.id.carShareHistory);
            shareMyCarProfile = bottomSheetView.findViewById(R.id.layout_carShare);
            deleteMyCarProfile = bottomSheetView.findViewById(R.id.btn_delete_car);
            carProfileName = bottomSheetView.findViewById(R.id.carProfileName);
            myCarProfileStatus = bottomSheetView.findViewById(R.id.myCarProfileStatus);
            connectMyCar = bottomSheetView.findViewById(R.id.layout_connection_status);
            disconnect_car = bottomSheetView.findViewById(R.id.disconnect_car);
            carProfileName.setText(carDataModel.getCarName());
            if (isInternetConnectionAvailable()) {
                carProfileImage.setImageDrawable(null);
                smartDialogBuilder.loadCarImage(carProfileImage, context, carDataModel.getKey());
            }
            // With no connected car the getMac call throws, and the empty catch leaves the status
            // text and icon as the layout defines them.
            try {
                if (Main.connectedCar.getMac().toString().equals(carDataModel.getMac().toString())) {
                    myCarProfileStatus.setText("Connected");
                    myCarProfileStatus.setTextColor(view1.getResources().getColor(R.color.md_green_600));
                    disconnect_car.setImageDrawable(view1.getResources().getDrawable(R.drawable.connected_22));
                } else {
                    myCarProfileStatus.setText("Disconnected");
                    myCarProfileStatus.setTextColor(view1.getResources().getColor(R.color.themeRed));
                    disconnect_car.setImageDrawable(view1.getResources().getDrawable(R.drawable.disconnect_22));
                }
            } catch (Exception e) {
            }

            // Only the connected car's sheet relabels the button to a red Disconnect with a
            // Bluetooth-off icon; both labels send the tap to the same listener call.
            if (Main.connectedCar != null) {
                if (Main.connectedCar.getMac().toString().equals(carDataModel.getMac().toString())) {
                    connectMyCar.setText("Disconnect");
                    connectMyCar.setTextColor(view1.getResources().getColor(R.color.themeRed));
                    Drawable drawable = view1.getResources().getDrawable(R.drawable.ic_bluetooth_disabled);
                    connectMyCar.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
            connectMyCar.setOnClickListener(v -> {
                myButtonListener.getConnected(v, carDataModel);
                // The sheet is cancelled after handing over the tap, so the listener works without
                // it.
                carProfileSheet.cancel();
            });

            cardView.setOnClickListener(view -> {
                myCarImageUpload.MyCarImageUpload(view, carDataModel);
                carProfileSheet.cancel();
            });

            // Connectivity is checked again at tap time, not when the sheet opened.
            locationMyCarProfile.setOnClickListener(view -> {
                if (isInternetConnectionAvailable()) {
                    Intent carparkLocation = new Intent(view1.getContext(), CarParkLocation.class);
                    carparkLocation.putExtra("carProfile", carDataModel);
                    view1.getContext().startActivity(carparkLocation);
                    carProfileSheet.cancel();
                } else {
                    noInternetPopup();
                }

            });

            historyMyCarProfile.setOnClickListener(view -> {
                if (isInternetConnectionAvailable()) {
                    Intent carHistory = new Intent(view1.getContext(), CarShareHistory.class);
                    carHistory.putExtra("carProfile", carDataModel);
                    view1.getContext().startActivity(carHistory);
                    carProfileSheet.cancel();
                } else {
                    noInternetPopup();
                }

            });

            shareMyCarProfile.setOnClickListener(view -> {

                if (isInternetConnectionAvailable()) {
                    Intent shareMyCar = new Intent(view1.getContext(), ShareMyCar.class);
                    shareMyCar.putExtra("carProfile", carDataModel);
                    // Both extras carry the same car model object.
                    shareMyCar.putExtra("carUid", carDataModel);
                    view1.getContext().startActivity(shareMyCar);
                    carProfileSheet.cancel();
                } else {
                    noInternetPopup();
                }

            });

            // Offline shows the popup. Online with the connected car matching this one opens
            // NewCarProfile in viewMode 1 for it; online with a different car connected does
            // nothing; online with no car connected runs the two confirmation dialogs.
            deleteMyCarProfile.setOnClickListener(view -> {
                if (isInternetConnectionAvailable()) {
                    if (Main.connectedCar != null) {
                        if (Main.connectedCar.getMac().equals(carDataModel.getMac())) {
                            carProfileSheet.cancel();
                            Intent editCar = new Intent(context, NewCarProfile.class);
                            editCar.putExtra("viewMode", 1);
                            editCar.putExtra("carProfile", Main.connectedCar);
                            context.startActivity(editCar);
                        }
                    } else {
                        // Confirm deletion while the car is disconnected
                        updateCarDetails = new UpdateCarDetails();
                        // The car id and MAC are set before the dialogs so that deleteCar later
                        // works on this car.
                        updateCarDetails.setCarID(carDataModel.getKey(), carDataModel.getMac());
                        AlertDialog.Builder carPopUpOptions = new AlertDialog.Builder(view1.getContext());
                        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                        View dialogview = inflater.inflate(R.layout.car_type_dialoge, null);
                        TextView areYouSure = dialogview.findViewById(R.id.carTypeHeading);
                        TextView tv_d_CT = dialogview.findViewById(R.id.tv_d_CT);
                        areYouSure.setText("Are you sure?");
                        tv_d_CT.setText("Deleting your car in disconnected state can cause problems in the device if the master keys are unknown or changed.");
                        Button btn_d_CTL = dialogview.findViewById(R.id.btn_d_CTL);
                        Button btn_d_CTR = dialogview.findViewById(R.id.btn_d_CTR);
                        btn_d_CTL.setText("Yes");
                        btn_d_CTR.setText("Cancel");
                        carPopUpOptions.setView(dialogview);
                        final AlertDialog alertDialog = carPopUpOptions.create();
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Not cancelable, so the user has to press Yes or Cancel to leave it.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                        btn_d_CTL.setOnClickListener(yesButton -> {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view1.getContext());
                            View alertDialogView = inflater.inflate(R.layout.dialog_delete_car, null);

                            TextView areYouSure1 = alertDialogView.findViewById(R.id.title_delete_car);
                            areYouSure1.setText("Confirm!");
                            TextInputLayout tv_delete_car = alertDialogView.findViewById(R.id.til_delete_car);
                            final EditText master_key_delete = alertDialogView.findViewById(R.id.et_delete_car);
                            // The filter limits typed input to 4 characters; the length check
                            // below clears any longer text.
                            master_key_delete.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                            master_key_delete.setInputType(InputType.TYPE_CLASS_TEXT);
                            tv_delete_car.setHint("Please enter your current Master Key");
                            dialogBuilder.setView(alertDialogView);

                            final Button btn_delete_car_ok = alertDialogView.findViewById(R.id.btn_delete_car_ok);
                            btn_delete_car_ok.setText("Delete Car");
                            final Button btn_delete_car_cancel = alertDialogView.findViewById(R.id.btn_delete_car_cancel);
                            btn_delete_car_cancel.setText("Cancel");

                            dialogBuilder.setView(alertDialogView);
                            final AlertDialog dialog1 = dialogBuilder.create();
                            dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog1.show();
                            btn_delete_car_ok.setOnClickListener(view12 -> {
                                // An empty entry only shows a message and keeps the dialog open
                                // for another try.
                                if (master_key_delete.getText().toString().isEmpty()) {
                                    showSnackBar("Please enter password.");
                                } else {
                                    String key = master_key_delete.getText().toString();
                                    if (key.length() > 4) {
                                        master_key_delete.setText("");
                                    } else {
                                        // The typed text must equal the car's stored master key
                                        // exactly. A mismatch shows the re-login message when the
                                        // saved pass reads as its default "0", and Invalid Master
                                        // Key otherwise.
                                        if (key.equals(carDataModel.getMasterKey())) {
                                            carDeleted = true;

                                            // carDeleted is set true before the delete request for
                                            // this car and owner is made.
                                            updateCarDetails.deleteCar(carDataModel.getKey(), carDataModel.getOwnerId());
                                        } else {
                                            if (MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_PASS, "0").equals("0")) {
                                                showSnackBar("Please re-login to use this feature!");
                                            } else {
                                                showSnackBar("Invalid Master Key");
                                            }

                                        }
                                        // Reached after both a match and a mismatch, so any
                                        // non-empty entry of up to 4 characters closes the dialog
                                        // and sheet and triggers a list refresh.
                                        dialog1.dismiss();
                                        carProfileSheet.cancel();
                                        refreshAfterDelete.refreshAfterDelete();
                                    }

                                }

                            });

                            // Cancelling here closes only the key dialog; the bottom sheet stays
                            // open.
                            btn_delete_car_cancel.setOnClickListener(v13 -> dialog1.dismiss());
                            // The first dialog closes once the key dialog is showing.
                            alertDialog.dismiss();

                        });
                        btn_d_CTR.setOnClickListener(yesButton -> alertDialog.dismiss());

                    }
                } else {
                    noInternetPopup();
                }
            });

            // The content view is set after every listener is wired, then the sheet is shown.
            carProfileSheet.setContentView(bottomSheetView);
            carProfileSheet.show();
        }
    }
}
