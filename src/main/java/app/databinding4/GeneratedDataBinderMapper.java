/*
 * Supplies this module's data-binding mapper. It lists three dependency mappers, maps
 * binding-resource ids to names and layout tags to layout ids from static tables, and answers
 * binding requests for a single view or a view array. Before returning null, both getDataBinder
 * overloads check the shared brIdFlags table, and they throw when a flagged layout has an untagged
 * root view.
 */
package app.databinding4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.mapper2.LayoutBinderMapper;
import app.codec2.DecryptKt;
import app.registry.tasks.binding.AppBinderMapper;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeneratedDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray brIdFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new AppBinderMapper());
    result.add(new LayoutBinderMapper());
    return result;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutIds() {
    }
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 87));
    }

    private BrIds() {
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an unregistered id, and BrIds registers only id 0.
    return BrIds.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so the exception needs both a positive
    // stored flag and a view without a tag.
    if (brIdFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 226));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // Guards the unboxing, so an unknown tag returns 0 instead of throwing on a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    if (brIdFlags.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(DecryptKt.decryptString(new byte[]{}, 100));
    }
    return null;
  }
}
