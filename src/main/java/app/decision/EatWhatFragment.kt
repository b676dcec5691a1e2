/*
 * Drives the eat page: three looping animations in one set, paused and resumed with the fragment,
 * plus page-show and dwell-time events. Taps on the button and the menu go to EatWhatClickListener
 * with indices 0 and 1. Taps on the image go to MainPageClickListener, and touches on the button
 * go to ButtonTouchListener.
 */
package app.decision

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.base.BaseFragment2
import app.databinding.RocketMenuBindingBase
import app.ui.dialog.MainPageClickListener

class EatWhatFragment : BaseFragment2() {

    /**
     * Null until onViewCreated, so the pause and resume calls do nothing before the view exists.
     */
    private var animatorSet: AnimatorSet? = null

    lateinit var mBinding: RocketMenuBindingBase

    /**
     *停留在界面的时间
     */
    private var resumeTime: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RocketMenuBindingBase.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        animatorSet?.pause()
        // Elapsed milliseconds since the last onResume, sent as the length parameter.
        eventTracker.logEvent("eatPage_leave", "length",
            (System.currentTimeMillis() - resumeTime).toString()
        )
    }

    override fun onResume() {
        super.onResume()
        animatorSet?.resume()
        eventTracker.logEvent("eatPage_show")
        // Set after the show event is logged; onPause subtracts it to get the dwell time.
        resumeTime = System.currentTimeMillis()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageName = "eat"

        mBinding.image.setOnClickListener(MainPageClickListener(this))
        // The same listener class is used with index 0 for the button and index 1 for the menu.
        mBinding.button.setOnClickListener(EatWhatClickListener(this, 0))
        mBinding.button.setOnTouchListener(ButtonTouchListener(this))
        mBinding.menu.setOnClickListener(EatWhatClickListener(this, 1))

        // 初始化动画
        val rotateAnimation = ObjectAnimator.ofFloat(mBinding.imageRocket, "rotation", 0f, 360f).apply {
            // Each loop here runs at twice the speed of the answer page's matching animation, for
            // example 8 s per turn instead of 16 s.
            setDuration(8000L)
            setRepeatMode(ValueAnimator.RESTART)
            setRepeatCount(ValueAnimator.INFINITE)
            setInterpolator(LinearInterpolator())
        }

        val rotateRocketAnimation = ObjectAnimator.ofFloat(
            mBinding.image,
            "rotation",
            0f,
            360f
        ).apply {
            setDuration(20000L)
            setRepeatMode(ValueAnimator.RESTART)
            setRepeatCount(ValueAnimator.INFINITE)
            setInterpolator(LinearInterpolator())
        }

        val avatarAnimation = ObjectAnimator.ofFloat(
            mBinding.avatar,
            "translationY",
            -10f,
            10f
        ).apply {
            // REVERSE moves the avatar from -10 to 10 in 1.5 s and back again, a 3 s bob.
            setDuration(1500L)
            setRepeatMode(ValueAnimator.REVERSE)
            setRepeatCount(ValueAnimator.INFINITE)
        }

        animatorSet = AnimatorSet()
        animatorSet?.play(rotateAnimation)?.with(rotateRocketAnimation)?.with(avatarAnimation)
        animatorSet?.start()
    }
}
