/*
 * Abstract base that keeps the bubble layout's avatar, bubble text, button, image and rocket
 * container as final public fields. The constructor sets them once from views that a subclass has
 * already mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BubbleBindingBase extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final AppCompatImageView avatar;

    public final AppCompatTextView bubble;

    public final AppCompatButton button;

    public final AppCompatImageView image;

    public final FrameLayout layoutRocket;

    public BubbleBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView avatar, AppCompatTextView bubble, AppCompatButton button
        , AppCompatImageView image, AppCompatImageView imageRocket, FrameLayout layoutRocket) {
        // localFieldCount is passed straight to ViewDataBinding; BubbleBinding passes 0 because it
        // observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.bubble = bubble;
        this.button = button;
        this.image = image;
        this.layoutRocket = layoutRocket;
    }

}
