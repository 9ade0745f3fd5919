// Stand-in for AndroidViewAnimations' YoYo: plays a technique with the framework's animators.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class YoYo {

    public interface AnimatorCallback {
        void call(Animator animator);
    }

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {
        /**
         * The duration falls back to the framework animator's default of 300 ms, while the
         * library's YoYo defaults to 1000 ms.
         */
        private final ObjectAnimator animator = new ObjectAnimator();

        AnimationComposer(Techniques technique) {
            // Only one property is animated, while many of the library's techniques animate
            // several properties at once.
            animator.setPropertyName(technique.property);
            animator.setFloatValues(technique.values);
        }

        public AnimationComposer duration(long duration) {
            animator.setDuration(duration);
            return this;
        }

        /** -1 repeats until stopped. */
        public AnimationComposer repeat(int times) {
            animator.setRepeatCount(times);
            return this;
        }

        public AnimationComposer onEnd(AnimatorCallback callback) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.call(animation);
                }
            });
            return this;
        }

        public YoYoString playOn(View target) {
            animator.setTarget(target);
            animator.start();
            return new YoYoString(animator);
        }
    }

    public static class YoYoString {
        private final Animator animator;

        YoYoString(Animator animator) {
            this.animator = animator;
        }

        public void stop() {
            // The animator is only cancelled, while the library's stop() also resets the target
            // view's animated properties by default.
            animator.cancel();
        }
    }
}
