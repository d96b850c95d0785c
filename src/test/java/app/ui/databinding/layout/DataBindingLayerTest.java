/*
 * Exercises the data-binding layer under Robolectric. A generated binding inflates its layout and
 * is found again from its root, and a plain-inflated layout is bound through the merged mapper. An
 * item variable reaches the views only on executePendingBindings. A layout the mapper rejects
 * throws IllegalArgumentException, and a scaled template multiplies its close view's size. All
 * tests share one inflater built from the test application.
 */
package app.ui.databinding.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.template.compact.ScaledCompactTemplate;
import android.widget.FrameLayout;
import app.agreement.span.AgreementEntry;
import app.main.view.binding.ScaledCompactTemplateBinding;
import app.page.controller.CardItem;
import app.ui.binding.FeedBinding;
import app.ui.binding.FeedBindingImpl;
import com.ginkgo.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.databinding.layout.CardInfoBindingImpl;

/** The data-binding layer as the app drives it: the merged mapper, tag checks, bound views. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayerTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateBindsLiteralTagLayoutThroughMergedMapper() {
        FeedBinding binding = FeedBinding.inflate(inflater, null, false);
        assertTrue(binding instanceof FeedBindingImpl);
        assertEquals(R.id.feed_recyclerview, binding.recyclerView.getId());
        // Data binding clears the tags it used to find views, so the root has none, yet getBinding
        // still finds the binding from the root.
        assertNull(binding.getRoot().getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // With no variables set, executing the bindings leaves nothing pending.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void mergedMapperFindsLayoutByRootTag() {
        View view = inflater.inflate(R.layout.feed, null, false);
        // Binding an already inflated view goes through the merged mapper, which picks FeedBinding
        // from the root's tag.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        assertTrue(binding instanceof FeedBinding);
        // BR id 0 is the _all entry of the generated BR class.
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
    }

    @Test
    public void itemVariableIsExecutedOntoViews() {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.n31, null, false);
        CardInfoBindingImpl binding = new CardInfoBindingImpl(DataBindingUtil.getDefaultComponent(), root);
        // setItem only marks bindings as pending; the views change on executePendingBindings.
        binding.setItem(new AgreementEntry(R.drawable.gu5, "title", "description", "key"));
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals("title", binding.titleText.getText().toString());
        // The description view is read as the root's child at index 2 and the image as child 0,
        // since the binding is only asked for titleText.
        assertEquals("description", ((TextView) root.getChildAt(2)).getText().toString());
        assertNotNull(((ImageView) root.getChildAt(0)).getDrawable());
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void hiddenTagStopsBinding() {
        // DataBindingUtil.inflate throws IllegalArgumentException for this layout, so no binding
        // is made.
        assertThrows(IllegalArgumentException.class,
                () -> DataBindingUtil.inflate(inflater, R.layout.b6l, null, false));
    }

    @Test
    public void scaledTemplateScalesItsCloseView() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        CardItem item = new CardItem(0, "", "", parent, 0, null, "", "", null);
        View root = new ScaledCompactTemplate(2f).getRoot(parent.getContext(), parent, item);
        ScaledCompactTemplateBinding binding = DataBindingUtil.getBinding(root);
        // Expected side: 16 dp in pixels, rounded, times the template's scale of 2. At density 1.5
        // that is 24 px, so 48.
        int px = Math.round(16 * root.getResources().getDisplayMetrics().density);
        assertEquals(2 * px, binding.closeView.getLayoutParams().width);
        assertEquals(2 * px, binding.closeView.getLayoutParams().height);
    }
}
