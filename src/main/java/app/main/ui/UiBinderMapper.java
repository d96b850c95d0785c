/*
 * Maps five data-binding layouts to their generated binding classes. The static
 * INTERNAL_LAYOUT_ID_LOOKUP turns each layout resource id into a local number from 1 to 5.
 * getDataBinder uses that number to choose a binding class, but only after it checks the root
 * view's tag against the layout's expected decoded string. InnerLayoutIdLookup maps tags back to
 * resource ids for getLayoutId. collectDependencies returns six further mappers.
 */
package app.main.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.request.view.binding.RequestBinderMapper;
import app.codec2.DecryptKt;
import app.components.core.CoreComponentsBinderMapper;
import app.components.extra.ExtraComponentsBinderMapper;
import app.components.widget.WidgetComponentsBinderMapper;
import app.home.binding.HomeBinderMapper;
import app.main.ui.databinding.BannerBindingImpl;
import app.main.ui.databinding.CardBindingImpl;
import app.main.ui.databinding.PanelBindingImpl;
import app.main.ui.databinding.RowBindingImpl;
import app.main.ui.databinding.ScreenBindingImpl;

public class UiBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_BANNER = 5;
    private static final int LAYOUT_SCREEN = 1;
    private static final int LAYOUT_PANEL = 2;
    private static final int LAYOUT_ROW = 4;
    private static final int LAYOUT_CARD = 3;
    /**
     * get returns 0 for any id not put below, and 0 means the layout is not one of these five.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        // The local numbers must stay in step with the branches in getDataBinder: 1 builds
        // ScreenBindingImpl, 2 PanelBindingImpl, 3 CardBindingImpl, 4 RowBindingImpl and 5
        // BannerBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j1_, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nkx, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anu, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x4u, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nz9, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The six mappers are returned in the order added, starting with the base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new HomeBinderMapper());
        result.add(new RequestBinderMapper());
        result.add(new CoreComponentsBinderMapper());
        result.add(new ExtraComponentsBinderMapper());
        result.add(new WidgetComponentsBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0 here, which skips every branch and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view without a tag cannot be checked against the expected string, so the
            // method throws instead of binding blindly.
            if (tag == null) {
                throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 161));
            }
            if (localizedLayoutId == 1) {
                // The tag must equal the expected string exactly, and a mismatch throws with the
                // actual tag appended to the message.
                if (!StringDecoder.decode(new byte[]{}, 198).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 191) + tag);
                }
                // This is reached only after the tag matches, so each binding class gets a root
                // view carrying its own layout's tag.
                return new ScreenBindingImpl(component, view);
            }
            if (localizedLayoutId == 2) {
                if (!StringDecoder.decode(new byte[]{}, 30).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 56) + tag);
                }
                return new PanelBindingImpl(component, view);
            }
            if (localizedLayoutId == 3) {
                if (!StringDecoder.decode(new byte[]{}, 229).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 151) + tag);
                }
                return new CardBindingImpl(component, view);
            }
            if (localizedLayoutId == 4) {
                if (!StringDecoder.decode(new byte[]{}, 63).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 238) + tag);
                }
                return new RowBindingImpl(component, view);
            }
            if (localizedLayoutId == 5) {
                if (!DecryptKt.decryptString(new byte[]{}, 127).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 141) + tag);
                }
                return new BannerBindingImpl(component, view);
            }
        }
        // Also reached for local numbers outside 1 to 5, although the table holds none.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags and tags missing from InnerLayoutIdLookup both yield 0.
        int fallback = 0;
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId != null ? layoutId.intValue() : fallback;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are never built here: once the null-tag check passes, the method
        // returns null for every layout id.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 218));
        }
        return null;
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps each decoded tag to one of the same five layout resources used as keys in
         * INTERNAL_LAYOUT_ID_LOOKUP.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(5);

        static {
            sKeys.put(StringDecoder.decode(new byte[]{}, 167), R.layout.j1_);
            sKeys.put(DecryptKt.decryptString(new byte[]{}, 31), R.layout.nkx);
            sKeys.put(DecryptKt.decryptString(new byte[]{}, 166), R.layout.anu);
            sKeys.put(StringDecoder.decode(new byte[]{}, 142),
                    R.layout.x4u);
            sKeys.put(DecryptKt.decryptString(new byte[]{}, 210), R.layout.nz9);
        }

        private InnerLayoutIdLookup() {}
    }

    public static class InnerBrLookup {
        /**
         * Holds one binding variable name, at id 0, and convertBrIdToString returns null for any
         * other id.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, StringDecoder.decode(new byte[]{}, 206));
        }

        private InnerBrLookup() {}
    }
}
