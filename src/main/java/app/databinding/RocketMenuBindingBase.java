/*
 * Abstract base for the rocket menu binding. It keeps the six mapped views (avatar, button, image,
 * rocket image, rocket container and menu icon) as final public fields assigned in the
 * constructor. A static inflate() factory builds the binding from the eat-what layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

public abstract class RocketMenuBindingBase extends ViewDataBinding {

    /**
     * NONE is fixed at 0 in the static block.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final AppCompatImageView avatar;

    public final AppCompatButton button;

    public final AppCompatImageView image;

    public final AppCompatImageView imageRocket;

    public final FrameLayout layoutRocket;

    public final AppCompatImageView menu;

    public RocketMenuBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView avatar, AppCompatButton button, AppCompatImageView image
        , AppCompatImageView imageRocket, FrameLayout layoutRocket, AppCompatImageView menu) {
        // The super call runs first, then each view argument is stored unchanged in its field.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.button = button;
        this.image = image;
        this.imageRocket = imageRocket;
        this.layoutRocket = layoutRocket;
        this.menu = menu;
    }

    /**
     * Inflates R.layout.fragment_eat_what through ViewDataBinding with no binding component;
     * attachToRoot controls whether the inflated view is added to root.
     */
    public static RocketMenuBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eat_what, root, attachToRoot, null);
    }

}
