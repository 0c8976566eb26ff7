/*
 * Picks a reveal mode once, at class load: 2 on Lollipop and later, 1 on older releases.
 */
package app.animation;

import android.os.Build;

public final class RevealModes {

   public static final int revealMode;

   static {
      int strategy;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         strategy = 2;
      } else {
         strategy = 1;
      }

      revealMode = strategy;
   }
}
