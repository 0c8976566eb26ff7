/*
 * Abstract base declaring three operations and no fields.
 */
package com.google.android.gms.internal.ads;

public abstract class oo0 {
    public abstract vh0 a();

    public abstract sj0 b();

    public abstract zb0 c(rt input, eo0 options);
}
