/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a transform that holds a code and a scheduler. */
package com.google.android.gms.internal.ads;

public final class g11 implements qx1 {

    public final int a;
    public final el1 b;

    public g11(int a, el1 b) {
        this.a = a;
        this.b = b;
    }
}
