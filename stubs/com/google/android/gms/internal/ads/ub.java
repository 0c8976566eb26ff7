/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: holds a code and a k00. */
package com.google.android.gms.internal.ads;

public final class ub {

    public final int a;
    public final k00 b;

    public ub(int a, k00 b) {
        this.a = a;
        this.b = b;
    }
}
