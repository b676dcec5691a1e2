/*
 * Abstract base for the rocket card binding. It holds the avatar, button text, image and rocket
 * image as final public fields, set once by the constructor. A static inflate() factory builds the
 * binding from the answer book layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

public abstract class RocketCardBindingBase extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final AppCompatImageView avatar;

    public final AppCompatTextView buttonText;

    public final AppCompatImageView image;

    public final AppCompatImageView imageRocket;

    public RocketCardBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView avatar, AppCompatTextView buttonText, AppCompatImageView image
        , AppCompatImageView imageRocket) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.buttonText = buttonText;
        this.image = image;
        this.imageRocket = imageRocket;
    }

    /**
     * Inflates R.layout.fragment_answer_book with a null binding component; the result is returned
     * as this base type, and attachToRoot decides whether the view is added to root.
     */
    public static RocketCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_book, root, attachToRoot, null);
    }

}
