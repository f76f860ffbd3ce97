/*
 * Binds each MultiCarModel in a list to one row view for a scanned-cars list. getView fills in the
 * name (text size set by name length), address, paired badge and optional device-model section. It
 * shows a signal icon and label by comparing the car's rssi with thresholds taken from
 * BluetoothDistance, then loads a car image from Main.mapCarImagesListWithId when the car's key is
 * in that map. getItem and getItemId return fixed placeholders, so only getCount and getView carry
 * data. The context must be an Activity, because getView casts it to post the signal update.
 */
package com.elsatec.mobokey.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.models.BluetoothDistance;
import com.elsatec.mobokey.models.MultiCarModel;
import com.elsatec.mobokey.util.SmartDialogBuilder;

import java.util.List;

public class MultiCarAdapter extends BaseAdapter {
    private String TAG = "Multi_Car_Adopter";
    private String deviceModel,key;
    private Context context;
    private List<MultiCarModel> multiCarModelList;
    /**
     * Signal thresholds read once in the constructor; getView indexes entries 0 through 10, so the
     * array must hold at least eleven values.
     */
    private int[] ranges;

    public MultiCarAdapter(List<MultiCarModel> carName, Context ctx) {
        if (this.multiCarModelList != null) {
            this.multiCarModelList.clear();
        }
        // The caller's list is kept by reference, so getCount and getView read it directly rather
        // than a snapshot.
        this.multiCarModelList = carName;
        this.context = ctx;
        BluetoothDistance bluetoothDistance = new BluetoothDistance();
        ranges = bluetoothDistance.getMaxRanges();
    }

    @Override
    public int getCount() {
        // The list view asks for this many rows; a null list would throw here.
        return multiCarModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        // A recycled row is reused as is; only when none is offered is the layout inflated, with
        // no parent attached.
        if (view == null)
        {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.scanned_cars_list_item, null);
        }
        TextView tv_scannedCarName = view.findViewById(R.id.tv_list_item);
        RelativeLayout deviceModelLayout = view.findViewById(R.id.modelLayout);
        TextView tv_scannedCarPaired = view.findViewById(R.id.scannedCarPaired);
        TextView tv_scannedCarAddress = view.findViewById(R.id.scanItemMacValue);
        final TextView tv_signalStrength =  view.findViewById(R.id.signalStrengthItem);
        TextView device_model=view.findViewById(R.id.macValue);
        final ImageView signalStrength =  view.findViewById(R.id.signal_strength);
        final ImageView ivCarl_icon=  view.findViewById(R.id.scanItemImage);


        SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(context);
        // The name is applied only when non-empty; otherwise the text view keeps whatever it held
        // before. Sizes by length: "Corolla" (7) gets _12ssp, "Mustang GT" (10) gets _10ssp, and
        // lengths 1 to 4 or 11 and up fall to the largest, _15ssp.
        if (multiCarModelList.get(position).getName() != null && multiCarModelList.get(position).getName().length() > 0) {
            tv_scannedCarName.setText(multiCarModelList.get(position).getName());
            String carName = multiCarModelList.get(position).getName();

            if (carName.length() >= 8 && carName.length() <= 10 )
            {
                 tv_scannedCarName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._10ssp));

            }
            else if (carName.length() >= 5 && carName.length() <= 7)
            {
                tv_scannedCarName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._12ssp));

            }else
            {
                tv_scannedCarName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._15ssp));

            }
        }

        if (multiCarModelList.get(position).getAddress() != null) {
            tv_scannedCarAddress.setText(multiCarModelList.get(position).getAddress());
        }

        // Both branches set visibility, so a reused row never keeps the paired badge of an earlier
        // car.
        if (multiCarModelList.get(position).isPaired()) {
            tv_scannedCarPaired.setVisibility(View.VISIBLE);
        } else {
            tv_scannedCarPaired.setVisibility(View.GONE);
        }
        // The device-model block is hidden for a null or empty model, which also resets reused
        // rows.
        if (multiCarModelList.get(position).getDeviceModel() != null && !multiCarModelList.get(position).getDeviceModel().isEmpty()) {
            device_model.setText(multiCarModelList.get(position).getDeviceModel());
            deviceModelLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            deviceModelLayout.setVisibility(View.GONE);
        }

        // A default car icon with a loading placeholder is shown first; the key lookup further
        // down replaces it.
        Glide.with(context.getApplicationContext()).load(R.drawable.ic_car).placeholder(R.drawable.loading_image).into(ivCarl_icon);

        // Copied into a final local so the lambda posted to the UI thread can read it.
        final int rssi = multiCarModelList.get(position).getRssi();
        ((Activity)context).runOnUiThread(() -> {


            // The first threshold the rssi reaches decides the look: above ranges[0] or down to
            // ranges[3] gives four bars and green "Good"; ranges[4] and [5] give three bars and
            // orange "Normal"; [6] and [7] give two bars and "Normal"; [8] to [10] give one bar
            // and red "Weak". For example, an rssi below ranges[3] but at least ranges[4] shows
            // three bars labelled Normal.
            if (rssi > ranges[0]) { // 4bars
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_4));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.md_green_600));
                    tv_signalStrength.setText("Good");

                   }
            else if (rssi >= ranges[1])
                    { // 4bars
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_4));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.md_green_600));
                    tv_signalStrength.setText("Good");
                    }
            else if (rssi >= ranges[2]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_4));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.md_green_600));
                    tv_signalStrength.setText("Good");
            }
            else if (rssi >= ranges[3]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_4));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.md_green_600));
                    tv_signalStrength.setText("Good");
                   }
            else if (rssi >= ranges[4]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_3));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.themeOrange));
                    tv_signalStrength.setText("Normal");
                   }
            else if (rssi >= ranges[5]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_3));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.themeOrange));
                    tv_signalStrength.setText("Normal");
                   }
            else if (rssi >= ranges[6]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_2));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.themeOrange));
                    tv_signalStrength.setText("Normal");
                   }

            else if (rssi >= ranges[7]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_2));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.themeOrange));
                    tv_signalStrength.setText("Normal");
            }
            else if (rssi >= ranges[8]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_1));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.themeRed));
                    tv_signalStrength.setText("Weak");
                   }
            else if (rssi >= ranges[9]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_1));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.themeRed));
                    tv_signalStrength.setText("Weak");
                   }
            else if (rssi >= ranges[10]) {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_1));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.themeRed));
                    tv_signalStrength.setText("Weak");
                   }
            else {
                    signalStrength.setImageDrawable(context.getDrawable(R.drawable.new_signal_1));
                    tv_signalStrength.setTextColor(context.getResources().getColor(R.color.themeRed));
                    tv_signalStrength.setText("Weak");
                   }
        });

        // Logs whether this car's key has an entry in the shared image map.
        Log.i(TAG, "getView: " + GetListOfKey(multiCarModelList.get(position).getKey()));
        Glide.with(context.getApplicationContext()).load(R.drawable.ic_car).placeholder(R.drawable.loading_image).into(ivCarl_icon);
        // When the key is mapped, the stored value is loaded through Glide with the loading
        // placeholder; otherwise the plain car drawable is set directly, without Glide.
        if(GetListOfKey(multiCarModelList.get(position).getKey()))
        {
            Glide.with(context.getApplicationContext()).load(Main.mapCarImagesListWithId.get(multiCarModelList.get(position).getKey())).placeholder(R.drawable.loading_image).into(ivCarl_icon);
        }
        else
        {
            ivCarl_icon.setImageDrawable(context.getDrawable(R.drawable.ic_car));
        }

        return view;

    }


    /**
     * Scans the key set of Main.mapCarImagesListWithId one key at a time and returns true on the
     * first equal key. It returns false when the map is null or empty, and a null tag never
     * matches, since equals(null) is false for any non-null key.
     */
    private boolean GetListOfKey(String tag) {
        if(Main.mapCarImagesListWithId!=null)
        {
            for(String key:Main.mapCarImagesListWithId.keySet())
            {
                if(key.equals(tag))
                {
                    return true;
                }
            }
        }
        return false;
    }

}
