/*
 * Runs CacheRequests on a shared cached thread pool and hands each result to a ResponseCallback
 * along with the caller's request id, so one callback can tell several requests apart. Callbacks
 * run on the pool thread, not on the caller's thread.
 */
package com.tortenex.http;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class AsyncRequester {
    private static AsyncRequester instance = null;
    private static ThreadPoolExecutor executor = null;

    public static synchronized AsyncRequester getInstance() {
        if (executor == null) {
            executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        }
        return instance == null ? (instance = new AsyncRequester()) : instance;
    }

    public void submit(final CacheRequest request, final ResponseCallback callback, final int requestId) {
        if (executor == null) {
            executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String rawData = RequestExecutor.execute(request);
                    callback.onSuccess(rawData, requestId);

                } catch (Exception e) {
                    callback.onError(requestId, e);
                    e.printStackTrace();
                }
            }
        });

    }
}
