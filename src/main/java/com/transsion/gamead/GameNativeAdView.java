package com.transsion.gamead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view the game places for a native ad; the ad fills the views its binder names.
 */
public class GameNativeAdView extends FrameLayout {
    public GameNativeAdView(Context context) {
        super(context);
    }

    public GameNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
