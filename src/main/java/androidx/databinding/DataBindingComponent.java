package androidx.databinding;

/**
 * Build glue that the data-binding compiler would generate: the app declares no binding adapters,
 * so the component is empty.
 */
public interface DataBindingComponent {
}
