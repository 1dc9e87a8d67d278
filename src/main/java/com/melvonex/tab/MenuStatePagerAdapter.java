/*
 * Pager adapter that keeps each Fragment it creates in a list indexed by position and never
 * removes any, since destroyItem does nothing. instantiateItem adds new fragments to a transaction
 * it opens on demand, and finishUpdate commits that transaction and runs it at once.
 * setPrimaryItem turns on menu visibility and the user-visible hint for the page in front and
 * turns them off for the one before. saveState and restoreState store the fragments through the
 * fragment manager so the list can be rebuilt after recreation.
 */
package com.melvonex.tab;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A {@link PagerAdapter} whose pages are Fragments. Created fragments are kept
 * (destroyItem does nothing) and are saved and restored through the fragment manager.
 *
 * <p>
 * Subclasses must implement {@link #createFragment(int)} to provide the Fragment
 * associated with a particular position in the adapter.
 */
public abstract class MenuStatePagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentStatePagerAdapter";
    private static final boolean DEBUG = false;

    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction = null;

    /**
     * Indexed by position and filled only by restoreState; an entry is applied to a newly created
     * fragment before that fragment is added.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    /**
     * Indexed by position, with null gaps for positions not created yet.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment currentPrimary = null;

    public MenuStatePagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment createFragment(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If we already have this item instantiated, there is nothing
        // to do. This can happen when we are restoring the entire pager
        // from its saved state, where the fragment manager has already
        // taken care of restoring the fragments we previously had instantiated.
        if (fragments.size() > position) {
            Fragment f = fragments.get(position);
            if (f != null) {
                return f;
            }
        }

        // One transaction collects every page added during a single update pass and is committed
        // in finishUpdate.
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = createFragment(position);
        if (savedStates.size() > position) {
            Fragment.SavedState fss = savedStates.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        // Pads the list with nulls so set(position) works; e.g. with size 1 and position 3, three
        // nulls are added.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        if (fragment != null) {
            // New pages start hidden; setPrimaryItem turns menu visibility and the hint on for the
            // page in front.
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
            fragments.set(position, fragment);
            if (!fragment.isAdded()) {
                // A fragment that createFragment returns again and that is already added is not
                // added a second time.
                curTransaction.add(container.getId(), fragment);
            }
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimary = fragment;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T getCurrentPrimaryItem() {
        return (T) currentPrimary;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // commitAllowingStateLoss lets the commit proceed even after the host has saved its
            // state, and executePendingTransactions attaches the fragments now rather than on a
            // later pass.
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Returns null when there are neither saved states nor created fragments. Otherwise
        // "states" holds the saved states, and each non-null fragment is stored under "f" plus its
        // position.
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                fragmentManager
                        .putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // "states" does not start with "f", so only fragment keys reach parseInt; e.g.
                // "f3" gives index 3 and pads the list to size 4.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(
                            bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }

                        // Restored fragments start with the menu hidden until setPrimaryItem picks
                        // one.
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    }
                }
            }
        }
    }
}
