package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brucebluetool.excelsior.R;

public class AdFrameBinding extends AdFrameBindingBase {

    /**
     * Only ad_frame is mapped, to slot 1. Slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_frame, 1);
    }

    /**
     * While this is nonzero, hasPendingBindings() returns true. Only executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public AdFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 covers slot 0 plus slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AdFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Uses the same lock that executeBindings() and hasPendingBindings() take.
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
