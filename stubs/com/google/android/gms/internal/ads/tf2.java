/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a factory, a provider of what it builds. */
package com.google.android.gms.internal.ads;

public interface tf2 extends cg2 {
}
