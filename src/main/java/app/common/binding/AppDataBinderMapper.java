/*
 * Maps layout ids and binding-variable ids for data binding, and lists the mappers this one
 * depends on. Its own tables are empty apart from binding id 0, so getDataBinder returns null and
 * getLayoutId returns 0. Lookups are then resolved by the mappers returned from
 * collectDependencies.
 */
package app.common.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.library.mapper.LayoutBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps a layout id to a local type. SparseIntArray.get gives 0 for a missing key, and
   * getDataBinder treats 0 as a layout not handled here.
   */
  public static final SparseIntArray idToTypes=new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.idNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = idToTypes.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A layout with a positive type needs a tag on its root view, so a missing tag fails the
      // call instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = idToTypes.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
     return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag maps to 0 rather than null, since the return type is int.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  public static class BrIdMap {
    public static final SparseArray<String> idNames = new SparseArray<>(1);

    static {
      idNames.put(0, "_all");
    }
  }

}
