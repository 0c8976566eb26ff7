/*
 * Builds an animator that moves a CircularRevealWidget's reveal circle to a given center and end
 * radius. A property animator always drives the widget's RevealInfo toward the end value. On
 * Lollipop and later it runs together with the platform circular reveal clip. That clip starts
 * from the widget's current radius, so the caller must set a RevealInfo first.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealAnimator {

   public static Animator createRevealAnimator(CircularRevealWidget revealView, float centerX, float centerY, float endRadius) {
      Animator propertyAnimator = ObjectAnimator.ofObject(revealView, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         CircularRevealWidget.RevealInfo currentRevealInfo = revealView.getRevealInfo();
         if (currentRevealInfo == null) {
            // Without a current RevealInfo there is no start radius for the platform reveal.
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
         } else {
            // Native circular reveal runs alongside the property animation, starting from the current radius
            Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal((View) revealView, (int) centerX, (int) centerY, currentRevealInfo.radius, endRadius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(propertyAnimator, circularRevealAnimator);
            return animatorSet;
         }
      } else {
         return propertyAnimator;
      }
   }
}
