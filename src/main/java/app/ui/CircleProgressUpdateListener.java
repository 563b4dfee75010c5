/*
 * Animator listener that copies a CircleProgress's animated fraction into it, multiplies the
 * fraction by its maxProgress to get animatedProgress, then redraws it.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.velraro.watch.view.CircleProgress;

public class CircleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final CircleProgress progress;

    public CircleProgressUpdateListener(CircleProgress progress)
    {
        this.progress = progress;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation)
    {
        // The cast unboxes a Float, so the animator must produce float values. An int animator
        // would throw ClassCastException. For example, fraction 0.25 with maxProgress 200 gives
        // 50.
        progress.animatedFraction = (float)animation.getAnimatedValue();
        progress.animatedProgress = progress.animatedFraction * progress.maxProgress;
        progress.invalidate();
    }
}
