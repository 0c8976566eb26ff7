/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a value type. */
package com.google.android.gms.internal.ads;

public class ha0 {
}
