package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

/**
 * Binds the fragment_master_key_updated layout, with a back image, a TextView and a text field, to
 * typed fields. Both inflate overloads inflate without attaching, add the root to the parent when
 * asked and pass it to bind. bind finds the three children in a fixed order and returns an
 * immutable binding. If any child is missing it throws, naming the first missing id.
 */
public final class FragmentMasterKeyUpdatedBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToSettingMaster;

  @NonNull
  public final TextView getValueFromFiledMaster;

  @NonNull
  public final EditText securityKeyFieldMaster;

  /**
   * Private; bind calls it only once all three views have been found.
   */
  private FragmentMasterKeyUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToSettingMaster, @NonNull TextView getValueFromFiledMaster,
      @NonNull EditText securityKeyFieldMaster) {
    this.rootView = rootView;
    this.backToSettingMaster = backToSettingMaster;
    this.getValueFromFiledMaster = getValueFromFiledMaster;
    this.securityKeyFieldMaster = securityKeyFieldMaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterKeyUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterKeyUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so root is the layout's own top view and bind can cast it; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_master_key_updated, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterKeyUpdatedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // id is updated before every lookup so the break leaves it pointing at the view that was not
      // found.
      id = R.id.backToSettingMaster;
      ImageView backToSettingMaster = ViewBindings.findChildViewById(rootView, id);
      if (backToSettingMaster == null) {
        break missingId;
      }

      id = R.id.getValueFromFiledMaster;
      TextView getValueFromFiledMaster = ViewBindings.findChildViewById(rootView, id);
      if (getValueFromFiledMaster == null) {
        break missingId;
      }

      // securityKeyFieldMaster is checked last, so it is reported only when the image and TextView
      // were both present.
      id = R.id.securityKeyFieldMaster;
      EditText securityKeyFieldMaster = ViewBindings.findChildViewById(rootView, id);
      if (securityKeyFieldMaster == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMasterKeyUpdatedBinding((LinearLayout) rootView, backToSettingMaster,
          getValueFromFiledMaster, securityKeyFieldMaster);
    }
    // Example: a missing back image leaves id as R.id.backToSettingMaster, and the thrown message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
