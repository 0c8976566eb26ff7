/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: the provider of a k00. */
package com.google.android.gms.internal.ads;

public final class bb0 implements cg2 {

    public final k00 value;

    public bb0(k00 value) {
        this.value = value;
    }

    @Override
    public k00 c() {
        return value;
    }
}
