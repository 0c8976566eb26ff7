/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: the owner of ll1 chains: a its executor, b its scheduled executor, c its task observer;
   b() starts a chain that follows a task. */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ml1 {

    public final Executor a;
    public final ScheduledExecutorService b;
    public final TaskObserver c;

    public ml1(Executor a, ScheduledExecutorService b, TaskObserver c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public ll1 b(gl1 task, ol1 next) {
        return new ll1(this, next, task, Collections.emptyList(), task);
    }
}
