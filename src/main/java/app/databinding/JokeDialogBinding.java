/*
 * Exposes the joke dialog's text, its like, dislike and share buttons, and its container as final
 * fields. It is produced either by inflate, which inflates dialog_joke through the data-binding
 * library, or by the public constructor over a root that is already inflated. Both paths map six
 * slots via sViewsWithIds, store the binding on the root and schedule one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

/**
 * Binds dialog_joke.xml. Slot 0 is the root LinearLayout; the views follow in slot order.
 */
public class JokeDialogBinding extends ViewDataBinding {

    /**
     * Each id's slot must match its cast below; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.joke_text, 1);
        sViewsWithIds.put(R.id.like_button, 2);
        sViewsWithIds.put(R.id.dislike_button, 3);
        sViewsWithIds.put(R.id.share_button, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public final AppCompatTextView jokeText;

    public final AppCompatButton likeButton;

    public final AppCompatButton dislikeButton;

    public final AppCompatButton shareButton;

    public final FrameLayout container;

    public long mDirtyFlags = -1L;

    public JokeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five views, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private JokeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.jokeText = (AppCompatTextView) bindings[1];
        this.likeButton = (AppCompatButton) bindings[2];
        this.dislikeButton = (AppCompatButton) bindings[3];
        this.shareButton = (AppCompatButton) bindings[4];
        this.container = (FrameLayout) bindings[5];

        ((LinearLayout) bindings[0]).setTag(null);

        // Ties the binding to the root view under R.id.dataBinding, so the library finds it from
        // the view.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {

            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    public static JokeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated dialog view is added to root. The binding comes
        // back already built by the mapper.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_joke, root, attachToRoot, null);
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
                // True right after construction or invalidateAll, until the scheduled
                // executeBindings clears the flags.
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
        // No variable ids exist here, so every call reports false.
        return false;
    }

    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
