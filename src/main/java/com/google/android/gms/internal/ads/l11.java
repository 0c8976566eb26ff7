/*
 * Builds a new k11 on each call to c() from the five stored providers. It takes a Context from the
 * first, a config from the second and a source from the third, then passes 3 and that source into
 * a new ub. It adds an ArrayDeque and an nm1 from the last two, plus y40.a and a new ea.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayDeque;

public final class l11 implements tf2 {
    public final cg2 a;
    public final cg2 b;
    public final cg2 c;
    public final cg2 d;
    public final cg2 e;

    public l11(la0 contextProvider, ta0 configProvider, x11 sourceProvider, cg2 dequeProvider, cg2 trackerProvider) {
        this.a = contextProvider;
        this.b = configProvider;
        this.c = sourceProvider;
        this.d = dequeProvider;
        this.e = trackerProvider;
    }

    @Override
    public final Object c() {
        Context context = ((la0) this.a).a();
        x40 executor = y40.a;
        ma.n(executor);
        ea created = new ea();
        ha0 config = (ha0) ((ta0) this.b).a.c();
        ma.n(config);
        k00 source = ((bb0) ((x11) this.c).a).c();
        ub wrapped = new ub(3, source);
        ArrayDeque deque = (ArrayDeque) this.d.c();
        nm1 tracker = (nm1) this.e.c();
        return new k11(context, executor, created, config, wrapped, deque, tracker);
    }
}
