/*
 * Gathers the data binding mappers of several modules and resolves ids through its own tables,
 * which hold no layouts. collectDependencies returns ten mappers in a fixed order, and a lookup
 * that fails here returns null or 0 so those mappers can resolve it. Exception messages and
 * binding-variable names come from string decoder calls rather than literals. BrIdMap fills its
 * names once, when the class is first initialized.
 */
package app.init;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.main.feature.core.AppDataBinderMapper;
import app.modules.shared.binding.expiry.FeatureMapperOne;
import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureDataBinderMapper extends DataBinderMapper {
  /**
   * Maps a layout id to a local type. A missing key reads as 0, which the checks below treat as
   * not handled here.
   */
  private static final SparseIntArray idFlags = new SparseIntArray(0);

@Override
  public List<DataBinderMapper> collectDependencies(){
  // The capacity matches the ten mappers added below.
  List<DataBinderMapper> result = new ArrayList<>(10);
  result.add(new DataBinderMapperImpl());
  result.add(new FeatureMapperOne());
  result.add(new app.modules.shared.binding.extra.AppDataBinderMapper());
  result.add(new app.modules.shared.binding.base.LayoutBinderMapper());
  result.add(new app.library.databinding.AppDataBinderMapper());
  result.add(new app.library.mapper.LayoutBinderMapper());
  result.add(new app.library.ui.AppDataBinderMapper());
  result.add(new app.monitor.core.GeneratedDataBinderMapper());
  result.add(new app.main.feature.view.LayoutBinderMapper());
  // The unqualified name is the imported app.main.feature.core mapper, not the same-named classes
  // listed above by full path.
  result.add(new AppDataBinderMapper());
  return result;
}

@Override
public String convertBrIdToString(int localId) {
    return BrIdMap.idNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    int localizedLayoutId = idFlags.get(layoutId);
    // Only a positive type makes the root view's tag required, and a missing tag fails the call
    // with a decoded message.
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 157));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                       int layoutId) {
    // Empty input returns null before the first view is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = idFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 210));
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
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdMap{
    public static final HashMap<String,Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }

  public static class BrIdMap{
    /**
     * Holds the names for binding ids 0 to 5, filled in the static block. convertBrIdToString
     * returns null for any other id.
     */
    public static final SparseArray<String> idNames = new SparseArray<String>(6);
    static {
      idNames.put(0, DecryptKt.decryptString(new byte[]{}, 159));
      idNames.put(1, DecryptKt.decryptString(new byte[]{}, 210));
      idNames.put(2, StringDecoder.decode(new byte[]{}, 228));
      idNames.put(3, StringDecoder.decode(new byte[]{}, 224));
      idNames.put(4, StringDecoder.decode(new byte[]{}, 189));
      idNames.put(5, DecryptKt.decryptString(new byte[]{}, 6));
    }

    private BrIdMap() {}
  }
}
