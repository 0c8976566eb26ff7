/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the first
   commit uses: a value type. */
package com.google.android.gms.internal.ads;

public class el1 {
}
