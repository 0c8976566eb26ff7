package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import app.animation.e_2;

public final class CircularRevealAnimator {

   /**
    * On API 21 and above the property animation and the native circular reveal play together in
    * one set; below that only the property animation is returned.
    */
   public static Animator createRevealAnimator(e_2 revealView, float centerX, float centerY, float endRadius) {
      Animator propertyAnimator = ObjectAnimator.ofObject(revealView, e_2.b_2.a, e_2.a_2.b, new e_2.d[]{new e_2.d(centerX, centerY, endRadius)});
      if (Build.VERSION.SDK_INT >= 21) {
         e_2.d currentRevealInfo = revealView.getRevealInfo();
         if (currentRevealInfo == null) {
            // The native reveal needs its start radius from the current reveal info, so a null
            // value fails here.
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
         } else {
            // Native circular reveal runs alongside the property animation, starting from the current radius
            Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal((View) revealView, (int) centerX, (int) centerY, currentRevealInfo.c, endRadius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{propertyAnimator, circularRevealAnimator});
            return animatorSet;
         }
      } else {
         return propertyAnimator;
      }
   }
}
