/*
 * Binds the security key screen's layout: a back image, a text view and an EditText, under a
 * LinearLayout root. inflate produces the tree and passes it to bind. bind checks the three views
 * in order and builds the object only if all are found; otherwise it throws an exception naming
 * the first missing id.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ActivityUserSecurityKeyBinding implements ViewBinding {
    public final ImageView backToSetting;
    public final TextView getValueFromFiled;
    private final LinearLayout rootView;
    /**
     * securityKeyField is typed as EditText, so a plain TextView under that id in the layout fails
     * the cast in bind.
     */
    public final EditText securityKeyField;

    private ActivityUserSecurityKeyBinding(LinearLayout rootView, ImageView backToSetting, TextView getValueFromFiled, EditText securityKeyField) {
        this.rootView = rootView;
        this.backToSetting = backToSetting;
        this.getValueFromFiled = getValueFromFiled;
        this.securityKeyField = securityKeyField;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUserSecurityKeyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only contributes layout params; attaching happens here, and
     * only when requested.
     */
    public static ActivityUserSecurityKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_security_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups sets which id is reported. If both getValueFromFiled and
     * securityKeyField were missing, the message would name getValueFromFiled, because checking
     * stops at the first null.
     */
    public static ActivityUserSecurityKeyBinding bind(View rootView) {
        int id = R.id.backToSetting;
        ImageView backToSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backToSetting != null) {
            id = R.id.getValueFromFiled;
            TextView getValueFromFiled = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (getValueFromFiled != null) {
                id = R.id.securityKeyField;
                EditText securityKeyField = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (securityKeyField != null) {
                    // The LinearLayout cast of the root happens last, after the children are
                    // confirmed.
                    return new ActivityUserSecurityKeyBinding((LinearLayout) rootView, backToSetting, getValueFromFiled, securityKeyField);
                }
            }
        }
        // Only reached after a null lookup; id still holds that lookup's resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
