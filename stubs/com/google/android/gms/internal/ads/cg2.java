/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a provider. */
package com.google.android.gms.internal.ads;

public interface cg2 {
    Object c();
}
