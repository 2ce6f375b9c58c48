package com.lib.common.listener;

import android.animation.Animator;

/** An animator listener for those that only want each repeat of the animation. */
public abstract class AnimationRepeatListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public abstract void onAnimationRepeat(Animator animation);
}
