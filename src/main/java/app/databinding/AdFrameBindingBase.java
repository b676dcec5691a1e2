/*
 * Abstract base for the ad frame layout's binding: it passes its arguments to ViewDataBinding and
 * keeps the mapped ad FrameLayout in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AdFrameBindingBase extends ViewDataBinding {

    public AdFrameBindingBase(Object bindingComponent, View root, int localFieldCount
        , FrameLayout adFrame) {
        super(bindingComponent, root, localFieldCount);
        this.adFrame = adFrame;
    }
    public final FrameLayout adFrame;

}
