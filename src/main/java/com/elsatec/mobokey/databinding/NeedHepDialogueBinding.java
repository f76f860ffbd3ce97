/*
 * Holds typed references to the buttons of the need_hep_dialogue layout, whose root is a CardView.
 * inflate creates the tree and calls bind. bind finds five buttons by id in order, takes the root
 * itself as needHelpLayout, and throws naming the first button that is missing. Otherwise it
 * builds the binding through the private constructor.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class NeedHepDialogueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button needHelpCall;

  @NonNull
  public final Button needHelpCancel;

  @NonNull
  public final Button needHelpEmail;

  @NonNull
  public final Button needHelpFaq;

  /**
   * The same object as rootView; it is not looked up among the children.
   */
  @NonNull
  public final CardView needHelpLayout;

  @NonNull
  public final Button needHelpWebsite;

  private NeedHepDialogueBinding(@NonNull CardView rootView, @NonNull Button needHelpCall,
      @NonNull Button needHelpCancel, @NonNull Button needHelpEmail, @NonNull Button needHelpFaq,
      @NonNull CardView needHelpLayout, @NonNull Button needHelpWebsite) {
    this.rootView = rootView;
    this.needHelpCall = needHelpCall;
    this.needHelpCancel = needHelpCancel;
    this.needHelpEmail = needHelpEmail;
    this.needHelpFaq = needHelpFaq;
    this.needHelpLayout = needHelpLayout;
    this.needHelpWebsite = needHelpWebsite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedHepDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedHepDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout parameters, and attaching
    // happens below only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.need_hep_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedHepDialogueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so on a break it names the first absent button; if
    // needHelpEmail is missing after two successes, id is R.id.needHelpEmail.
    missingId: {
      id = R.id.needHelpCall;
      Button needHelpCall = ViewBindings.findChildViewById(rootView, id);
      if (needHelpCall == null) {
        break missingId;
      }

      id = R.id.needHelpCancel;
      Button needHelpCancel = ViewBindings.findChildViewById(rootView, id);
      if (needHelpCancel == null) {
        break missingId;
      }

      id = R.id.needHelpEmail;
      Button needHelpEmail = ViewBindings.findChildViewById(rootView, id);
      if (needHelpEmail == null) {
        break missingId;
      }

      id = R.id.needHelpFaq;
      Button needHelpFaq = ViewBindings.findChildViewById(rootView, id);
      if (needHelpFaq == null) {
        break missingId;
      }

      // Taken from the root by cast, without a lookup and without changing id, so this line cannot
      // reach the missing-view branch.
      CardView needHelpLayout = (CardView) rootView;

      id = R.id.needHelpWebsite;
      Button needHelpWebsite = ViewBindings.findChildViewById(rootView, id);
      if (needHelpWebsite == null) {
        break missingId;
      }

      // Only reached after all five button lookups succeed.
      return new NeedHepDialogueBinding((CardView) rootView, needHelpCall, needHelpCancel,
          needHelpEmail, needHelpFaq, needHelpLayout, needHelpWebsite);
    }
    // The resource name, not the bare integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
