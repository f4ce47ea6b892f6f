package com.braviro.study.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 显示 DialogFragment
 */
public class DialogFactory {

    /**
     * Shows dialog under tag. A dialog already shown under the same tag is removed first, so one
     * tag shows one dialog; state loss is allowed because callers may show it from a callback.
     */
    public static void showDialogFragment(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        // A dialog already added cannot be added again, so the call then does nothing.
        if (fragmentManager == null || dialog == null || dialog.isAdded()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment previous = fragmentManager.findFragmentByTag(tag);
        if (previous != null) {
            transaction.remove(previous);
        }
        transaction.add(dialog, tag);
        // The transaction runs later on the main thread, not during this call.
        transaction.commitAllowingStateLoss();
    }
}
