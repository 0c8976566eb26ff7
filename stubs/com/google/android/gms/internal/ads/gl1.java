/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a named task over a result future. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class gl1 implements ly1 {

    public final Object a;
    public final String b;
    public final ly1 c;

    public gl1(Object a, String b, ly1 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void b(Runnable listener, Executor executor) {
        c.b(listener, executor);
    }
}
