/*
 * Maps layout ids and tags to binding objects for the data binding library. layoutIdMap gives each
 * known layout a small code, and getDataBinder checks the root view's tag and builds the matching
 * binding. getLayoutId and convertBrIdToString answer lookups from the nested LayoutIds and
 * BrNames tables, and collectDependencies lists the further mappers this one is combined with.
 */
package app.ui.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.core.BindingMapper;
import app.ui.mapper4.AppDataBinderMapper;
import app.codec2.DecryptKt;
import app.databinding.aggregate.AggregateDataBinderMapper;
import app.item.common.CommonBinderMapper;
import app.ui.binding5.ImageOnlyBinding;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

	/**
	 * Maps a layout resource id to a case code; SparseIntArray.get returns 0 for an absent id, so
	 * any code above 0 marks a layout this mapper owns.
	 */
	public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

	static {
		layoutIdMap.put(R.layout.ndn, 1);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		List<DataBinderMapper> deps = new ArrayList<>(6);
		deps.add(new DataBinderMapperImpl());
		deps.add(new BindingMapper());
		deps.add(new AppDataBinderMapper());
		deps.add(new AggregateDataBinderMapper());
		deps.add(new app.ui.base.AppDataBinderMapper());
		deps.add(new CommonBinderMapper());
		return deps;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int id) {
		// Only R.layout.ndn maps to code 1, and every other id falls through to the null return. A
		// null root tag throws, and a tag unequal to the expected decoded string throws with the
		// tag appended to the message.
		int code = layoutIdMap.get(id);
		if (code > 0) {
			Object tag = root.getTag();
			if (tag == null) {
				throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 141));
			}
			switch (code) {
				case 1 -> {
					if (!DecryptKt.decryptString(new byte[]{}, 198).equals(tag)) {
						throw new IllegalArgumentException(DecryptKt.decryptString(new byte[]{}, 232) + tag);
					}
					return new ImageOnlyBinding(component, root);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots, int id) {
		// Throws only for a mapped layout whose first root has no tag; every other multi-root call
		// returns null.
		if (roots != null && roots.length != 0 && layoutIdMap.get(id) > 0 && roots[0].getTag() == null) {
			throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 99));
		}
		return null;
	}

	@Override
	public int getLayoutId(String value) {
		if (value == null) {
			return 0;
		}
		// A null or unknown layout name yields 0 instead of a resource id.
		Integer result = LayoutIds.layoutIds.get(value);
		return result != null ? result : 0;
	}

	@Override
	public String convertBrIdToString(int id) {
		return BrNames.brNames.get(id);
	}

	public static class BrNames {
		public static final SparseArray<String> brNames = new SparseArray<>(1);
		static {
			brNames.put(0, StringDecoder.decryptString(new byte[]{}, 1));
		}
	}

	public static class LayoutIds {
		public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);
		static {
			layoutIds.put(DecryptKt.decryptString(new byte[]{}, 93), R.layout.ndn);
		}
	}

}
