/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: the provider of a Context. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class la0 implements cg2 {

    public final Context context;

    public la0(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object c() {
        return a();
    }
}
