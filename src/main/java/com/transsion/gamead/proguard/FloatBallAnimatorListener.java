/*
 * Dismisses a float-ball subview once a view animation stops. Both a normal end and a cancellation
 * call dismiss(), so the subview goes even when the animation is cut short, and the start does
 * nothing.
 */
package com.transsion.gamead.proguard;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.transsion.gamead.floatball.FloatBallSubview;

public final class FloatBallAnimatorListener implements ViewPropertyAnimatorListener {

    public final FloatBallSubview subview;

    public FloatBallAnimatorListener(FloatBallSubview subview) {
        this.subview = subview;
    }

    @Override
    public void onAnimationStart(View view) { }

    @Override
    public void onAnimationEnd(View view) {
        subview.dismiss();
    }

    @Override
    public void onAnimationCancel(View view) {
        subview.dismiss();
    }
}
