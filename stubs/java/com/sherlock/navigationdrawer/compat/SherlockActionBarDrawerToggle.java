/** Stand-in for the SherlockNavigationDrawer toggle: the ActionBarSherlock home button opens and closes the drawer, and the home button follows the drawer state. */
package com.sherlock.navigationdrawer.compat;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.actionbarsherlock.app.SherlockActivity;

public class SherlockActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public SherlockActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
                                         int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    /** Puts the home button in step with the drawer (enabled as "up", described as open/close). */
    public void syncState() {
        com.actionbarsherlock.app.ActionBar bar = null;
        if (activity instanceof SherlockActivity) {
            try {
                bar = ((SherlockActivity) activity).getSupportActionBar();
            } catch (RuntimeException e) {
                // the screen has no Sherlock action bar (its theme has none)
            }
        }
        if (bar != null) {
            bar.setHomeButtonEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
        }
        if (drawerLayout != null) {
            boolean open = drawerLayout.isDrawerOpen(GravityCompat.START);
            int desc = open ? closeDrawerContentDescRes : openDrawerContentDescRes;
            if (desc != 0) {
                drawerLayout.setContentDescription(activity.getString(desc));
            }
        }
    }

    /** Home opens or closes the drawer and reports the click as handled. */
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home && drawerLayout != null) {
            if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
