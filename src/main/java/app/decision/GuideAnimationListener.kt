/*
 * Reacts only to the end of the main screen's guide animation and reaches the activity's binding
 * for the guide view and the pager. The end starts a 600 ms ValueAnimator from -12 to 12. Its
 * frame updates go to AutoScrollUpdater and its end to FakeDragEndListener, both given the
 * activity.
 */
package app.decision

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import com.alvivio.blue.view.MainActivity

/**
 * When the guide animation ends, hides it and hints at the swipe: the pager is dragged a little
 * towards the next page and back, then settles.
 */
class GuideAnimationListener(private val activity: MainActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        activity.mBinding.guideAnim.visibility = View.GONE
        // beginFakeDrag has to come before the animator's updates drive the pager.
        activity.mBinding.viewPager.beginFakeDrag()
        // Each frame drags by the animated value: first towards the next page, then back.
        ValueAnimator.ofFloat(-12f, 12f).apply {
            duration = 600
            addUpdateListener(AutoScrollUpdater(activity))
            addListener(FakeDragEndListener(activity))
            start()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
