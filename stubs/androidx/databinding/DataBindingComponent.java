// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which the
// package registry does not serve. Written from this app's callers only.
package androidx.databinding;

/**
 * Marker for the component that binding adapters would come from. The app's layouts use no
 * binding adapters, so it has no members and the default component is null.
 */
public interface DataBindingComponent {
}
