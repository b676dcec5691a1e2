/*
 * Binds a layout whose only mapped view is its root LinearLayout, so the binding exposes no view
 * fields. Construction maps one slot with no id table, tags the root with this binding and
 * schedules a pass that just clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

/**
 * Binds dialog_eatwhat_enjoy.xml. Slot 0 is the root LinearLayout; the views follow in slot order.
 */
public class EatWhatEnjoyBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public EatWhatEnjoyBinding(DataBindingComponent bindingComponent, View root) {
        // One slot for the root. The two trailing nulls mean no included layouts and no ids to
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private EatWhatEnjoyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {

            // The flag goes from -1 to 0x1, so exactly one pass is pending after construction.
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
        // Always false, since this layout has no variables.
        return false;
    }

    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
