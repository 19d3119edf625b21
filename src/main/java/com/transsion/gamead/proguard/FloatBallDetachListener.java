/*
 * Lets FloatBallManager clean up when a watched view leaves its window: detaching calls detach
 * with that view's context, and attaching is ignored.
 */
package com.transsion.gamead.proguard;

import android.view.View;

import com.transsion.gamead.floatball.FloatBallManager;

public final class FloatBallDetachListener implements View.OnAttachStateChangeListener {

    public final FloatBallManager manager;

    public FloatBallDetachListener(FloatBallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onViewAttachedToWindow(View view) {

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        manager.detach(view.getContext());
    }
}
