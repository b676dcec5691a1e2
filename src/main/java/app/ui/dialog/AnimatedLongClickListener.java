/*
 * On a long press, fades the answer-book dialog's title, hint and book image out and fades its
 * answer text in, all at once over two seconds. The listener holds only its owning dialog. It
 * builds a fresh AnimatorSet, stores it in the dialog's animatorSet field, attaches an
 * AnswerAnimatorListener for the same dialog and starts the set.
 */
package app.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.databinding.AnswerBookBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedLongClickListener implements View.OnLongClickListener {
    public final AnswerBookDialog owner;

    @Override
    public final boolean onLongClick(View v) {
        AnswerBookDialog dialog = owner;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Each long press replaces the stored set; an earlier set is not cancelled here, so its
        // animations may still be running.
        dialog.animatorSet = new AnimatorSet();
        AnswerBookBinding binding = dialog.mBinding;
        // mBinding is read again before each view. If it was never set, the Kotlin
        // uninitialized-property exception is thrown and no animation starts.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.titleText, "alpha", 1.0F, 0.0F);
        binding = dialog.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        ObjectAnimator fadeOut2 = ObjectAnimator.ofFloat(binding.hintText, "alpha", 1.0F, 0.0F);
        binding = dialog.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        ObjectAnimator fadeOut3 = ObjectAnimator.ofFloat(binding.bookImage, "alpha", 1.0F, 0.0F);
        binding = dialog.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.answerText, "alpha", 0.0F, 1.0F);
        AnimatorSet set = dialog.animatorSet;
        if (set != null) {
            // The play(...).with(...) chain makes all four animators start together rather than
            // one after another.
            AnimatorSet.Builder builder = set.play(fadeOut);
            if (builder != null) {
                AnimatorSet.Builder builder1 = builder.with(fadeOut2);
                if (builder1 != null) {
                    AnimatorSet.Builder builder2 = builder1.with(fadeOut3);
                    if (builder2 != null) {
                        builder2.with(fadeIn);
                    }
                }
            }
        }

        AnimatorSet set1 = dialog.animatorSet;
        if (set1 != null) {
            // A duration set on the AnimatorSet overrides each child's, so all four animators run
            // for 2000 ms.
            set1.setDuration(2000L);
        }

        AnimatorSet set2 = dialog.animatorSet;
        if (set2 != null) {
            set2.addListener((Animator.AnimatorListener) (new AnswerAnimatorListener(dialog)));
        }

        AnimatorSet set3 = dialog.animatorSet;
        if (set3 != null) {
            set3.start();
        }

        // Returning true consumes the long press, so the view does not also report a normal click
        // for it.
        return true;
    }


    public AnimatedLongClickListener(AnswerBookDialog f) {
        this.owner = f;
    }
}
