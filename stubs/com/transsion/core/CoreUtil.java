// Stand-in for the outside core library's CoreUtil: it keeps the application context.
package com.transsion.core;

import android.content.Context;

public final class CoreUtil {

    private static Context context;

    private CoreUtil() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        CoreUtil.context = app != null ? app : context;
    }

    public static Context getContext() {
        return context;
    }
}
