/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: the shared executors. */
package com.google.android.gms.internal.ads;

public final class y40 {
    public static final x40 a = new x40();
    public static final x40 f = new x40();
}
