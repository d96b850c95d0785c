/*
 * Maps layout ids, tag strings and binding-variable ids for data binding at this level, and lists
 * the other modules' mappers to use alongside it. Both getDataBinder overloads look the layout up
 * in viewBindingIds. That table is private and never filled, so each overload returns null and
 * binding is left to the mappers from collectDependencies. getLayoutId and convertBrIdToString
 * read the public static tables held in the two nested classes.
 */
package app.binding.root;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.shared.host.AppDataBinderMapper;
import app.monitor.core.GeneratedDataBinderMapper;
import app.feature.layout.LayoutBinderMapper;
import app.main.library.common.base.BaseDataBinderMapper;
import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {
  public static class AppLayoutIdMap {

    /**
     * Created empty here; getLayoutId returns 0 for any tag it lacks.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private AppLayoutIdMap() {
    }
  }

  public static class AppBrIdStrings {

    /**
     * Ids 0 to 3 are filled at class load from the two decoders; convertBrIdToString gives null
     * for any id not present.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, DecryptKt.decryptString(new byte[]{}, 47));
      brIdNames.put(1, DecryptKt.decryptString(new byte[]{}, 69));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 9));
      brIdNames.put(3, DecryptKt.decryptString(new byte[]{}, 17));
    }

    private AppBrIdStrings() {
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with this empty table the check is never
    // true and the method returns null.
    if (viewBindingIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 244));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = AppLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localVal = AppBrIdStrings.brIdNames.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added; this is the order they are handed to the data
    // binding runtime.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.main.library.common.core.DataBinderMapperImpl());
    result.add(new app.main.library.common.ui.DataBinderMapperImpl());
    result.add(new BaseDataBinderMapper());
    result.add(new app.feature.home.DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    result.add(new GeneratedDataBinderMapper());
    result.add(new app.component.shared.common.DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here keeps views[0] below from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    if (viewBindingIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 111));
      }
    }
    return null;
  }
  private static final SparseIntArray viewBindingIds;
  static {
    viewBindingIds = new SparseIntArray(0);
  }
}
