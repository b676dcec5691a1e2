package app.decision

import android.animation.Animator
import com.alvivio.blue.view.MainActivity

class FakeDragEndListener(private val activity: MainActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    /**
     * Clears b.m and settles the pager only while b.m was set when the animation ended.
     */
    override fun onAnimationEnd(animator: Animator) {
        with(activity.mBinding.viewPager.D) {
            val fakeDragging = b.m
            if (fakeDragging) {
                with(b) {
                    // we have to finish fake dragging here
                    if (f != 1 || fakeDragging) {
                        m = false
                        h()
                        val targetItemDistance = g.c
                        // A zero g.c takes the settle path: c(g.a) only when g.a differs from h,
                        // then d(0) and f(); any other value gets d(2).
                        if (targetItemDistance == 0) {
                            val currentWrapperItem = g.a
                            if (currentWrapperItem != h) c(
                                currentWrapperItem
                            )
                            d(
                                0
                            )
                            f()
                        } else {
                            d(
                                2
                            )
                        }
                    }
                }

                // 获取速度
                val tracker = d
                // Units of 1000 give pixels per second, capped at e.
                tracker.computeCurrentVelocity(1000, e.toFloat())
                val xVel = tracker.xVelocity.toInt()
                val yVel = tracker.yVelocity.toInt()
                // 快滚动
                if (!c.H(xVel, yVel)) {
                    val viewPager = a
                    val snapView = viewPager.A.c(viewPager.w)
                    if (snapView != null) {
                        val snapDistance = viewPager.A.b(
                            viewPager.w,
                            snapView
                        )
                        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                            viewPager.z.h0(snapDistance[0], snapDistance[1])
                        }
                    }
                }


            }

        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}


}
