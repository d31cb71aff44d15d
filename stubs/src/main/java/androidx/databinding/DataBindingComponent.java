/*
 * Stand-in for the DataBindingComponent interface that the data binding compiler generates (not
 * available here). The app's layouts use only static binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
