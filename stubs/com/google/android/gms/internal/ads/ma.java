/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: n() hands back what it is given. */
package com.google.android.gms.internal.ads;

public final class ma {
    public static Object n(Object value) {
        return value;
    }
}
