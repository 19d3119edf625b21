/*
 * Animation listener for the float ball. When a view property animation ends, it puts the ball
 * view into state 3. Start and cancel events are ignored.
 */
package com.transsion.gamead.proguard;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.transsion.gamead.floatball.FloatBallView;

public final class FloatBallAnimationListener implements ViewPropertyAnimatorListener {
   public final FloatBallView ballView;

   public FloatBallAnimationListener(FloatBallView ballView) {
      this.ballView = ballView;
   }

   @Override
   public final void onAnimationStart(View view) {
   }

   @Override
   public final void onAnimationEnd(View view) {
      this.ballView.setState(3);
   }

   @Override
   public final void onAnimationCancel(View view) {
   }
}
