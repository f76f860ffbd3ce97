/*
 * Binds the user profile layout: a toolbar, username and email text views, a user picture and a
 * round car picture, under a LinearLayout root. inflate creates the tree from the layout resource
 * and passes it to bind. bind resolves each view in a fixed order and builds the object only when
 * all are present, so every field is non-null once construction succeeds.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserProfileBinding implements ViewBinding {
    /**
     * CircleImageView comes from an outside library, so the layout must use that class for
     * carProfilePic or the cast in bind fails.
     */
    public final CircleImageView carProfilePic;
    public final TextView profileEmail;
    public final Toolbar profileToolbar;
    public final TextView profileUsername;
    private final LinearLayout rootView;
    public final ImageView userProfilePic;

    private ActivityUserProfileBinding(LinearLayout rootView, CircleImageView carProfilePic, TextView profileEmail, Toolbar profileToolbar, TextView profileUsername, ImageView userProfilePic) {
        this.rootView = rootView;
        this.carProfilePic = carProfilePic;
        this.profileEmail = profileEmail;
        this.profileToolbar = profileToolbar;
        this.profileUsername = profileUsername;
        this.userProfilePic = userProfilePic;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and then added by hand when attachToParent is true, so a
     * true flag needs a non-null parent.
     */
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks are nested, and id is updated before each lookup, so on failure it names the
     * first absent view. For example, a missing profile_toolbar leaves id at R.id.profile_toolbar
     * and the message ends with that entry.
     */
    public static ActivityUserProfileBinding bind(View rootView) {
        int id = R.id.carProfilePic;
        CircleImageView carProfilePic = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (carProfilePic != null) {
            id = R.id.profile_email;
            TextView profileEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (profileEmail != null) {
                id = R.id.profile_toolbar;
                Toolbar profileToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (profileToolbar != null) {
                    id = R.id.profile_username;
                    TextView profileUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (profileUsername != null) {
                        id = R.id.userProfilePic;
                        ImageView userProfilePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (userProfilePic != null) {
                            // The root is cast to LinearLayout only after all five children have
                            // been found. A root of another type throws ClassCastException here
                            // instead of the missing-view error.
                            return new ActivityUserProfileBinding((LinearLayout) rootView, carProfilePic, profileEmail, profileToolbar, profileUsername, userProfilePic);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into a readable name for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
