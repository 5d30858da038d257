// Stand-in for RangeSeekBar (Jay-Goo/RangeSeekBar, not served): the view that item_upload_practise
// inflates; no code calls a member of it, so it only draws nothing.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
