/*
 * Abstract base for the coin button binding. It keeps the button and coin views as final public
 * fields and offers an inflate() factory for the flip coin layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

public abstract class CoinButtonBindingBase extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final AppCompatButton button;

    public final AppCompatImageView coin;

    public CoinButtonBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton button, AppCompatImageView coin, AppCompatImageView image
        , AppCompatImageView shadow) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.coin = coin;
    }

    /**
     * Inflates R.layout.fragment_flip_coin through the data binding library with a null binding
     * component; attachToRoot decides whether the new view is added to root.
     */
    public static CoinButtonBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flip_coin, root, attachToRoot, null);
    }

}
