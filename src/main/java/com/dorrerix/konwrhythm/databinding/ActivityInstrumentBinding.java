/*
 * Maps the activity_instrument layout onto typed fields under a NestedScrollView root: a change
 * button, two InstrumentLayoutNested panels, a play switch, a top bar and three text views.
 * inflate builds the tree and passes its root to bind. bind resolves the eight children in a fixed
 * order and constructs the binding only when every one is present. The first absent id ends the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.InstrumentLayoutNested;
import com.dorrerix.konwrhythm.record.view.TopBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInstrumentBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, not a ConstraintLayout; both getRoot's return type and the
     * cast in bind depend on this, so changing the layout's root element means updating both.
     */
    public final NestedScrollView rootView;

    public final Button btChange;

    /**
     * leftPanel and rightPanel share a type and differ only by id (left_panel, right_panel), so
     * swapping those ids in the layout would silently swap the fields.
     */
    public final InstrumentLayoutNested leftPanel;

    public final InstrumentLayoutNested rightPanel;

    public final SwitchCompat switchPlay;

    public final TopBar topBar;

    public final TextView tvBpm;

    public final TextView tvCorrection;

    public final TextView tvSync;

    /**
     * Assigns without validation; code that builds a binding directly must supply non-null views
     * itself.
     */
    public ActivityInstrumentBinding(NestedScrollView rootView, Button btChange,
                                     InstrumentLayoutNested leftPanel, InstrumentLayoutNested rightPanel,
                                     SwitchCompat switchPlay, TopBar topBar,
                                     TextView tvBpm, TextView tvCorrection, TextView tvSync) {
        this.rootView = rootView;
        this.btChange = btChange;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.switchPlay = switchPlay;
        this.topBar = topBar;
        this.tvBpm = tvBpm;
        this.tvCorrection = tvCorrection;
        this.tvSync = tvSync;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ActivityInstrumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to parent only on request; a null parent combined with
     * attachToParent true throws at addView.
     */
    public static ActivityInstrumentBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_instrument, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInstrumentBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Checks run in the order bt_change, left_panel, right_panel, switch_play, top_bar,
        // tv_bpm, tv_correction, tv_sync; the reported id is the first missing one in that
        // sequence.
        missingId:
        {
            id = R.id.bt_change;
            Button btChange = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btChange == null) {
                break missingId;
            }

            id = R.id.left_panel;
            InstrumentLayoutNested leftPanel = (InstrumentLayoutNested) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            InstrumentLayoutNested rightPanel = (InstrumentLayoutNested) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.switch_play;
            SwitchCompat switchPlay = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchPlay == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBar topBar = (TopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_bpm;
            TextView tvBpm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBpm == null) {
                break missingId;
            }

            id = R.id.tv_correction;
            TextView tvCorrection = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCorrection == null) {
                break missingId;
            }

            id = R.id.tv_sync;
            TextView tvSync = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSync == null) {
                break missingId;
            }

            return new ActivityInstrumentBinding((NestedScrollView) rootView, btChange, leftPanel,
                    rightPanel, switchPlay, topBar, tvBpm, tvCorrection, tvSync);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
