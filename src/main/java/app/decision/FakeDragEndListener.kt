package app.decision

import android.animation.Animator
import com.alvivio.blue.view.MainActivity

class FakeDragEndListener(private val activity: MainActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    /**
     * Ends the fake drag, if one is still running, so the pager settles.
     */
    override fun onAnimationEnd(animator: Animator) {
        with(activity.mBinding.viewPager) {
            if (isFakeDragging) endFakeDrag()
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}


}
