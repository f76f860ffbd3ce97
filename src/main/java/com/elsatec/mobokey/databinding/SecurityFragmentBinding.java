/*
 * Gives typed access to the views of the security_fragment layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up fifteen child views by id and passes them to the private
 * constructor. The object then holds only final references into that one hierarchy and does no
 * further lookups. If any id is absent, bind throws instead of returning a partly filled binding.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;
import com.xw.repo.BubbleSeekBar;

public final class SecurityFragmentBinding implements ViewBinding {
  /**
   * The layout's root is kept private and is handed out only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView autoLockLayout;

  @NonNull
  public final ImageView backArrowSecurity;

  @NonNull
  public final LinearLayout changeMasterKey;

  @NonNull
  public final LinearLayout changeRegularKey;

  @NonNull
  public final LinearLayout keyManagment;

  @NonNull
  public final CardView layoutAutoEngineSecurityMain;

  @NonNull
  public final LinearLayout secSeekBarLayoutSecurity;

  @NonNull
  public final BubbleSeekBar seekbarEngineKillTimer;

  @NonNull
  public final TextView seekbarValues;

  /**
   * The radio group and the two buttons after it are bound as separate fields, so a caller can
   * read the group's checked id or set either button directly.
   */
  @NonNull
  public final RadioGroup switchEngineKillGroup;

  @NonNull
  public final RadioButton switchEngineKillGroupOff;

  @NonNull
  public final RadioButton switchEngineKillGroupOn;

  @NonNull
  public final RadioGroup switchLockOnDisconnect;

  @NonNull
  public final RadioButton switchLockOnDisconnectOff;

  @NonNull
  public final RadioButton switchLockOnDisconnectOn;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Several
   * arguments share a type, such as the LinearLayouts and the RadioButtons, so swapping two of
   * them would compile but bind the wrong views.
   */
  private SecurityFragmentBinding(@NonNull NestedScrollView rootView, @NonNull CardView autoLockLayout,
      @NonNull ImageView backArrowSecurity, @NonNull LinearLayout changeMasterKey,
      @NonNull LinearLayout changeRegularKey, @NonNull LinearLayout keyManagment,
      @NonNull CardView layoutAutoEngineSecurityMain,
      @NonNull LinearLayout secSeekBarLayoutSecurity, @NonNull BubbleSeekBar seekbarEngineKillTimer,
      @NonNull TextView seekbarValues, @NonNull RadioGroup switchEngineKillGroup,
      @NonNull RadioButton switchEngineKillGroupOff, @NonNull RadioButton switchEngineKillGroupOn,
      @NonNull RadioGroup switchLockOnDisconnect, @NonNull RadioButton switchLockOnDisconnectOff,
      @NonNull RadioButton switchLockOnDisconnectOn) {
    this.rootView = rootView;
    this.autoLockLayout = autoLockLayout;
    this.backArrowSecurity = backArrowSecurity;
    this.changeMasterKey = changeMasterKey;
    this.changeRegularKey = changeRegularKey;
    this.keyManagment = keyManagment;
    this.layoutAutoEngineSecurityMain = layoutAutoEngineSecurityMain;
    this.secSeekBarLayoutSecurity = secSeekBarLayoutSecurity;
    this.seekbarEngineKillTimer = seekbarEngineKillTimer;
    this.seekbarValues = seekbarValues;
    this.switchEngineKillGroup = switchEngineKillGroup;
    this.switchEngineKillGroupOff = switchEngineKillGroupOff;
    this.switchEngineKillGroupOn = switchEngineKillGroupOn;
    this.switchLockOnDisconnect = switchLockOnDisconnect;
    this.switchLockOnDisconnectOff = switchLockOnDisconnectOff;
    this.switchLockOnDisconnectOn = switchLockOnDisconnectOn;
  }

  /**
   * Returns the same view that was passed to bind, already cast to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached. With no parent the inflater has nothing
   * to build the root's layout parameters from, so the container that later adds the view supplies
   * them.
   */
  @NonNull
  public static SecurityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the inflater returns the
   * layout's own root rather than the parent, while the parent still supplies layout parameters;
   * the view is then added by hand. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static SecurityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.security_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below. The final cast also requires the view
   * itself to be a NestedScrollView, otherwise a ClassCastException follows once the lookups have
   * succeeded.
   */
  @NonNull
  public static SecurityFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this labeled block by break skips the return at its end and falls through to the
    // throw, with id still holding the lookup that failed.
    missingId: {
      // Ids are tried in field order, so when several are missing only the first is reported and
      // the rest are never checked.
      id = R.id.autoLockLayout;
      CardView autoLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLockLayout == null) {
        break missingId;
      }

      id = R.id.backArrowSecurity;
      ImageView backArrowSecurity = ViewBindings.findChildViewById(rootView, id);
      if (backArrowSecurity == null) {
        break missingId;
      }

      id = R.id.changeMasterKey;
      LinearLayout changeMasterKey = ViewBindings.findChildViewById(rootView, id);
      if (changeMasterKey == null) {
        break missingId;
      }

      id = R.id.changeRegularKey;
      LinearLayout changeRegularKey = ViewBindings.findChildViewById(rootView, id);
      if (changeRegularKey == null) {
        break missingId;
      }

      id = R.id.keyManagment;
      LinearLayout keyManagment = ViewBindings.findChildViewById(rootView, id);
      if (keyManagment == null) {
        break missingId;
      }

      id = R.id.layout_auto_engine_security_main;
      CardView layoutAutoEngineSecurityMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoEngineSecurityMain == null) {
        break missingId;
      }

      id = R.id.sec_SeekBar_Layout_Security;
      LinearLayout secSeekBarLayoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (secSeekBarLayoutSecurity == null) {
        break missingId;
      }

      id = R.id.seekbar_EngineKillTimer;
      BubbleSeekBar seekbarEngineKillTimer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEngineKillTimer == null) {
        break missingId;
      }

      id = R.id.seekbar_values;
      TextView seekbarValues = ViewBindings.findChildViewById(rootView, id);
      if (seekbarValues == null) {
        break missingId;
      }

      id = R.id.switchEngineKillGroup;
      RadioGroup switchEngineKillGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchEngineKillGroup == null) {
        break missingId;
      }

      id = R.id.switchEngineKillGroupOff;
      RadioButton switchEngineKillGroupOff = ViewBindings.findChildViewById(rootView, id);
      if (switchEngineKillGroupOff == null) {
        break missingId;
      }

      id = R.id.switchEngineKillGroupOn;
      RadioButton switchEngineKillGroupOn = ViewBindings.findChildViewById(rootView, id);
      if (switchEngineKillGroupOn == null) {
        break missingId;
      }

      id = R.id.switchLockOnDisconnect;
      RadioGroup switchLockOnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (switchLockOnDisconnect == null) {
        break missingId;
      }

      id = R.id.switchLockOnDisconnectOff;
      RadioButton switchLockOnDisconnectOff = ViewBindings.findChildViewById(rootView, id);
      if (switchLockOnDisconnectOff == null) {
        break missingId;
      }

      id = R.id.switchLockOnDisconnectOn;
      RadioButton switchLockOnDisconnectOn = ViewBindings.findChildViewById(rootView, id);
      if (switchLockOnDisconnectOn == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new SecurityFragmentBinding((NestedScrollView) rootView, autoLockLayout,
          backArrowSecurity, changeMasterKey, changeRegularKey, keyManagment,
          layoutAutoEngineSecurityMain, secSeekBarLayoutSecurity, seekbarEngineKillTimer,
          seekbarValues, switchEngineKillGroup, switchEngineKillGroupOff, switchEngineKillGroupOn,
          switchLockOnDisconnect, switchLockOnDisconnectOff, switchLockOnDisconnectOn);
    }
    // Turns the numeric id into its full resource name: a missing backArrowSecurity leaves id at
    // R.id.backArrowSecurity, and the message ends in id/backArrowSecurity.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind, of both
    // inflate methods and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
