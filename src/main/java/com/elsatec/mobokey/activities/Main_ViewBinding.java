/*
 * Looks up ten views of the Main screen by id, checks each against its expected widget type and
 * stores it in the matching Main field; unbind sets the same fields back to null. The one-argument
 * constructor searches from the window's decor view, and a second unbind throws because the first
 * clears target.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class Main_ViewBinding implements Unbinder {
  private Main target;

  public Main_ViewBinding(Main target) {
    this(target, target.getWindow().getDecorView());
  }

  public Main_ViewBinding(Main target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here at bind time, and
    // the quoted field name is what appears in that error.
    target.mainCarName = Utils.findRequiredViewAsType(source, R.id.main_car_name, "field 'mainCarName'", TextView.class);
    // Field and id names differ in several places, such as mainCarModel from main_Car_DeviceName
    // and startBtnLL from view1, so renaming either side must be matched here.
    target.mainCarModel = Utils.findRequiredViewAsType(source, R.id.main_Car_DeviceName, "field 'mainCarModel'", TextView.class);
    target.getYourLocation = Utils.findRequiredViewAsType(source, R.id.main_FindTheLocation, "field 'getYourLocation'", LinearLayout.class);
    target.myCarImage = Utils.findRequiredViewAsType(source, R.id.mainCarScreenImage, "field 'myCarImage'", ImageView.class);
    target.mainScreenCarItem = Utils.findRequiredViewAsType(source, R.id.activeCarWidget, "field 'mainScreenCarItem'", CardView.class);
    target.mainhomefragmentLayout = Utils.findRequiredViewAsType(source, R.id.offLineMainHomeFragment, "field 'mainhomefragmentLayout'", LinearLayout.class);
    target.startBtnLL = Utils.findRequiredViewAsType(source, R.id.view1, "field 'startBtnLL'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mainActivityToolBar, "field 'toolbar'", Toolbar.class);
    target.iv_notify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'iv_notify'", ImageView.class);
    target.mainImageCardView = Utils.findRequiredViewAsType(source, R.id.scanItemImage, "field 'mainImageCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released after unbind; this list has to match the
    // fields set in the constructor.
    target.mainCarName = null;
    target.mainCarModel = null;
    target.getYourLocation = null;
    target.myCarImage = null;
    target.mainScreenCarItem = null;
    target.mainhomefragmentLayout = null;
    target.startBtnLL = null;
    target.toolbar = null;
    target.iv_notify = null;
    target.mainImageCardView = null;
  }
}
