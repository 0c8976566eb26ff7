/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a listener that holds what it is given. */
package com.google.android.gms.internal.ads;

public final class w7 implements Runnable {

    public final Object a;
    public final int b;
    public final Object c;

    public w7(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
