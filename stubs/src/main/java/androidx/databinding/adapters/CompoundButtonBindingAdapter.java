/*
 * Stand-in for androidx.databinding:databinding-adapters' CompoundButtonBindingAdapter (not served
 * here): an unchanged state is not set again, so no checked-change listener fires for it.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
