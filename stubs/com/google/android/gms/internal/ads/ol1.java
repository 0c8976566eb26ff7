/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a task input; g is its name. */
package com.google.android.gms.internal.ads;

public class ol1 {

    public final String g;

    public ol1(String g) {
        this.g = g;
    }
}
