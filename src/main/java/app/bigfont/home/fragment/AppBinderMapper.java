/*
 * Binds two layouts to their generated binding classes and resolves layout tags and binding ids
 * for the data binding runtime. getDataBinder maps a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to an internal code, checks that the root view's tag equals the
 * expected string, and then builds either an ImageItemBindingImpl or a RecyclerItemBindingImpl.
 * getLayoutId does the reverse lookup, from tag string to layout id, through InnerLayoutIdLookup.
 * collectDependencies lists ten other mappers.
 */
package app.bigfont.home.fragment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.items.ImageItemBindingImpl;
import app.binding.items.RecyclerItemBindingImpl;
import app.codec2.DecryptKt;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {
  /**
   * Internal codes must be positive, because getDataBinder treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_FI4 = 2;

  private static final int LAYOUT_LAT = 1;

  /**
   * Maps layout resource ids to LAYOUT_LAT or LAYOUT_FI4, and InnerLayoutIdLookup holds the
   * opposite direction.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lat, LAYOUT_LAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fi4, LAYOUT_FI4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered key, so any layout id not put in the static
    // block skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so binding stops with an
      // exception instead of building the wrong class.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 205));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAT: {
          // The tag must equal the expected string exactly, and any other tag throws an exception
          // whose message ends with the tag.
          if(DecryptKt.decryptString(new byte[]{}, 247).equals(tag)) {
            return new ImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 76) + tag);
        }
        case  LAYOUT_FI4: {
          if(DecryptKt.decryptString(new byte[]{}, 55).equals(tag)) {
            return new RecyclerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 144) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag is checked; none of these layouts binds several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 106));
      }
    }
    // Known layouts with a tagged first view also reach this line, so this overload returns null
    // on every path.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map gives null here, and that null becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.core.BindingMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.feature.generated.binding.GeneratedBindingMapper());
    result.add(new app.binding.legacy.ui.mapper.LegacyBinderMapper());
    result.add(new app.ui.binding.mapper.LayoutBinderMapper());
    result.add(new app.databinding.aggregate.AggregateDataBinderMapper());
    result.add(new app.databinding.feature.LibraryDataBinderMapper());
    result.add(new app.binding.main.AppDataBinderMapper());
    result.add(new app.common.binding.CommonBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 179));
    }
  }

  /**
   * Keyed by tag string and holding layout resource ids, for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(DecryptKt.decryptString(new byte[]{}, 185), R.layout.lat);
      sKeys.put(StringDecoder.decode(new byte[]{}, 190), R.layout.fi4);
    }
  }
}
