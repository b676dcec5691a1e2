/*
 * Binds the splash screen, whose only mapped view is its image. inflate builds activity_splash
 * without a parent. The constructor maps two slots, casts slot 1 to the image field, stores itself
 * on the root and marks one pass pending, which only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brucebluetool.excelsior.R;

/**
 * Binds activity_splash.xml. Slot 0 is the root FrameLayout; the views follow in slot order.
 */
public class SplashBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.splash_image, 1);
    }

    public final AppCompatImageView splashImage;

    public long mDirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and splash_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.splashImage = (AppCompatImageView) bindings[1];

        ((FrameLayout) bindings[0]).setTag(null);

        // Stored under R.id.dataBinding, so a lookup on the root view returns this binding.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {

            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller decides where the root goes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, null);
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
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass pending again even after the first one has run.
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
