/*
 * Decides, for the data-binding runtime, which binding class to build for a layout. A layout
 * resource id is first turned into one of four internal type codes, then the root view's tag must
 * equal an expected decoded string before the matching binding implementation is created. Two
 * static lookup tables answer the reverse questions: a tag string gives back a layout id, and a
 * numeric BR id gives back its name. collectDependencies supplies the other mappers that are
 * consulted alongside this one, and a null result from getDataBinder means this mapper does not
 * handle the layout.
 */
package app.binding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ginkgo.android.R;
import com.dorvaza.ModuleBinderMapper;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.transform.AppDataBinderMapper;
import app.binding.generated.databinding.ContainerLayoutBindingImpl;
import app.home.extra.AppBinderMapper;
import app.binding.selectfont.SelectFontDataBinderMapper;
import app.binding.dialog.DialogDataBinderMapper;
import com.tk.pws.TextCipher;

/**
 * All of its state is static and filled during class initialisation, so an instance carries no
 * per-object data and every instance gives the same answers.
 */
public class ViewDataBinderMapper extends DataBinderMapper {
  /**
   * Type codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_TYPE_1 = 1;
  private static final int LAYOUT_TYPE_2 = 2;
  private static final int LAYOUT_TYPE_4 = 4;
  private static final int LAYOUT_TYPE_3 = 3;

  // Maps a layout resource id to its binding type.
  private static final SparseIntArray layoutIdToType = new SparseIntArray(4);

  /**
   * Serves getLayoutId by mapping tag strings to layout ids; the capacity of 4 matches the four
   * entries added below.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

    static {
      // The keys are decoded once, when this nested class is first used; the four layouts are the
      // same ones registered in layoutIdToType.
      layoutIds.put(TextCipher.decode(new byte[]{}, 2), R.layout.y8p);
      layoutIds.put(TextCipher.decode(new byte[]{}, 94), R.layout.yvo);
      layoutIds.put(TextCipher.decode(new byte[]{}, 113), R.layout.rle);
      layoutIds.put(TextCipher.decode(new byte[]{}, 89), R.layout.b8h);
    }

    private LayoutIdLookup() {}
  }

  /**
   * Serves convertBrIdToString for the dense ids 0 to 12, so the capacity of 13 holds exactly one
   * name per id.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<>(13);

    static {
      // Names come from two different decoders, but each entry is decoded once, when this nested
      // class is first loaded.
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 250));
      brIdNames.put(1, StringDecoder.decode(new byte[]{}, 143));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 191));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 122));
      brIdNames.put(4, TextCipher.decode(new byte[]{}, 254));
      brIdNames.put(5, StringDecoder.decode(new byte[]{}, 175));
      brIdNames.put(6, StringDecoder.decode(new byte[]{}, 210));
      brIdNames.put(7, TextCipher.decode(new byte[]{}, 182));
      brIdNames.put(8, TextCipher.decode(new byte[]{}, 10));
      brIdNames.put(9, StringDecoder.decode(new byte[]{}, 135));
      brIdNames.put(10, StringDecoder.decode(new byte[]{}, 168));
      brIdNames.put(11, StringDecoder.decode(new byte[]{}, 150));
      brIdNames.put(12, StringDecoder.decode(new byte[]{}, 233));
    }

    private BrIdLookup() {}
  }

  static {
    // This block runs after the field initialiser of layoutIdToType because static initialisers
    // run in source order, so the array already exists when these puts run.
    layoutIdToType.put(R.layout.y8p, LAYOUT_TYPE_1);
    layoutIdToType.put(R.layout.yvo, LAYOUT_TYPE_2);
    layoutIdToType.put(R.layout.rle, LAYOUT_TYPE_3);
    layoutIdToType.put(R.layout.b8h, LAYOUT_TYPE_4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 57 equals the number of mappers added below, so the list never has
    // to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(57);
    // The base-adapters mapper from the data-binding library comes first; the other entries are
    // mappers of the app's own packages.
    result.add(new DataBinderMapperImpl());
    result.add(new app.base.main.BindingMapper());
    result.add(new app.base.extra.AppDataBinderMapper());
    result.add(new app.base.view.main.main.main.AppBinderMapper());
    result.add(new app.base.view.extra.main.BindingMapper());
    result.add(new app.base.data.AppDataBinderMapper());
    result.add(new app.base.impl.main.main.ModuleBinderMapper());
    result.add(new app.base.text.main.main.ModuleBinderMapper());
    result.add(new app.base.databinding.ModuleBinderMapper());
    result.add(new app.base.media.ModuleBinderMapper());
    result.add(new app.base.transform.ModuleBinderMapper());
    result.add(new app.base.list.ModuleBinderMapper());
    result.add(new app.base.page.ModuleBinderMapper());
    result.add(new app.base.page.detail.ModuleBinderMapper());
    result.add(new app.base.page.transform.ModuleBinderMapper());
    result.add(new app.base.settings.ModuleBinderMapper());
    result.add(new app.base.state.ModuleBinderMapper());
    result.add(new app.common.main.ModuleBinderMapper());
    result.add(new app.common.extra.ModuleBinderMapper());
    result.add(new app.core.main.ModuleBinderMapper());
    result.add(new app.core.extra.ModuleBinderMapper());
    result.add(new app.core.view.ModuleBinderMapper());
    result.add(new app.shared.main.ModuleBinderMapper());
    result.add(new app.feature.main.ModuleBinderMapper());
    result.add(new app.feature.extra.ModuleBinderMapper());
    result.add(new app.home.main.main.main.ModuleBinderMapper());
    result.add(new app.home.main.main.extra.ModuleBinderMapper());
    result.add(new app.home.main.main.view.ModuleBinderMapper());
    // The unqualified name resolves to the import from app.home.extra, not to the app.base
    // AppBinderMapper two lines above that one.
    result.add(new AppBinderMapper());
    result.add(new app.library.main.ModuleBinderMapper());
    result.add(new app.component.extra.main.ModuleBinderMapper());
    result.add(new app.component.extra.extra.ModuleBinderMapper());
    result.add(new app.component.view.impl.extra.ModuleBinderMapper());
    result.add(new app.binding.main.ModuleBinderMapper());
    result.add(new app.binding.extra.ModuleBinderMapper());
    result.add(new app.binding.view.main.ModuleBinderMapper());
    result.add(new app.binding.view.impl.ModuleBinderMapper());
    result.add(new app.binding.impl.ModuleBinderMapper());
    result.add(new app.binding.text.ModuleBinderMapper());
    result.add(new app.binding.content.main.ModuleBinderMapper());
    // The unqualified name resolves to the imported app.binding.transform AppDataBinderMapper,
    // which is distinct from the qualified app.base ones earlier in the list.
    result.add(new AppDataBinderMapper());
    result.add(new app.binding.settings.ModuleBinderMapper());
    result.add(new app.binding.layout.ModuleBinderMapper());
    result.add(new app.binding.adapter.ModuleBinderMapper());
    result.add(new SelectFontDataBinderMapper());
    result.add(new DialogDataBinderMapper());
    result.add(new app.module.main.ModuleBinderMapper());
    result.add(new app.support.main.ModuleBinderMapper());
    result.add(new app.extension.main.ModuleBinderMapper());
    result.add(new app.extension.view.main.ModuleBinderMapper());
    result.add(new app.extension.view.impl.ModuleBinderMapper());
    result.add(new app.extension.view.text.ModuleBinderMapper());
    // This is the imported ModuleBinderMapper; all the other ModuleBinderMapper entries are
    // written with their full package, so a new one with the same simple name must be qualified
    // too.
    result.add(new ModuleBinderMapper());
    result.add(new app.plugin.main.ModuleBinderMapper());
    result.add(new app.plugin.extra.ModuleBinderMapper());
    result.add(new app.service.main.main.ModuleBinderMapper());
    result.add(new app.kit.main.ModuleBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an unknown layout id this gives 0, the test below fails and the method ends in null. For
    // example, R.layout.yvo gives 2, which leads to ViewPagerTabsBindingImpl if the tag matches.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag on a root view of a known layout is treated as fatal rather than as not
      // handled.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 15));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TYPE_1: {
          // The decoded expected string is compared with equals on the tag, so a tag of another
          // type or value never matches; a mismatch throws with the actual tag appended to the
          // message.
          if (TextCipher.decode(new byte[]{}, 81).equals(tag)) {
            return new app.ui.databinding.ViewPager2TabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextCipher.decode(new byte[]{}, 54) + tag);
        }
        case  LAYOUT_TYPE_2: {
          if (TextCipher.decode(new byte[]{}, 227).equals(tag)) {
            return new app.ui.databinding.ViewPagerTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 107) + tag);
        }
        case  LAYOUT_TYPE_3: {
          if (TextCipher.decode(new byte[]{}, 249).equals(tag)) {
            return new app.ui.databinding.FrameLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 136) + tag);
        }
        case  LAYOUT_TYPE_4: {
          if (TextCipher.decode(new byte[]{}, 96).equals(tag)) {
            return new ContainerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextCipher.decode(new byte[]{}, 166) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first root's tag is checked. None of the four layouts is built from several
      // roots, so even a known id with a tag falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 30));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 both for a null tag and, below, for an unknown tag, so callers have one value to
    // test for no match.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // Testing for null before unboxing avoids a NullPointerException when the tag is not in the
    // table.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 12, and that null is passed straight to
    // the caller.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }
}
