/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: a future; b() adds a listener that runs on an executor. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface ly1 {
    void b(Runnable listener, Executor executor);
}
