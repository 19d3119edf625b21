/*
 * A FrameLayout that can take itself off screen: dismiss detaches it from whichever ViewGroup
 * holds it.
 */
package com.transsion.gamead.floatball;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FloatBallSubview extends FrameLayout {
    public FloatBallSubview(Context context) {
        super(context);
    }

    /** Removes the subview from its parent. */
    public void dismiss() {
        // With no parent, or a parent that is not a ViewGroup, nothing happens, so a second
        // dismiss is a no-op.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
