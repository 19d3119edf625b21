// Stand-in for the outside common library's HSScopeHelper: database jobs on one background thread.
package com.cloud.sdk.commonutil.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HSScopeHelper {

    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "hs-db");
        thread.setDaemon(true);
        return thread;
    });

    private HSScopeHelper() {
    }

    public static void runDbJob(Runnable job) {
        DB_EXECUTOR.execute(job);
    }
}
