/*
 * Contract for ad objects: initialize with a Context, pause, destroy.
 */
package com.transsion.gamead.proguard;

import android.content.Context;

public interface AdLifecycle {
    void init(Context context);

    void pause();

    void destroy();
}
