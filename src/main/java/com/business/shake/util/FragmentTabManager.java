package com.business.shake.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.business.shake.models.answer.AnswerFragment;
import com.business.shake.models.billboard.BillboardFragment;
import com.business.shake.models.evaluate.EvaluateFragment;
import com.business.shake.models.found.FoundFragment;
import com.business.shake.models.newest.NewestFragment;
import com.business.shake.models.selected.SelectedFragment;

/**
 * Hosts the six main tabs in one container, in MainHelper.tabTitles order. Each tab's fragment is
 * created once, kept under the tag "fragment_tag_" + index, and shown or hidden on switching.
 */
public class FragmentTabManager {
    private static final int TAB_COUNT = 6;

    private final FragmentManager fragmentManager;
    private final int containerId;
    private Fragment currentFragment;

    public FragmentTabManager(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Removes the tab fragments the manager still holds, e.g. ones restored with the activity.
     */
    public void removeAllFragments() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag("fragment_tag_" + i);
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
        }
        // Done at once, so that switchTo no longer finds the removed fragments by their tags.
        fragmentTransaction.commitNow();
        currentFragment = null;
    }

    public void switchTo(int tabId) {
        Fragment fragment = fragmentManager.findFragmentByTag("fragment_tag_" + tabId);
        if (fragment == null) {
            fragment = createFragment(tabId);
        }
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment.isAdded()) {
            fragmentTransaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(containerId, fragment, "fragment_tag_" + tabId);
        }
        currentFragment = fragment;
        fragmentTransaction.commit();
    }

    private Fragment createFragment(int tabId) {
        switch (tabId) {
            case 1:
                return new NewestFragment();
            case 2:
                return new FoundFragment();
            case 3:
                return new AnswerFragment();
            case 4:
                return new EvaluateFragment();
            case 5:
                return new BillboardFragment();
            default:
                return new SelectedFragment();
        }
    }
}
