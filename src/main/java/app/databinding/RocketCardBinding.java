/*
 * Connects the rocket card layout's views to data binding. mapBindings() fills a five-slot array,
 * and the private constructor casts the slots to the base class's view fields. It then registers
 * the binding on the root and marks it dirty before requesting a rebind. Because nothing is bound,
 * executeBindings() only clears mDirtyFlags, and hasPendingBindings() checks that same flag under
 * this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.brucebluetool.excelsior.R;

public class RocketCardBinding extends RocketCardBindingBase {

    /**
     * Ids take slots 1 to 4; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.image_rocket, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public long mDirtyFlags = -1L;

    public RocketCardBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 5 is the root slot plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RocketCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, mapped from R.id.button, is cast to AppCompatTextView and becomes buttonText;
        // slots 2, 1 and 3 become avatar, image and imageRocket.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {

            // Marks the first bind as pending; before this line the field holds -1, which also
            // reads as pending.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the later executeBindings() can take the lock freely.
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
        // No variable ids are accepted, so every call reports false.
        return false;
    }

    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
