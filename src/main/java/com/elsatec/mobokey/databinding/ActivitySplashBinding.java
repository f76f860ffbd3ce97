/*
 * Wraps the splash layout's root RelativeLayout and its single ImageView so callers reach the
 * image through a field instead of a lookup. Either inflate overload builds the view tree and
 * hands it to bind. bind checks that the image exists before the object is built, and it also
 * works on a tree that was inflated elsewhere.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView splashImage;

    private ActivitySplashBinding(RelativeLayout rootView, ImageView splashImage) {
        this.rootView = rootView;
        this.splashImage = splashImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach set to false, so parent only supplies layout params; the
     * root is then added by hand when requested. Passing true with a null parent fails at addView.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id = R.id.splashImage;
        ImageView splashImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (splashImage != null) {
            return new ActivitySplashBinding((RelativeLayout) rootView, splashImage);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
