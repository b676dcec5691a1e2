/*
 * Holds direct references to the views of the answer-book dialog. The constructor walks the
 * inflated tree once with mapBindings, which uses sViewsWithIds to drop each view into its slot.
 * It then casts the slots into the final fields, tags the root with this binding and schedules a
 * first pass. The layout binds no data, so the dirty flags are its only state.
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
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

/**
 * Binds dialog_answerbook.xml. Slot 0 is the root LinearLayout; the views follow in slot order.
 */
public class AnswerBookBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot. Each slot must be below 10, the size passed to mapBindings,
     * and must match the cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.book_image, 3);
        sViewsWithIds.put(R.id.answer_text, 4);
        sViewsWithIds.put(R.id.tip_view, 5);
        sViewsWithIds.put(R.id.hint_view, 6);
        sViewsWithIds.put(R.id.fingerprint_view, 7);
        sViewsWithIds.put(R.id.home_button, 8);
        sViewsWithIds.put(R.id.view_container, 9);
    }

    public final AppCompatTextView titleText;

    public final AppCompatTextView hintText;

    public final AppCompatImageView bookImage;

    public final AppCompatTextView answerText;

    public final AppCompatTextView tipView;

    public final AppCompatTextView hintView;

    public final AppCompatImageView fingerprintView;

    public final AppCompatButton homeButton;

    public final FrameLayout viewContainer;

    public long mDirtyFlags = -1L;

    public AnswerBookBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root in slot 0 plus nine mapped views. The null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AnswerBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (AppCompatTextView) bindings[1];
        this.hintText = (AppCompatTextView) bindings[2];
        this.bookImage = (AppCompatImageView) bindings[3];
        this.answerText = (AppCompatTextView) bindings[4];
        this.tipView = (AppCompatTextView) bindings[5];
        this.hintView = (AppCompatTextView) bindings[6];
        this.fingerprintView = (AppCompatImageView) bindings[7];
        this.homeButton = (AppCompatButton) bindings[8];
        this.viewContainer = (FrameLayout) bindings[9];

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores the binding on the root under R.id.dataBinding, so the library can find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {

            // The flags start at -1 and are set to the single bit 0x1 here, so hasPendingBindings
            // stays true until the scheduled pass runs.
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
        // Locked like every write to mDirtyFlags, since invalidateAll can run on a different
        // thread from the pass.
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
        // False tells the caller that this layout does not know the variable id.
        return false;
    }

    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
