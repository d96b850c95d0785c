// Stand-in for the support library's Fragment, which ARouter's navigation tests fragments against (its
// bytecode is not jetified here); app fragments are AndroidX ones, so no instance is ever of this type.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
