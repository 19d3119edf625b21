/*
 * A plain View that carries an int state for the float ball; setState stores the value without
 * redrawing anything.
 */
package com.transsion.gamead.floatball;

import android.content.Context;
import android.view.View;

public final class FloatBallView extends View {
    /** 3 once the ball's animation has ended. */
    public int state;

    public FloatBallView(Context context) {
        super(context);
    }

    public void setState(int state) {
        this.state = state;
    }
}
