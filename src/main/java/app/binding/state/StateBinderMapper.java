/*
 * Acts as a data-binding mapper that contributes only its dependency list and a table of binding
 * variable names. Its internal layout table and tag table are empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0 for every input. collectDependencies hands back
 * seven other mappers. convertBrIdToString answers from a four-entry table that is filled once, in
 * a static block.
 */
package app.binding.state;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.tk.pws.StringDecoder;
import app.codec2.DecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.ui.UiBinderMapper;
import app.service.base.binding.ServiceBinderMapper;
import app.service.base.repository.ExpiryWatcherPlaceholder;
import app.widgets.shared.binding.base.BaseWidgetsBinderMapper;
import app.widgets.shared.binding.dialog.DialogWidgetsBinderMapper;
import app.widgets.shared.binding.list.ListWidgetsBinderMapper;

/**
 * Binder mapper of this module; it declares no layouts of its own and only
 * collects the mappers of its dependencies.
 */
public class StateBinderMapper extends DataBinderMapper {
  /**
   * Has no entries, so get returns the default 0 for every id and the tag checks below never
   * throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added, and the list keeps them in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new BaseWidgetsBinderMapper());
    result.add(new ListWidgetsBinderMapper());
    result.add(new DialogWidgetsBinderMapper());
    result.add(new UiBinderMapper());
    result.add(new ExpiryWatcherPlaceholder());
    result.add(new ServiceBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so any id outside 0 to 3 returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A positive value would mark the layout as this module's own, and a root view without a tag
    // would then fail at once instead of returning null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 57));
    }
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only the first root view's tag is checked, and a null or empty array skips the check and
    // returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 197));
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Starts empty and is never filled, so every lookup misses.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 to 3 hold the binding variable names, decoded once when this class is first used.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, DecryptKt.decryptString(new byte[]{}, 44));
      sKeys.put(1, DecryptKt.decryptString(new byte[]{}, 27));
      sKeys.put(2, DecryptKt.decryptString(new byte[]{}, 222));
      sKeys.put(3, DecryptKt.decryptString(new byte[]{}, 250));
    }

    private InnerBrLookup() {}
  }
}
