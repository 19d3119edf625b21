package com.transsion.gamead.floatball;

import android.content.Context;

public final class FloatBallManager {
    public FloatBallView ballView;

    /** Forgets the ball once it has left its window. */
    public void detach(Context context) {
        ballView = null;
    }
}
