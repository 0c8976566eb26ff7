/* Stand-in for a type of the ads SDK (not served here), under a name of its own:
   the type of ml1's field c, which is told of each task that starts. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class TaskObserver {

    public final List<gl1> tasks = new ArrayList<>();

    public void X(gl1 task) {
        tasks.add(task);
    }
}
