/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: the product of l11, holding what it is given. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayDeque;

public final class k11 {

    public final Context a;
    public final x40 b;
    public final ea c;
    public final ha0 d;
    public final ub e;
    public final ArrayDeque f;
    public final nm1 g;

    public k11(Context a, x40 b, ea c, ha0 d, ub e, ArrayDeque f, nm1 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
