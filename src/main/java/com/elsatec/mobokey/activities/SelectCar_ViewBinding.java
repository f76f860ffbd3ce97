/*
 * Binds a SelectCar screen's two layouts, two car lists, scan controls and status text to its
 * fields, and forwards item taps on each list to a connection method. Each list is looked up as a
 * plain view and cast to ListView for the target's field. It is also kept in this binding's own
 * field so that unbind can remove its item-click listener. unbind clears all nine target fields
 * and both listeners, and throws if called a second time.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class SelectCar_ViewBinding implements Unbinder {
  private SelectCar target;

  /**
   * Hold the list views separately from the target's fields, because unbind nulls those fields
   * before it detaches the listeners.
   */
  private View myCarsListView;
  private View newCarsListView;

  public SelectCar_ViewBinding(SelectCar target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCar_ViewBinding(final SelectCar target, View source) {
    this.target = target;

    View view;
    target.layoutMyCars = Utils.findRequiredViewAsType(source, R.id.layoutMyCars, "field 'layoutMyCars'", RelativeLayout.class);
    target.layoutNewCars = Utils.findRequiredViewAsType(source, R.id.layoutNew, "field 'layoutNewCars'", RelativeLayout.class);
    // The failure message names both the field and the method, since a missing myCarsList breaks
    // the field binding and the item-click hookup alike.
    view = Utils.findRequiredView(source, R.id.myCarsList, "field 'myCarsListView' and method 'makeConnectionWithMyCar'");
    target.myCarsListView = Utils.castView(view, R.id.myCarsList, "field 'myCarsListView'", ListView.class);
    myCarsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position p2 is passed on; for example, tapping the third row calls
        // makeConnectionWithMyCar(2).
        target.makeConnectionWithMyCar(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCarsList, "field 'newCarsListView' and method 'makeConnectionWithNewCar'");
    target.newCarsListView = Utils.castView(view, R.id.newCarsList, "field 'newCarsListView'", ListView.class);
    newCarsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Same pattern for the second list: tapping the first row calls
        // makeConnectionWithNewCar(0).
        target.makeConnectionWithNewCar(p2);
      }
    });
    // The remaining views are only assigned to fields; this binding attaches no listeners to them.
    target.cancelScan = Utils.findRequiredViewAsType(source, R.id.cancelScanComplete, "field 'cancelScan'", ImageView.class);
    target.btnScanAgainNoDeviceFound = Utils.findRequiredViewAsType(source, R.id.btnScanAgainNoDeviceFound, "field 'btnScanAgainNoDeviceFound'", Button.class);
    target.scanCarCount = Utils.findRequiredViewAsType(source, R.id.scanCarCount, "field 'scanCarCount'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.selectCar_status, "field 'tv_status'", TextView.class);
    target.scanButton = Utils.findRequiredViewAsType(source, R.id.scanAgain, "field 'scanButton'", Button.class);
  }

  @Override
  public void unbind() {
    SelectCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.layoutMyCars = null;
    target.layoutNewCars = null;
    target.myCarsListView = null;
    target.newCarsListView = null;
    target.cancelScan = null;
    target.btnScanAgainNoDeviceFound = null;
    target.scanCarCount = null;
    target.tv_status = null;
    target.scanButton = null;

    ((AdapterView<?>) myCarsListView).setOnItemClickListener(null);
    // Nulling the stored views after detaching their listeners leaves this binding holding no
    // views.
    myCarsListView = null;
    ((AdapterView<?>) newCarsListView).setOnItemClickListener(null);
    newCarsListView = null;
  }
}
