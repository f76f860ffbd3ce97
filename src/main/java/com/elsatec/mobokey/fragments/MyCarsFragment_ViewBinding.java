/*
 * Attaches MyCarsFragment's linearLayoutCompat field to its view in the given root and clears it
 * in unbind. unbind works once per instance; a second call finds target null and throws.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class MyCarsFragment_ViewBinding implements Unbinder {
    private MyCarsFragment target;

    public MyCarsFragment_ViewBinding(MyCarsFragment target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not a LinearLayoutCompat.
        target.linearLayoutCompat = Utils.findRequiredViewAsType(source,
                R.id.my_cars_fragment_linearLayout, "field 'linearLayoutCompat'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayoutCompat = null;
    }
}
