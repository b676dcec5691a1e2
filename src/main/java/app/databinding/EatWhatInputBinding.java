/*
 * Gives the eat-what input dialog direct access to its food input field and two buttons.
 * Construction maps four slots with sViewsWithIds, casts them into the fields, tags the root and
 * schedules a pass. invalidateAll marks one pass pending again, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

/**
 * Binds dialog_eatwhat_input.xml. Slot 0 is the root LinearLayout; the views follow in slot order.
 */
public class EatWhatInputBinding extends ViewDataBinding {

    /**
     * The root has no entry because it always takes slot 0, so mapped views start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.food_input, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.home_button, 3);
    }

    public final AppCompatEditText foodInput;

    public final AppCompatButton confirmButton;

    public final AppCompatButton homeButton;

    public long mDirtyFlags = -1L;

    public EatWhatInputBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus food_input, confirm_button and home_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EatWhatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.foodInput = (AppCompatEditText) bindings[1];
        this.confirmButton = (AppCompatButton) bindings[2];
        // A view of another type under these ids would make these casts throw ClassCastException.
        this.homeButton = (AppCompatButton) bindings[3];

        ((LinearLayout) bindings[0]).setTag(null);

        // Later lookups from the root view find this binding through this tag.
        root.setTag(R.id.dataBinding, this);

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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass pending again even if one has already run.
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
