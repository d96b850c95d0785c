/*
 * Supplies the data binding lookups for this module: collectDependencies lists six further mappers
 * for the data binding framework, BR ids map to names through BrIds, and layout tags map to ids
 * through LayoutIds. Both getDataBinder overloads check requiredTagIds and the root tag before
 * returning. requiredTagIds, BrIds and LayoutIds are static tables filled when their classes load,
 * so every instance of the mapper shares them.
 */
package app.common.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.binding.ModuleBinderMapper;
import app.lib.ui.binding.base.BaseBinderMapper;
import app.lib.ui.binding.feature.FeatureBinderMapper;
import app.lib.ui.binding.layout.LayoutBinderMapper;
import app.shared.binding.CommonBinderMapper;
import app.codec2.DecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {

   /**
    * Holds the layout ids whose root view must carry a tag; SparseIntArray.get gives 0 for an
    * absent key, so a layout with no entry skips the tag check.
    */
   private static final SparseIntArray requiredTagIds = new SparseIntArray(0);


   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 6 matches the six mappers added below, and the list keeps them in the
      // order they are added.
      ArrayList<DataBinderMapper> dependencies = new ArrayList<>(6);
      DataBinderMapperImpl baseAdaptersMapper = new DataBinderMapperImpl();
      dependencies.add(baseAdaptersMapper);
      CommonBinderMapper commonMapper = new CommonBinderMapper();
      dependencies.add(commonMapper);
      BaseBinderMapper baseMapper = new BaseBinderMapper();
      dependencies.add(baseMapper);
      FeatureBinderMapper featureMapper = new FeatureBinderMapper();
      dependencies.add(featureMapper);
      LayoutBinderMapper layoutMapper = new LayoutBinderMapper();
      dependencies.add(layoutMapper);
      ModuleBinderMapper moduleMapper = new ModuleBinderMapper();
      dependencies.add(moduleMapper);
      return dependencies;
   }

   @Override
   public String convertBrIdToString(int brId) {
      // SparseArray.get yields null for a missing key, so any id other than the one put in BrIds
      // returns null.
      return BrIds.brIdNames.get(brId);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // A layout listed with a value above zero must have a tagged root, or the lookup throws
      // instead of returning.
      if(requiredTagIds.get(layoutId) > 0) {
         if(view.getTag() == null) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, 238));
            throw exception;
         }
      }

      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // Starts at 0, which is also the result for a null tag or for a tag missing from LayoutIds;
      // an unknown tag, for example, gives 0.
      int layoutId = 0;
      if(tag != null) {
         Integer value = LayoutIds.layoutIds.get(tag);

         int result;
         if(value == null) {
            result = layoutId;
         } else {
            result = value.intValue();
         }

         layoutId = result;
      }

      return layoutId;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null before views[0] is read, so the index cannot go out of
      // bounds.
      if(views != null) {
         if(views.length == 0) {
            return null;
         } else if(requiredTagIds.get(layoutId) > 0) {
            // Only the first view's tag is checked for the whole array.
            if(views[0].getTag() == null) {
               RuntimeException exception = new RuntimeException(DecryptKt.decryptString(new byte[]{}, 81));
               throw exception;
            } else {
               return null;
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   public static class BrIds {

      /**
       * Indexed by BR id; slot 0 is filled in the static block below.
       */
      public static final SparseArray<String> brIdNames = new SparseArray<>(1);


      static {
         brIdNames.put(0, StringDecoder.decode(new byte[]{}, 26));
      }

      private BrIds() {}
   }

   public static class LayoutIds {

      public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

      private LayoutIds() {}
   }
}
