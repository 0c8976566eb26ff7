/*
 * Holds one stage of a chain built on ly1 futures. c, d and e leave this object unchanged and
 * return a new ll1 in which only the result future differs: d passes it and the given function to
 * fy1.k, and e passes it with the delay to fy1.l. a() builds a gl1 task from the input, a name and
 * the result future, registers it through the owner, then adds callbacks on the start future and
 * on the task, both run on y40.f.
 */
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ll1 {
    public final ml1 f;
    public final Object a;
    public final String b;
    public final ly1 c;
    public final List d;
    public final ly1 e;

    public ll1(ml1 owner, Object input, ly1 startFuture, List futures, ly1 resultFuture) {
        this(owner, input, null, startFuture, futures, resultFuture);
    }

    public ll1(ml1 owner, Object input, String name, ly1 startFuture, List futures, ly1 resultFuture) {
        this.f = owner;
        this.a = input;
        this.b = name;
        this.c = startFuture;
        this.d = futures;
        this.e = resultFuture;
    }

    public final ll1 b(ol1 next) {
        return this.f.b(a(), next);
    }

    public final ll1 c(el1 scheduler) {
        return d(new g11(1, scheduler));
    }

    public final ll1 d(qx1 transformFunc) {
        return new ll1(this.f, this.a, this.b, this.c, this.d, fy1.k(this.e, transformFunc, this.f.a));
    }

    public final ll1 e(long delay, TimeUnit timeUnit) {
        return new ll1(this.f, this.a, this.b, this.c, this.d, fy1.l(this.e, delay, timeUnit, this.f.b));
    }

    public final gl1 a() {
        ml1 owner = this.f;
        Object input = this.a;
        String name = this.b;
        // A null name falls back to the input's g field, so the input must then be an ol1.
        String resolvedName = name == null ? ((ol1) input).g : name;
        gl1 task = new gl1(input, resolvedName, this.e);
        owner.c.X(task);
        x40 executor = y40.f;
        this.c.b(new w7(this, 4, task), executor);
        fy1.o(task, new androidx.appcompat.widget.m_2(this, task), executor);
        return task;
    }
}
