/*
 * Holds the eat-what dialog's food text, three buttons and container. The constructor fills six
 * slots through mapBindings and sViewsWithIds, casts them into the final fields, stores itself on
 * the root and marks one pass pending. The layout holds no data, so the dirty flags are all it
 * tracks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

/**
 * Binds dialog_eatwhat.xml. Slot 0 is the root LinearLayout; the views follow in slot order.
 */
public class EatWhatBinding extends ViewDataBinding {

    /**
     * Slots 1 to 5 here must agree with the casts in the constructor. A view id missing from the
     * layout leaves its slot null.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.food_text, 1);
        sViewsWithIds.put(R.id.primary_button, 2);
        sViewsWithIds.put(R.id.secondary_button, 3);
        sViewsWithIds.put(R.id.home_button, 4);
        sViewsWithIds.put(R.id.view_container, 5);
    }

    public final AppCompatTextView foodText;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton homeButton;

    public final FrameLayout viewContainer;

    public long mDirtyFlags = -1L;

    public EatWhatBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EatWhatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.foodText = (AppCompatTextView) bindings[1];
        this.primaryButton = (AppCompatButton) bindings[2];
        this.secondaryButton = (AppCompatButton) bindings[3];
        this.homeButton = (AppCompatButton) bindings[4];
        this.viewContainer = (FrameLayout) bindings[5];

        ((LinearLayout) bindings[0]).setTag(null);

        // With the binding stored under R.id.dataBinding, a later lookup on the root view finds
        // this object.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {

            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; until it runs, hasPendingBindings
        // reports true.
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
                // Setting the flag back to 0x1 makes the next pass run again.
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
        // False: no change needs a rebind.
        return false;
    }

}
