// Stand-in for androidx viewbinding's ViewBinding (not served): the interface the checked-in
// databinding/*Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    /**
     * The root view of the bound layout.
     */
    View getRoot();
}
