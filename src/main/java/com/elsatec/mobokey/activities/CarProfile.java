/*
 * Activity for a car's profile screen; in the code shown, onCreate only inflates its layout. The
 * @BindView fields are filled in when a CarProfile_ViewBinding is made for this activity and set
 * back to null when it is unbound. The static fields doFinish and connectedCar belong to the class
 * rather than to an instance, so any code that can see them can read or set them.
 */
package com.elsatec.mobokey.activities;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistory;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.util.TimeUtil;
import com.elsatec.mobokeylibrary.MKDevice;

import java.util.List;

public class CarProfile extends AppCompatActivity {


    /**
     * Butter Knife's binding class writes these fields directly, so they must stay non-private.
     */
    @BindView(R.id.layout_connection_status)
    OmegaCenterIconButton connectionStatusLayout;
    @BindView(R.id.carShareHistory)
    OmegaCenterIconButton carShareHistory;
    @BindView(R.id.btn_delete_car)
    OmegaCenterIconButton btn_delete_car;

    @BindView(R.id.carProfileName)
    TextView carName;

    @BindView(R.id.carProfilePic)
    ImageView carBottomSheetPic;

    @BindView(R.id.btn_sbm_endTimeEdit)
    Button btnEditTime;

    @BindView(R.id.profile_flipper)
    ViewFlipper viewFlipper;

    private CarDataModel carProfileData;
    private ShareCarDataModel shareCarDataModel;
    private ShareHistory shareHistory;
    private UpdateCarDetails updateCarDetails;
    private int accessLvl, viewMode, endYear, endMonth, endDay, endHours, endMinutes;
    private String endTimeInMillsec;
    private RadioGroup modeSwitch;
    private SmartDialogBuilder smartDialogBuilder;
    private TimeUtil timeUtil;
    private MKDevice mobokey;

    private SharedPreferences checkingprefforownerstatus;
    private boolean isOwner, isManualDisconnect;
    private boolean carDeleted;

    TextView tvSBMALevel, tv_shareByMe_endTime, tv_shareByMe_startDate,
            tv_shareByMe_endDate, tv_shareByMe_startTime;
    TextView tv_shareWithMe_endDate;

    private String mode;
    private List<BluetoothDevice> pairedMoboKeys;
    /**
     * Static, so the value is shared by every instance and is kept between activity launches
     * within the same process.
     */
    public static boolean doFinish;
    private boolean isAppMode;
    private boolean isEndTimeSet;

    /**
     * Static, so the car stored here outlives any single instance of this screen.
     */
    public static CarDataModel connectedCar;

    BottomSheetDialog carSharingBottomSheet;
    String selectedAccessLevel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_profile);
    }

}
