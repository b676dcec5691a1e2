/*
 * Connects the bubble layout's views to data binding. The public constructor has mapBindings()
 * collect the inflated views into an array. The private constructor then passes the typed views to
 * the base class, registers itself on the root and marks itself dirty. requestRebind() leads on to
 * executeBindings(), which only clears the flag. With no variables and no observed fields,
 * mDirtyFlags is the only state, and it is guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.brucebluetool.excelsior.R;

public class BubbleBinding extends BubbleBindingBase {

    /**
     * Gives each view id its slot in the bindings array; slot 0 is not listed here and is cast to
     * the root LinearLayout in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.layout_rocket, 3);
        sViewsWithIds.put(R.id.image_rocket, 4);
        sViewsWithIds.put(R.id.bubble, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    public long mDirtyFlags = -1L;

    public BubbleBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 7 covers slot 0 plus the six ids mapped to slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the base constructor's parameter order: avatar (2), bubble
        // (5), button (6), image (1), imageRocket (4), layoutRocket (3).
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatButton) bindings[6]
                , (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (FrameLayout) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);

        // Shares the lock that executeBindings() and hasPendingBindings() take on this.
        synchronized(this) {

            // The value 1 marks the first bind as pending, so hasPendingBindings() reports true
            // until executeBindings() runs.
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
                // invalidateAll() sets the same flag as the constructor and schedules a rebind
                // again.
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
