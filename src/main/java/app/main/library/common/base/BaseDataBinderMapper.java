/*
 * Follows the same mapper shape for the common base module: empty layout and tag tables, one
 * variable-name entry, and one dependency on the base adapters mapper. Because viewBindingIds
 * stays empty, both getDataBinder overloads return null for every layout id. AppBinderMapper lists
 * an instance of this class among its dependencies.
 */
package app.main.library.common.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseDataBinderMapper extends DataBinderMapper {
  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {
    }
  }

  public static class BrIdStrings {

    /**
     * Only id 0 is set at class load; every other id reads as null.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 254));
    }

    private BrIdStrings() {
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if (viewBindingIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 54));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map, and so does a tag with no entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localVal = BrIdStrings.brIdNames.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds only the base adapters mapper, so this module adds no further dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Never true while viewBindingIds is empty, since an absent key reads as 0.
    if (viewBindingIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 2));
      }
    }
    return null;
  }
  private static final SparseIntArray viewBindingIds;
  static {
    viewBindingIds = new SparseIntArray(0);
  }
}
