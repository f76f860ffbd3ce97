/*
 * Connects the views of the SharedWithMe layout to the fragment's fields and later clears them.
 * The constructor looks up eight views by id in the source view and stores each one on the target.
 * unbind then nulls the same fields, so it must come after the constructor and may run only once.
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

public class SharedWithMe_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private SharedWithMe target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another class,
   * naming the quoted field in its message. Some ids differ from their field names, such as
   * txt_NoInternet_SWM bound as a LinearLayout and mc_status bound to tvWelcomeTextSWM.
   */
  public SharedWithMe_ViewBinding(SharedWithMe target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listviewShareWithMe, "field 'listView'", RecyclerView.class);
    target.listViewExpire = Utils.findRequiredViewAsType(source, R.id.listviewShareWithMExpire, "field 'listViewExpire'", RecyclerView.class);
    target.anim_CarLoading_SWM = Utils.findRequiredViewAsType(source, R.id.anim_CarLoading_SWM, "field 'anim_CarLoading_SWM'", LottieAnimationView.class);
    target.textViewstatus = Utils.findRequiredViewAsType(source, R.id.swm_status, "field 'textViewstatus'", TextView.class);
    target.swm_statusExpire = Utils.findRequiredViewAsType(source, R.id.swm_statusExpire, "field 'swm_statusExpire'", TextView.class);
    target.ll_NoInternet_SWM = Utils.findRequiredViewAsType(source, R.id.txt_NoInternet_SWM, "field 'll_NoInternet_SWM'", LinearLayout.class);
    target.nestedScrollViewSWM = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSWM, "field 'nestedScrollViewSWM'", NestedScrollView.class);
    target.tvWelcomeTextSWM = Utils.findRequiredViewAsType(source, R.id.mc_status, "field 'tvWelcomeTextSWM'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedWithMe target = this.target;
    // The target is read into a local and this.target is cleared first, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.listViewExpire = null;
    target.anim_CarLoading_SWM = null;
    target.textViewstatus = null;
    target.swm_statusExpire = null;
    target.ll_NoInternet_SWM = null;
    target.nestedScrollViewSWM = null;
    target.tvWelcomeTextSWM = null;
  }
}
