package com.elsatec.mobokey.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elsatec.mobokey.fragments.MyCars;
import com.elsatec.mobokey.fragments.SharedByMe;
import com.elsatec.mobokey.fragments.SharedWithMe;

/**
 * Pages of the My Cars tabs: 0 the user's own cars, 1 the cars shared by the user, 2 the cars
 * shared with the user. Only the page on screen is resumed.
 */
public class MyCarsTabAdopter extends FragmentPagerAdapter {
    private int tabCount;

    /**
     * The tab layout rebuilds its tabs from these titles, so they repeat the layout's tab texts.
     */
    private final String[] titles = {"My cars", "Shared", "Received"};

    public MyCarsTabAdopter(@NonNull FragmentManager fm, int tabCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new SharedByMe();
            case 2:
                return new SharedWithMe();
            default:
                return new MyCars();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.length ? titles[position] : null;
    }
}
