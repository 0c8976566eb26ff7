/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a provider that hands on what provider a gives. */
package com.google.android.gms.internal.ads;

public final class x11 implements cg2 {

    public final cg2 a;

    public x11(cg2 a) {
        this.a = a;
    }

    @Override
    public Object c() {
        return a.c();
    }
}
