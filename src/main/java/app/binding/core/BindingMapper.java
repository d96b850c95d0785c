/*
 * Acts as a data binding mapper that binds no layouts itself. Its layout-id and binding-count
 * tables start empty, and it hands binding work to the three dependency mappers it lists. Lookups
 * by layout name, BR id and layout resource id fall back to 0 or null when nothing is registered.
 * The getDataBinder methods throw only when a count is recorded for the layout and the view
 * carries no tag.
 */
package app.binding.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.codec2.DecryptKt;
import app.databinding.core.AppDataBinderMapper;
import app.common.binding.CommonBinderMapper;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

  public static final SparseIntArray bindingCounts = new SparseIntArray(0);

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  public static class BrIdMap {

    public static final SparseArray<String> brNames = new SparseArray<>(1);

    static {
      brNames.put(0, StringDecoder.decode(new byte[] {},167));
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the three mappers added below, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    result.add(new CommonBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put into BrIdMap, and BrIdMap holds only id 0.
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int localResId) {
    // SparseIntArray.get yields 0 for an absent key, so an unregistered layout goes straight to
    // returning null.
    if (bindingCounts.get(localResId) > 0) {
      // Check view has a valid binder
      if (view.getTag() != null) {
        return null;
      } else {
        throw new RuntimeException(StringDecoder.decode(new byte[] {},150));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(key);
    // The null check comes before unboxing, so an unknown key gives 0, as a null key does, instead
    // of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int localResId) {
    // A null or empty array returns null without any lookup, and only the first view's tag is
    // checked.
    if(views != null && views.length != 0 && bindingCounts.get(localResId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(DecryptKt.decryptString(new byte[] {},56));
    }
    return null;
  }

}
