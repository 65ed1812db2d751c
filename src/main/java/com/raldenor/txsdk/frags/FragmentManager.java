/*
 * Removes every fragment attached to the SDK activity's platform fragment manager in one
 * transaction, through a single shared instance.
 */
package com.raldenor.txsdk.frags;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Build;

import com.raldenor.txsdk.RaldenorSDK;

/**
 * SDK层的界面片段
 */
public class FragmentManager {

    private static final FragmentManager instance = new FragmentManager();

    public static FragmentManager getIns() {
        return instance;
    }

    public void clearFragment() {
        android.app.FragmentManager fm = RaldenorSDK.ins().getActivity().getFragmentManager();
        // getFragments 需要 API 26
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || fm.getFragments().isEmpty()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            ft.remove(fragment);
        }
        // Allowing state loss lets the removal commit even after the activity has saved its state,
        // instead of throwing.
        ft.commitAllowingStateLoss();
    }
}
