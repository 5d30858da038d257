/*
 * Binds a load-state footer row: a LinearLayout root with a ProgressBar and a TextView. inflate
 * creates it from a layout resource and defers to bind, which requires both children and throws
 * naming the first one it cannot find.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadStateFooterViewItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView textView;

    public LoadStateFooterViewItemBinding(LinearLayout linearLayout, ProgressBar progressBar, TextView textView) {
        this.rootView = linearLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LoadStateFooterViewItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LoadStateFooterViewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup only supplies layout params here; the row is added to it afterwards only when
        // z is true.
        View inflate = layoutInflater.inflate(2131558588, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LoadStateFooterViewItemBinding bind(View view) {
        // The ProgressBar is checked first, so if both children are missing the message names the
        // progress bar's id.
        int i = 2131362676;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362676);
        if (progressBar != null) {
            i = 2131363142;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363142);
            if (textView != null) {
                // Both children are non-null at this point, and the fields are final, so the
                // binding keeps pointing at these same views.
                return new LoadStateFooterViewItemBinding((LinearLayout) view, progressBar, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
