/*
 * Connects UserProfile's annotated fields and click handlers to its layout. The constructor looks
 * up each view by id, stores it in the matching activity field, and attaches a listener that
 * forwards clicks to the matching method. The clickable views are also kept here so unbind can
 * remove their listeners and null every field; a second unbind throws.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class UserProfile_ViewBinding implements Unbinder {
    private UserProfile target;

    private View passwordChangeClickView;

    private View changeUsernameClickView;

    private View logoutClickView;

    public UserProfile_ViewBinding(UserProfile target) {
        // Uses the window's decor view as the search root, so the layout must already be set, as
        // onCreate does with setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public UserProfile_ViewBinding(final UserProfile target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'toolbar'", Toolbar.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.profile_username, "field 'username'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'email'", TextView.class);
        // findRequiredView fails with the quoted description when the id is not in the inflated
        // layout.
        View view = Utils.findRequiredView(source, R.id.userProfile_passwordChange, "field 'changePassword' and method 'changePasswordClick'");
        target.changePassword = Utils.castView(view, R.id.userProfile_passwordChange, "field 'changePassword'", Button.class);
        passwordChangeClickView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first one is
        // handled, so one quick double press does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePasswordClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.changeUsername, "field 'changeUsername' and method 'changeUsernameClick'");
        target.changeUsername = Utils.castView(view, R.id.changeUsername, "field 'changeUsername'", Button.class);
        changeUsernameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeUsernameClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'logoutBtn' and method 'logoutClick'");
        target.logoutBtn = Utils.castView(view, R.id.btn_logout, "field 'logoutBtn'", Button.class);
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserProfile target = this.target;
        // target doubles as the "still bound" flag; it is cleared first, so a repeated unbind
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.username = null;
        target.email = null;
        target.changePassword = null;
        target.changeUsername = null;
        target.logoutBtn = null;

        passwordChangeClickView.setOnClickListener(null);
        passwordChangeClickView = null;
        changeUsernameClickView.setOnClickListener(null);
        changeUsernameClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
    }
}
