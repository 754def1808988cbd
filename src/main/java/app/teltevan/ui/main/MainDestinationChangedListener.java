/*
 * Keeps the action bar's up button and the bottom navigation selection in step with the current
 * navigation destination. For a tab destination it records that id as the activity's current tab
 * and hides the up button. For any other destination it shows the up button, then walks the
 * activity's back stack from newest to oldest until it meets a tab, which it records and checks in
 * the bottom navigation menu.
 */
package app.teltevan.ui.main;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public final class MainDestinationChangedListener implements NavController.OnDestinationChangedListener {
    /**
     * Only the first three ids are read, so the array must hold at least three, and each must
     * equal both a destination id and a menu item id.
     */
    public final Integer[] tabIds;
    /**
     * The activity's navController, binding and currentTabId are read and written directly on each
     * change.
     */
    public final MainActivity activity;
    public final androidx.appcompat.app.ActionBar actionBar;

    public MainDestinationChangedListener(Integer[] tabIds, MainActivity activity, androidx.appcompat.app.ActionBar actionBar) {
        this.tabIds = tabIds;
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        Integer[] tabs = this.tabIds;
        boolean isTab = false;
        MainActivity activity = this.activity;
        androidx.appcompat.app.ActionBar actionBar = this.actionBar;
        xh.c_2.a.f("destination changed: " + destination.getId() + ", " + destination.getDisplayName());
        // only the three bottom navigation tabs are checked
        int i11 = 0;
        while (true) {
            if (i11 >= 3) {
                break;
            }
            if (tabs[i11].intValue() == destination.getId()) {
                isTab = true;
                break;
            }
            i11++;
        }
        if (!isTab) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            NavController navController2 = activity.navController;
            // walk back through the back stack until a tab destination is found and select it
            for (NavBackStackEntry entry : kotlin.collections.CollectionsKt.reversed(navController2.getCurrentBackStack().getValue())) {
                NavDestination navDestination = entry.getDestination();
                xh.c_2.a.f("previous destination: " + navDestination.getId() + ", " + navDestination.getDisplayName());
                int i12 = 0;
                while (true) {
                    if (i12 >= 3) {
                        break;
                    }
                    if (tabs[i12].intValue() == navDestination.getId()) {
                        isTab = true;
                        break;
                    }
                    i12++;
                }
                if (isTab) {
                    activity.currentTabId = navDestination.getId();
                    z6.b_2 binding = activity.binding;
                    ((BottomNavigationView) binding.d).getMenu().findItem(navDestination.getId()).setChecked(true);
                    return;
                }
            }
        } else {
            activity.currentTabId = destination.getId();
            // Hiding the up button here undoes the enable done for non-tab destinations.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }
}
