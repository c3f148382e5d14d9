/*
 * Switches one container between fragments registered under int keys and keeps each instance alive
 * once it exists. addFragmentToCache only records a class. setCurrentFragment builds one
 * transaction that hides every other live fragment and then either adds the chosen one under a tag
 * made from its key or shows it again. setUp must run first, because both the transaction and the
 * tag lookup use the FragmentManager it stores.
 */
package com.pelritec.lib_common.utils;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one fragment per key in a container; each is created on first use, then hidden and shown.
 */
public class FragmentCacheManager {

    private FragmentManager fragmentManager;
    private int containerId;
    private final SparseArray<Class<? extends Fragment>> classes = new SparseArray<>();
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Stays -1 until the first switch, so the first call for any registered key goes ahead.
     */
    private int currentKey = -1;

    public void setUp(FragmentActivity activity, int containerId) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    public void setUp(Fragment fragment, int containerId) {
        this.fragmentManager = fragment.getChildFragmentManager();
        this.containerId = containerId;
    }

    public void addFragmentToCache(int key, Class<? extends Fragment> clazz) {
        classes.put(key, clazz);
    }

    public void setCurrentFragment(int key) {
        Class<? extends Fragment> clazz = classes.get(key);
        // An unregistered key, or the key already on screen, leaves the container and currentKey
        // unchanged.
        if (clazz == null || key == currentKey) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < classes.size(); i++) {
            // Going through getFragment also finds fragments that were restored under their tags,
            // so those get hidden too.
            Fragment other = getFragment(classes.keyAt(i));
            if (other != null && classes.keyAt(i) != key) {
                transaction.hide(other);
            }
        }
        Fragment fragment = getFragment(key);
        if (fragment == null) {
            // The fragment is created through the manager's FragmentFactory from the registered
            // class. Its tag from tag() lets getFragment find it again after the host is
            // recreated.
            fragment = fragmentManager.getFragmentFactory().instantiate(clazz.getClassLoader(), clazz.getName());
            fragments.put(key, fragment);
            transaction.add(containerId, fragment, tag(key));
        } else {
            transaction.show(fragment);
        }
        // Allowing state loss means a switch made after the host has saved its state still commits
        // instead of throwing.
        transaction.commitAllowingStateLoss();
        currentKey = key;
    }

    private Fragment getFragment(int key) {
        Fragment fragment = fragments.get(key);
        if (fragment == null) {
            // restored by the FragmentManager after the host was recreated
            fragment = fragmentManager.findFragmentByTag(tag(key));
            if (fragment != null) {
                fragments.put(key, fragment);
            }
        }
        return fragment;
    }

    private String tag(int key) {
        return "fragment_cache_" + key;
    }
}
