// Stand-in for androidx.viewbinding (androidx.viewbinding.ViewBinding): the interface every binding class
// of the app implements, answering the root view of its layout.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
