/*
 * Base type for the rating dialog's binding: subclasses pass the mapped views up, and this class
 * keeps them in final fields. inflate goes through the data-binding library, which builds the
 * binding registered for dialog_score.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

/**
 * Holds the rating dialog's stars, thanks text and submit button, each set once in the constructor.
 */
public abstract class FeedbackStarsBindingBase extends ViewDataBinding {

    public final AppCompatImageView star1;

    public final AppCompatImageView star2;

    public final AppCompatImageView star3;

    public final AppCompatImageView star4;

    public final AppCompatImageView star5;

    public final TextView thanksText;

    public final TextView submitButton;

    /**
     * content is stored as thanksText, and submitText is stored as submitButton.
     */
    public FeedbackStarsBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout background, TextView content, AppCompatImageView star1
        , AppCompatImageView star2, AppCompatImageView star3, AppCompatImageView star4
        , AppCompatImageView star5, TextView submitText) {
        super(bindingComponent, root, localFieldCount);
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.thanksText = content;
        this.submitButton = submitText;
    }

    public static FeedbackStarsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this base type, so the binding built for dialog_score must extend
        // it. attachToRoot follows LayoutInflater: true adds the dialog view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_score, root, attachToRoot, null);
    }

}
