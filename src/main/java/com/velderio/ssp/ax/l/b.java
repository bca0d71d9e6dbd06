package com.velderio.ssp.ax.l;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background executor on which the SDK's requests run.
 */
public class b {
    private static ExecutorService executor;

    public static synchronized ExecutorService a() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
