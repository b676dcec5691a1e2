/*
 * Connects the rocket menu layout's views to data binding. mapBindings() collects a seven-slot
 * array, and the private constructor passes the six mapped views to the base class. It then tags
 * the root, sets the dirty flag and requests a rebind. executeBindings() has no expressions and
 * only clears the flag, while hasPendingBindings() reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.brucebluetool.excelsior.R;

public class RocketMenuBinding extends RocketMenuBindingBase {

    /**
     * The six ids take slots 1 to 6; slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.layout_rocket, 3);
        sViewsWithIds.put(R.id.image_rocket, 4);
        sViewsWithIds.put(R.id.menu, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    public long mDirtyFlags = -1L;

    public RocketMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are the root at 0 plus ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RocketMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order avatar (2), button (6), image (1), imageRocket (4),
        // layoutRocket (3), menu (5).
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2], (AppCompatButton) bindings[6], (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[4], (FrameLayout) bindings[3], (AppCompatImageView) bindings[5]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);

        // Shares its lock with executeBindings() and hasPendingBindings().
        synchronized(this) {

            // 1 marks the initial bind as pending until executeBindings() resets it.
            mDirtyFlags = 0x1L;
        }
        // Asks for the rebind only after the lock is released.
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
                // Resets the flag to the constructor's value, so bindings count as pending again
                // until the scheduled rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables: nothing is set.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so nothing is stored and false is returned.
        return false;
    }

    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
