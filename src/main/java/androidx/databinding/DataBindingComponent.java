package androidx.databinding;

/**
 * The app declares no binding adapters, so the component the runtime hands around has no members.
 */
public interface DataBindingComponent {
}
