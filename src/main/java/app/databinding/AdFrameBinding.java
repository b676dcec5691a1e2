package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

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
     * While this is nonzero, f() returns true. Only d() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public AdFrameBinding(androidx.databinding.c_2 bindingComponent, View root) {
        // The 2 covers slot 0 plus slot 1.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, sViewsWithIds));
    }

    private AdFrameBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Uses the same lock that d() and f() take.
        synchronized(this) {

                mDirtyFlags = 0x1L;
        }
        l();

    }

    // No bound expressions: running the bindings only clears the dirty flags.
    @Override
    public void d() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
