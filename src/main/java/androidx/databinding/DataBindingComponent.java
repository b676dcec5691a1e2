package androidx.databinding;

/**
 * The component handed to bindings. The data-binding compiler would generate it; the app's layouts
 * use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
