package androidx.databinding;

/**
 * Written by the databinding compiler into the application module (getters for instance
 * BindingAdapters; this app has none). The runtime AAR references it but does not ship it.
 */
public interface DataBindingComponent {
}
