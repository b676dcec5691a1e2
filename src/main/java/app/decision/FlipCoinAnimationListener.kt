/*
 * When the coin flip animation ends, hands control back to the fragment so it restarts the idle
 * spin.
 */
package app.decision

import android.view.animation.Animation

class FlipCoinAnimationListener(private val owner: FlipCoinFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        owner.startFlipAnimation()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
