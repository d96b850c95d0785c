package app.databinding3

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.factory.ImageLoaderFactory
import app.factory.route.impl.ThemeDetailFactory
import com.ginkgo.android.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wallpaper pages, made by the proxies that the host route loader files them with, inflate their bound layouts. */
@RunWith(RobolectricTestRunner::class)
class WallpaperPagesTest {
    // The detail page's view is made as the fragment manager makes it; its initViews then stops at the ad
    // service lookup (VideoAdSlot makes the listed AdRouteService), so the page is not added.
    @Test fun theDetailPageBindsItsToolbarLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ThemeDetailFactory().newInstance(activity) as DetailFragment
        val view = page.onCreateView(activity.layoutInflater, null, null)
        assertSame(view.findViewById(R.id.msn), page.binding.toolbar)
    }

    // Held at STARTED: its first resume loads its ad, whose video slot makes the listed AdRouteService (another job).
    @Test fun theWallpaperTabBindsItsContentLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ImageLoaderFactory().newInstance(activity) as WallpaperTabFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page)
            .setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        assertSame(page.requireView().findViewById(R.id.t09), page.binding.footerContainer)
    }
}
