/*
 * Gives the main screen direct access to its title, previous and next buttons, pager, illustration
 * and guide view. inflate builds activity_main with no parent through the data-binding library.
 * The constructor maps seven slots via sViewsWithIds into the final fields, stores the binding on
 * the root and schedules a pass that only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brucebluetool.excelsior.R;

/**
 * Binds activity_main.xml. Slot 0 is the root FrameLayout; the views follow in slot order.
 */
public class MainActivityBinding extends ViewDataBinding {

    /**
     * The root FrameLayout takes slot 0 without an entry. These six ids fill slots 1 to 6 and must
     * match the casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.previous_button, 2);
        sViewsWithIds.put(R.id.next_button, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.illustration, 5);
        sViewsWithIds.put(R.id.guide_anim, 6);
    }

    public final AppCompatTextView title;

    public final AppCompatButton previousButton;

    public final AppCompatButton nextButton;

    public final ViewPager2 viewPager;

    public final AppCompatImageView illustration;

    public final AppCompatTextView guideAnim;

    public long mDirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (AppCompatTextView) bindings[1];
        this.previousButton = (AppCompatButton) bindings[2];
        this.nextButton = (AppCompatButton) bindings[3];
        // view_pager must be a ViewPager2 in the layout, or this cast throws ClassCastException.
        this.viewPager = (ViewPager2) bindings[4];
        this.illustration = (AppCompatImageView) bindings[5];
        this.guideAnim = (AppCompatTextView) bindings[6];

        ((FrameLayout) bindings[0]).setTag(null);

        // Lets the library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {

            mDirtyFlags = 0x1L;
        }
        // The pass runs later, not inside the constructor.
        requestRebind();

    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attaching, so the root gets no layout params from a parent
        // until the caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, null);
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
                // Back to the single pending bit, so hasPendingBindings returns true until the
                // next pass.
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
