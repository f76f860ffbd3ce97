/*
 * Looks up the three views UserSecurityKey uses by their ids and assigns them to its fields, then
 * sets those fields back to null on unbind.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class UserSecurityKey_ViewBinding implements Unbinder {
    private UserSecurityKey target;

    public UserSecurityKey_ViewBinding(UserSecurityKey target) {
        // Uses the activity window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    public UserSecurityKey_ViewBinding(UserSecurityKey target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or the view is not of the given type.
        target.back = Utils.findRequiredViewAsType(source, R.id.backToSetting, "field 'back'", ImageView.class);
        target.getSecurityKey = Utils.findRequiredViewAsType(source, R.id.securityKeyField, "field 'getSecurityKey'", EditText.class);
        target.getEnteredKey = Utils.findRequiredViewAsType(source, R.id.getValueFromFiled, "field 'getEnteredKey'", TextView.class);
    }

    @Override
    public void unbind() {
        UserSecurityKey target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.getSecurityKey = null;
        target.getEnteredKey = null;
    }
}
