package app.decision

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import com.alvivio.blue.view.MainActivity

/**
 * Each frame subtracts the animated value from f, scrolls by the whole-pixel part of f - g and
 * keeps the remainder for the next frame.
 */
class AutoScrollUpdater(private val activity: MainActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val v = animator.animatedValue as Float
        // Drags the pager by the animated amount while a fake drag is running
        with(activity.mBinding.viewPager.D) {
            if (b.m) {
                f -= v

                // Compute the number of pixels the event should have moved.
                val offset = Math.round(f - g)
                // E.g. f - g = 3.6 scrolls 4 px, and g grows by 4.
                g += offset

                val now = SystemClock.uptimeMillis()
                // Only the axis matching the pager orientation moves; the other gets 0.
                val mOrientationHorizontal = a.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                val horizontal = if (mOrientationHorizontal) offset else 0
                val vertical = if (mOrientationHorizontal) 0 else offset
                val x = if (mOrientationHorizontal) f else 0f
                val y = if (mOrientationHorizontal) 0f else f
                c.scrollBy(
                    horizontal,
                    vertical
                )
                a(now, MotionEvent.ACTION_MOVE, x, y)
            }

        }
    }


}
