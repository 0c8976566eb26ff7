/* Stand-in for a type of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: an executor; this one runs each task at once. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class x40 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
