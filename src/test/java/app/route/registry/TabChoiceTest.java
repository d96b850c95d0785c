package app.route.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.ui.tab.model.TabEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tab config's rule: a tab of alignment 1 shows only with the mode off, one of alignment 2 only with it on. */
@RunWith(RobolectricTestRunner.class)
public class TabChoiceTest {

    @Test
    public void tabsOfTheOtherModeAreHidden() {
        PageListLoader loader = PageListLoader.INSTANCE;
        boolean on = loader.isEnabled();
        assertEquals(on, loader.isHidden(new TabEntry(1, null, 1, 0)));
        assertEquals(!on, loader.isHidden(new TabEntry(2, null, 2, 0)));
        assertFalse(loader.isHidden(new TabEntry(3, null, 0, 0)));
    }

    @Test
    public void noConfigChoosesNoTabs() {
        assertEquals(0, PageListLoader.INSTANCE.loadPages().size());
    }
}
