// Stand-in for androidx.viewbinding (not served by any registry here): the interface that the
// binding classes in ed.englishwords.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
