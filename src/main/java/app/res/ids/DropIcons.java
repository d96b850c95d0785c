/*
 * Re-exports five drawable resource ids from the app's generated R class as static constants.
 */
package app.res.ids;

import com.ginkgo.android.R;

public final class DropIcons {
    public static final int dropIcon1 = R.drawable.drop_icon1;
    public static final int dropIcon2 = R.drawable.drop_icon2;
    public static final int dropIcon3 = R.drawable.drop_icon3;
    public static final int dropIcon4 = R.drawable.drop_icon4;
    public static final int dropIcon5 = R.drawable.drop_icon5;
}
