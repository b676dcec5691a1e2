/*
 * Connects the coin button layout's views to data binding. mapBindings() fills a five-slot array,
 * and the private constructor passes the typed views to the base class. It then tags the root,
 * marks the binding dirty and requests a rebind. executeBindings() has no expressions, so it only
 * clears the flag under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.brucebluetool.excelsior.R;

public class CoinButtonBinding extends CoinButtonBindingBase {

    /**
     * Slots 1 to 4 hold the ids; slot 0 is reserved for the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.coin, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    /**
     * This starts nonzero. The constructor sets it to 1, and only executeBindings() brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public CoinButtonBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 5 is slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CoinButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 1 and 2 are passed in the base constructor's order: button, coin, image,
        // shadow.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Tags the root with this binding under R.id.dataBinding, so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);

        // Takes the same lock as executeBindings() and hasPendingBindings(), so they never see a
        // half-set flag.
        synchronized(this) {

            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    // No bound expressions: running the bindings only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Re-marks the binding dirty in the same way as the constructor, then schedules
                // another rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables: nothing is set.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
