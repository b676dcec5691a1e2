/*
 * Runs the coin page. An endless 3 s idle spin starts on every resume. resetCoin, called by the
 * reset and restart actions, plays a one-shot 8 s decelerating flip of 20 or 20.5 turns. When that
 * flip ends, FlipCoinAnimationListener calls startFlipAnimation to return to the idle spin. Both
 * animations start with the head face shown and each carries a FragmentCallback, while
 * toggleCoinFace swaps the drawn face.
 */
package app.decision

import anim.CoinRotateAnimation
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.base.BaseFragment2
import callback.FragmentCallback
import com.brucebluetool.excelsior.R
import app.databinding.CoinButtonBindingBase
import app.ui.dialog.ItemClickListener
import app.ui.dialog.MainPageClickListener

class FlipCoinFragment : BaseFragment2() {

    lateinit var mBinding: CoinButtonBindingBase

    /**
     * 停留时间
     */
    private var resumeTime: Long = 0L

    /**
     * 硬币正反面旋转动画 以正面朝上为默认
     */
    private var flipAnimation: CoinRotateAnimation? = null
    /**
     * Holds the endless idle spin built by startFlipAnimation; both animation fields are created
     * on first use and then reused.
     */
    private var reverseAnimation: CoinRotateAnimation? = null

    /**
     * 是否正面朝上
     */
    private var showingHead = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CoinButtonBindingBase.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The base fragment's player is stopped, released and cleared, so a later view does not
        // reuse a released instance.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        // Stops whichever coin animation is running; onResume restarts the idle spin, not an
        // interrupted flip.
        mBinding.coin.clearAnimation()
        eventTracker.logEvent("CoinPage_leave", "length",
            (System.currentTimeMillis() - resumeTime).toString()
        )
    }

    override fun onResume() {
        super.onResume()
        startFlipAnimation()
        eventTracker.logEvent("CoinPage_show")
        resumeTime = System.currentTimeMillis()
    }

    @SuppressLint("NewApi", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageName = "coin"

        mBinding.button.setOnClickListener(MainPageClickListener(this))
        mBinding.coin.setOnClickListener(ItemClickListener(this))
        mBinding.button.setOnTouchListener(ButtonTouchListener(this))
    }

    /**
     * 切换硬币正反面
     */
    fun toggleCoinFace() {
        // Flips the flag first, then draws the face it now names: head when true, otherwise the
        // flower image.
        showingHead = !showingHead
        mBinding.coin.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                when (showingHead) {
                    true -> R.mipmap.ic_coin_head
                    else -> R.mipmap.ic_coin_flower
                }
            )
        )
    }

    /**
     * 开始旋转硬币
     * 停留在正面
     */
    fun startFlipAnimation() {
        // Any running flip is cancelled and the face is reset to head before the idle spin starts.
        mBinding.coin.clearAnimation()
        showingHead = true
        mBinding.coin.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_coin_head))
        when (reverseAnimation != null) {
            true -> mBinding.coin.startAnimation(reverseAnimation)
            else -> {
                // The pivot is read from the coin's size only when the animation is first built,
                // and it is kept for later runs.
                val centerX: Int = mBinding.coin.width / 2
                val centerY: Int = mBinding.coin.height / 2
                reverseAnimation = CoinRotateAnimation(0.0F, 359.0F, centerX, centerY).apply {
                    interpolator = LinearInterpolator()
                    duration = 3000L
                    fillAfter = false
                    repeatMode = Animation.RESTART
                    repeatCount = Animation.INFINITE
                    callback = FragmentCallback(this@FlipCoinFragment)
                }
                mBinding.coin.startAnimation(reverseAnimation)
            }
        }
    }

    /**
     *重设硬币翻转动画
     */
    fun resetCoin() {
        mBinding.coin.clearAnimation()
        showingHead = true
        mBinding.coin.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_coin_head))
        when (flipAnimation != null) {
            true -> {
                // random() returns 1 to 10, so values 6 to 10, half the draws, add 180 degrees:
                // 7380 is 20.5 turns and 7200 is 20 whole turns.
                val toDegrees = when ((1..10).random() > 5) {
                    true -> 7200F + 180F
                    else -> 7200F
                }
                // The reused animation gets a fresh end angle each time, so every flip draws the
                // outcome again.
                flipAnimation?.fromDegrees = 0F
                flipAnimation?.toDegrees = toDegrees
                mBinding.coin.startAnimation(flipAnimation)
            }
            else -> {
                //硬币旋转的中心点
                val centerX: Int = mBinding.coin.width / 2
                val centerY: Int = mBinding.coin.height / 2
                flipAnimation = CoinRotateAnimation(
                    0F,
                    when ((1..10).random() > 5) {
                        true -> 7200F + 180F
                        else -> 7200F
                    },
                    centerX,
                    centerY
                ).apply {
                    // A factor of 3 makes the spin slow down sharply toward the end of the 8 s
                    // run.
                    interpolator = DecelerateInterpolator(3F)
                    duration = 8000L
                    fillAfter = false
                    repeatCount = 0

                    // Ending this single run triggers startFlipAnimation through the listener,
                    // which returns the coin to the idle spin.
                    setAnimationListener(FlipCoinAnimationListener(this@FlipCoinFragment))

                    callback = FragmentCallback(this@FlipCoinFragment)
                }
                mBinding.coin.startAnimation(flipAnimation)
            }
        }
    }
}
