package com.transsion.gamead.impl;

import android.content.Context;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.proguard.AdFormatTag;

/**
 * A loader that takes over a load that failed, once one is registered in AdProviders.fallback.
 */
public abstract class FallbackAdLoader implements AdFormatTag {
    public abstract void load(Context context, GameAdLoadListener listener);
}
