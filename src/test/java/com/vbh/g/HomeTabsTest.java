package com.vbh.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.ginkgo.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home hosts the tab pages; with no tab config there is no page, so the tab bar stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void homeHostsTheTabsAndHidesTheBarWithoutPages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(tabs instanceof HomeTabsFragment);
        View tabBar = ((ViewGroup) tabs.requireView()).getChildAt(1);
        assertEquals(View.GONE, tabBar.getVisibility());
    }
}
