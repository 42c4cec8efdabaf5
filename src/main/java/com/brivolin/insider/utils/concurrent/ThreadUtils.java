/*
 * Lets code run work on the Android main thread and gives pool threads readable names.
 * runOnUiThread compares the caller's looper with the main looper. It runs inline when they match
 * and otherwise posts to a Handler bound to the main looper, which each instance creates once.
 */
package com.brivolin.insider.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThreadUtils {

    /**
     * Bound to the main looper when it is constructed, so posted runnables run on the main thread
     * whichever thread built this object.
     */
    private final Handler _mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ThreadUtils() {
    }

    /** Runs at once on the main thread; from any other thread, posts to it. */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            _mainHandler.post(runnable);
        }
    }

    public static ThreadFactory getNamedThreadFactory(final String name) {
        return new ThreadFactory() {
            private final AtomicInteger _count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                // Each factory keeps its own counter starting from 1, so a factory named "io"
                // yields io-1, io-2 and so on. The atomic increment keeps the numbers distinct
                // when threads are created concurrently.
                return new Thread(runnable, name + "-" + _count.incrementAndGet());
            }
        };
    }
}
