/*
 * Fills the fragment's annotated view fields from the inflated layout and clears them again on
 * unbind. ButterKnife.bind in onCreateView creates it with the fragment and its root view, and the
 * constructor fails if any listed id is missing or has another view type. textViewStatus2 is not
 * listed here because onCreateView finds it by id itself.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elsatec.mobokey.R;

public class SharedByMe_ViewBinding implements Unbinder {
  private SharedByMe target;

  public SharedByMe_ViewBinding(SharedByMe target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.shareByMeLayout, "field 'linearLayout'", LinearLayout.class);
    target.anim_CarLoading_SBM = Utils.findRequiredViewAsType(source, R.id.anim_CarLoading_SBM, "field 'anim_CarLoading_SBM'", LottieAnimationView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.shareByMeList, "field 'listView'", RecyclerView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.shareByMeListExpire, "field 'listView2'", RecyclerView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.sbm_status, "field 'textViewStatus'", TextView.class);
    target.activeHeading = Utils.findRequiredViewAsType(source, R.id.activeHeading, "field 'activeHeading'", TextView.class);
    target.inActiveHeading = Utils.findRequiredViewAsType(source, R.id.inActiveCarsList, "field 'inActiveHeading'", TextView.class);
    target.ll_NoInternet_SBM = Utils.findRequiredViewAsType(source, R.id.txt_NoInternet_SBM, "field 'll_NoInternet_SBM'", LinearLayout.class);
    target.nestedScrollViewSBM = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSBM, "field 'nestedScrollViewSBM'", NestedScrollView.class);
    target.tvWelcomeTxt = Utils.findRequiredViewAsType(source, R.id.mc_status, "field 'tvWelcomeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedByMe target = this.target;
    // unbind works only once: the target reference is cleared first, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the fragment's references to the old views, so the
    // fragment must not use them after unbinding.
    target.linearLayout = null;
    target.anim_CarLoading_SBM = null;
    target.listView = null;
    target.listView2 = null;
    target.textViewStatus = null;
    target.activeHeading = null;
    target.inActiveHeading = null;
    target.ll_NoInternet_SBM = null;
    target.nestedScrollViewSBM = null;
    target.tvWelcomeTxt = null;
  }
}
