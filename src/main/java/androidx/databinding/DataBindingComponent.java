package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates: none of the app's
 * binding adapters are instance methods, so it declares no getters.
 */
public interface DataBindingComponent {
}
