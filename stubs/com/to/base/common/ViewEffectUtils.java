// Stand-in for the maker's SDK view effect helper (com.to.base.common.ViewEffectUtils), which no
// registry serves: apply(view) sets the view breathing, a slow endless grow-and-shrink that draws
// the eye to it.
package com.to.base.common;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/** Effects laid on views to draw attention. */
public final class ViewEffectUtils {

    private ViewEffectUtils() {
    }

    /** Scales the view to 108% and back, every 1.6 s, for as long as it lives. */
    public static void apply(View view) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1f));
        animator.setDuration(1600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
