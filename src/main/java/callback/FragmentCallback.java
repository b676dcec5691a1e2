/*
 * Lets one class act as both a LiveData observer and a Kotlin no-argument function. Both entry
 * points lead to onEvent, where the type fixed by the constructor picks the target's action.
 * Observer calls pass the observed Boolean. Function calls pass null, which only the coin branch
 * receives and which it ignores.
 */
package callback;

import androidx.lifecycle.Observer;

import app.decision.AnswerBookFragment;
import app.decision.FlipCoinFragment;
import com.brucebluetool.excelsior.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each constructor fixes type and target: the answer page observes "answered today", the coin
 * page is called each time the coin passes edge-on.
 */
public final class FragmentCallback implements Observer<Boolean>, Function0<Unit> {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Boolean answeredToday) {
        onEvent(answeredToday);
    }

    @Override
    public final Unit invoke() {
        onEvent(null);
        // Function0<Unit> must return a value to Java callers, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }

    private void onEvent(Boolean answeredToday) {
        switch (type) {
            case 0:
                // The cast is unchecked, but type 0 is set only by the AnswerBookFragment
                // constructor, so the target matches. Below, null is treated like false, so an
                // unset value shows the answer-now label.
                AnswerBookFragment answerFragment = (AnswerBookFragment) target;
                // Once answered today, the next answer comes after an ad.
                answerFragment.mBinding.buttonText.setText(Boolean.TRUE.equals(answeredToday)
                        ? R.string.answer_after_ad : R.string.answer_now);
                return;
            default:
                // Every type other than 0 lands here, and only the FlipCoinFragment constructor
                // sets such a type (1).
                FlipCoinFragment coinFragment = (FlipCoinFragment) target;
                coinFragment.toggleCoinFace();
        }
    }

    public FragmentCallback(AnswerBookFragment fragment) {
        this.type = 0;
        this.target = fragment;
    }

    public FragmentCallback(FlipCoinFragment fragment) {
        this.type = 1;
        this.target = fragment;
    }
}
