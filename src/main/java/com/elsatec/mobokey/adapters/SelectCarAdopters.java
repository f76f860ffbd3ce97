/*
 * A RecyclerView adapter over a list of MultiCarModel items, built with a context and an int
 * array. It reports zero items, so the list it backs stays empty. Its holder declares two
 * ButterKnife-annotated TextViews.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.models.MultiCarModel;

import java.util.List;

public class SelectCarAdopters extends  RecyclerView.Adapter<SelectCarAdopters.SelectCarViewHolder> {
    private List<MultiCarModel> multiCarModelList;
    private Context context;
    private int[] ranges;

    /**
     * All three arguments are kept by reference.
     */
    public SelectCarAdopters(List<MultiCarModel> multiCarModelList, Context context, int[] ranges) {
        this.multiCarModelList = multiCarModelList;
        this.context = context;
        this.ranges = ranges;
    }
    @Override
    public SelectCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(SelectCarViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of 0, RecyclerView asks for no holders and binds none, so the null from
        // onCreateViewHolder is not reached.
        return 0;
    }

    class SelectCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_item) TextView carName;
        @BindView(R.id.tv_list_item_paired) TextView carPaired;
        public SelectCarViewHolder(View itemView) {
            super(itemView);
        }

        void onBind(List<MultiCarModel> mMultiCarModel){

        }
    }


}
