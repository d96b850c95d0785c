/*
 * Maps three layout resources to their binding classes. getDataBinder turns a layout resource id
 * into a local constant through layoutIds, checks the root view's tag against an expected string
 * and builds FrameBindingImpl, WebViewBindingImpl or ContentItemBinding. Unknown layouts return
 * null. collectDependencies lists further mappers, and the two nested lookup classes answer
 * tag-to-layout and BR-id-to-name queries.
 */
package app.binding.mapper4;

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

import app.binding.core.BindingMapper;
import app.binding.layout2.ContentItemBinding;
import app.binding.layout2.FrameBindingImpl;
import app.binding.layout2.WebViewBindingImpl;
import app.codec2.DecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_MG6 = 1;

  private static final int LAYOUT_PFP = 2;

  private static final int LAYOUT_IQX = 3;

  /**
   * Keys are layout resource ids and values are the local constants; SparseIntArray.get returns 0
   * for a missing key, so no constant may be 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.mg6, LAYOUT_MG6);
    layoutIds.put(R.layout.pfp, LAYOUT_PFP);
    layoutIds.put(R.layout.iqx, LAYOUT_IQX);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    result.add(new app.binding.feature.AppDataBinderMapper());
    result.add(new app.common.binding.CommonBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Without a tag the view cannot be matched to a variant, so this throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[] {}, 255));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MG6: {
          // Each case accepts one exact tag string; any other tag throws IllegalArgumentException
          // with the tag appended to the message.
          if(StringDecoder.decode(new byte[] {}, 216).equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 8) + tag);
        }
        case  LAYOUT_PFP: {
          if(DecryptKt.decryptString(new byte[] {}, 16).equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(DecryptKt.decryptString(new byte[] {}, 90) + tag);
        }
        case  LAYOUT_IQX: {
          if(StringDecoder.decode(new byte[] {}, 215).equals(tag)) {
            return new ContentItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 255) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup; for a known layout only the first
    // view's tag is checked, and a null tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[] {}, 73));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the one registered id, 0.
    return BrIdLookup.brIdNames.get(localId);
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames;
    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, StringDecoder.decode(new byte[] {}, 179));
    }
  }

  public static class LayoutIdLookup {
    /**
     * An initial capacity of 3 gives a table of 4 with a threshold of 3, so the three entries fit
     * without a resize.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(3);
    static {
      layoutIdsByName.put(DecryptKt.decryptString(new byte[] {}, 42), R.layout.mg6);
      layoutIdsByName.put(DecryptKt.decryptString(new byte[] {}, 165), R.layout.pfp);
      layoutIdsByName.put(DecryptKt.decryptString(new byte[] {}, 36), R.layout.iqx);
    }
  }
}
