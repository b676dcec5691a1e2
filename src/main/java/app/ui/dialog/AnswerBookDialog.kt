/*
 * Shows one answer from an AnswerBookEntity as a fragment: onCreateView inflates the layout and
 * logs the fingerprint page event, and onViewCreated fills in the answer text and wires a long
 * press on the fingerprint view and a click on the home button to listeners that hold this dialog.
 * AnswerAnimatorListener reads mBinding later, so it must already be set. On teardown, onFinished
 * runs first, and then animatorSet is cancelled and stripped of its listeners.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AnswerBookBinding
import app.ui.base.BaseFragment
import com.brucebluetool.excelsior.R
import com.alvivio.blue.entity.AnswerBookEntity

class AnswerBookDialog(
    val answerBookEntity: AnswerBookEntity,
    var onFinished: () -> Unit
) : BaseFragment() {

    lateinit var mBinding: AnswerBookBinding

    @JvmField
    var animatorSet: AnimatorSet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here: the fragment manager adds the view to container itself.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_answerbook, container, false)

        eventTracker.logEvent("answerPage_fingerPrint_show")

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        onFinished()

        animatorSet?.cancel()
        animatorSet?.removeAllListeners()

        releaseResources()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.fingerprintView.setOnLongClickListener(AnimatedLongClickListener(this))
        mBinding.homeButton.setOnClickListener(MainPageClickListener(this))

        mBinding.answerText.text = answerBookEntity.text

        playSound("result.mp3")
    }
}
