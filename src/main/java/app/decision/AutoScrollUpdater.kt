package app.decision

import android.animation.ValueAnimator
import com.alvivio.blue.view.MainActivity

/**
 * Each frame drags the pager by the animated value.
 */
class AutoScrollUpdater(private val activity: MainActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val v = animator.animatedValue as Float
        // Drags the pager by the animated amount while a fake drag is running
        with(activity.mBinding.viewPager) {
            if (isFakeDragging) fakeDragBy(v)
        }
    }


}
