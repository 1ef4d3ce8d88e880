package androidx.databinding;

/**
 * The component that binding adapters are taken from. The layouts bind no adapter instances, so it
 * has no members.
 */
public interface DataBindingComponent {
}
