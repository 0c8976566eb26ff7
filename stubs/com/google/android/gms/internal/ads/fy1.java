/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: future helpers. k() and l() give a new future that hands its listeners to the one given; o()
   adds a callback. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class fy1 {

    public static ly1 k(ly1 source, qx1 transform, Executor executor) {
        return source::b;
    }

    public static ly1 l(ly1 source, long delay, TimeUnit timeUnit, ScheduledExecutorService scheduler) {
        return source::b;
    }

    public static void o(ly1 future, Runnable callback, Executor executor) {
        future.b(callback, executor);
    }
}
