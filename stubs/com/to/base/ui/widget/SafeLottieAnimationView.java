package com.to.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

/**
 * Stand-in for the maker's SDK safe Lottie view (com.to.base.ui.widget.SafeLottieAnimationView): a
 * LottieAnimationView that logs a file it cannot load or play instead of crashing the app.
 */
public class SafeLottieAnimationView extends LottieAnimationView {

    public SafeLottieAnimationView(Context context) {
        super(context);
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable error) {
                Log.w("SafeLottieAnimationView", "animation failed to load", error);
            }
        });
    }

    /** Plays the animation; a failure while starting is logged. */
    public void playSafely() {
        try {
            playAnimation();
        } catch (RuntimeException e) {
            Log.w("SafeLottieAnimationView", "animation failed to play", e);
        }
    }
}
