/*
 * When DebugConfig.canAddFragment allows the tag, builds a transaction from the activity's
 * fragment manager, passes it R.id.fragment_container, target and tag, and finishes it with the
 * tag stored on it; otherwise nothing happens. The check on h throws IllegalStateException before
 * either field is changed.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.velraro.app.hwear.R;

import common.DebugConfig;

public class FragmentHelper {
    public static void replaceWithBackStack(FragmentActivity activity, String tag, Fragment target) {
        if (DebugConfig.canAddFragment(activity, tag)) {
            FragmentManager fragmentManager = activity.s();
            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
            transaction.e(R.id.fragment_container, target, tag, 1);
            if (!transaction.h) {
                throw new IllegalStateException(
                        "This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.i = tag;
            transaction.i();
        }
    }
}
