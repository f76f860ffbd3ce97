/*
 * Lists cars shared with the current user in a RecyclerView. Each row shows the car name, a fixed
 * "Shared by" label and the owner's name, and a tap hands the whole list plus the row position to
 * the ReceivedCarAdopterItemClickListener given at construction. The adapter keeps the caller's
 * list object and refills it in place through updateShareCarWithMe, which then redraws every row.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.util.TimeUtil;

import java.util.List;

public class ReceivedCarAdopter extends RecyclerView.Adapter<ReceivedCarAdopter.ReceivedCarAdopterViewHolder>  {
    private Context context;
    private List<ShareCarDataModel> dataModel;
    private TextView SharedWithMeProfileName;
    private TextView SharedWithMeSharedWith;
    private TextView SharedWithMeStartDate;
    private TextView SharedWithMeEndDate;
    private TextView SharedWithMeStartTime;
    private TextView SharedWithMeEndTime;
    private TextView SharedWithMeAccessStatusLevel;
    private BottomSheetDialog shareWithMeBottomSheet;
    private SmartDialogBuilder smartDialogBuilder;
    private ReceivedCarAdopterItemClickListener itemClickListener;
    private String TAG= "Received_Car_Adopter";
    private TimeUtil timeUtil;
    private int value;
    private boolean isManualDisconnect;


    public ReceivedCarAdopter(List<ShareCarDataModel> dataModel, Context context,int value, ReceivedCarAdopterItemClickListener itemClickListener1) {
        this.dataModel = dataModel;
        this.context = context;
        this.value = value;
        this.itemClickListener = itemClickListener1;
    }
    public void updateShareCarWithMe(List<ShareCarDataModel> dataModel1){
        // The list is emptied and refilled rather than replaced, so the caller's original list
        // changes too; passing in that same list would clear it before the copy and leave the
        // adapter empty.
        dataModel.clear();
        dataModel.addAll(dataModel1);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ReceivedCarAdopter.ReceivedCarAdopterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceivedCarAdopter.ReceivedCarAdopterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_car_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReceivedCarAdopterViewHolder holder, final int position) {
        holder.bindView(dataModel.get(position));
        holder.itemView.setOnClickListener(view -> {
            // The listener gets the full list and the position bound here, and reads the row's
            // entry from them itself.
            itemClickListener.onItemClick(dataModel,position);
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields zero rows.
        if (dataModel.size()!=0) {
            return dataModel.size();
        } else {
            return 0;
        }
    }

    public class ReceivedCarAdopterViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.iv_share_car_list_item)
        ImageView shareCarImage;
        @BindView(R.id.tv_shared_CarName)
        TextView receivedCarName;
        @BindView(R.id.tv_shared_with)
        TextView receivedWith;
        @BindView(R.id.tv_shared_accesslevel)
        TextView receivedCarAccessLevel;

        public ReceivedCarAdopterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void  bindView(ShareCarDataModel shareCarModel){
            receivedCarName.setText(shareCarModel.getCarName());
            receivedWith.setText("Shared by");
            // The view bound as receivedCarAccessLevel shows the owner's name, completing the
            // "Shared by" line.
            receivedCarAccessLevel.setText(shareCarModel.getOwnerName());
        }
    }
    /**
     * Callback for row taps, supplied by whoever creates the adapter and passed into its
     * constructor.
     */
    public interface ReceivedCarAdopterItemClickListener{
        void onItemClick(List<ShareCarDataModel> dataModel, int position);
    }
}
