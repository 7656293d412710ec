// Stands in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served here):
// only the member the project's bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class bound to the views of one layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
