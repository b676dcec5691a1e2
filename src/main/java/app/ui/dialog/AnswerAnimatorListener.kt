/*
 * Drives the answer reveal of an AnswerBookDialog through the animation's start and end callbacks,
 * reaching into the dialog's binding, sound player, event tracker and host activity.
 */
package app.ui.dialog

import android.animation.Animator
import android.view.View

class AnswerAnimatorListener(
    private val owner: AnswerBookDialog
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        owner.playSound("answer_result.mp3")
        owner.mBinding.answerText.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {
        owner.mBinding.run {
            hintView.visibility = View.GONE
            tipView.visibility = View.GONE
            fingerprintView.visibility = View.GONE
            homeButton.visibility = View.VISIBLE
        }

        owner.eventTracker.logEvent("answerPage_result_show")

        // The banner view is handed to the callback and appended to the dialog's view container.
        owner.mainActivity().runWithBannerAd {
            owner.mBinding.viewContainer.addView(it)
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

}
