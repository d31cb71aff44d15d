package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

/**
 * The app's own binding adapters: visibility, enabled and selected state from a boolean.
 */
public class ViewBindingAdapter {

    /** true shows the view, false removes it from the layout (GONE). */
    public static void visibleGone(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
