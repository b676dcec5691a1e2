/*
 * Connects the feedback stars layout's views to data binding. mapBindings() collects a nine-slot
 * view array, and the private constructor casts each slot to its view type and passes it to the
 * base class. It then registers the binding on the root, sets the dirty flag to 1 and requests a
 * rebind. With no variables or observed fields, executeBindings() only resets the flag to 0, and
 * hasPendingBindings() reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brucebluetool.excelsior.R;

public class FeedbackStarsBinding extends FeedbackStarsBindingBase {

    /**
     * Ids fill slots 1 to 8 in order: background, content, five stars, submit text; slot 0 holds
     * the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.star1, 3);
        sViewsWithIds.put(R.id.star2, 4);
        sViewsWithIds.put(R.id.star3, 5);
        sViewsWithIds.put(R.id.star4, 6);
        sViewsWithIds.put(R.id.star5, 7);
        sViewsWithIds.put(R.id.submit_text, 8);
    }

    /**
     * Any nonzero value means bindings are pending. The constructor sets it to 1, and executeBindings() resets
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public FeedbackStarsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FeedbackStarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the ids above one to one: background (1) through submit text (8),
        // with star1 to star5 at slots 3 to 7.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1], (TextView) bindings[2], (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7],(TextView) bindings[8]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);

        // Uses the same lock that executeBindings() and hasPendingBindings() take.
        synchronized(this) {

            // The value 1 marks the initial bind as pending until executeBindings() runs.
            mDirtyFlags = 0x1L;
        }
        // requestRebind() runs after the lock is released, so the scheduled executeBindings() can
        // take the lock without waiting.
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
                // This is the same dirty-then-rebind sequence as the constructor, so all bindings
                // count as pending again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables: nothing is set.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that variableId is not a variable of this layout.
        return false;
    }

    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
