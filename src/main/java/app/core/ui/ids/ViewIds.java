/*
 * Exposes two R.id values as constants under shorter names.
 */
package app.core.ui.ids;

import com.ginkgo.android.R;

public final class ViewIds {
    public static final int detailText = R.id.detail_text;
    public static final int headerText = R.id.header_text;
}
