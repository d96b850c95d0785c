/*
 * Routes Android data binding lookups for this module and lists the other mappers the framework
 * should also consult. Layout tags resolve to ids through the name map in LayoutIds, and binding
 * ids resolve to names through the sparse array in BrIds. Both getDataBinder overloads read the
 * layout's entry in layoutTagIds. They throw when the layout has a positive entry but the root
 * view carries no tag, and otherwise return null.
 */
package app.databinding9;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.monitor.core.GeneratedDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

   /**
    * Absent keys read as 0, so only layouts stored here with a positive value trigger the tag
    * check in getDataBinder.
    */
   private static final SparseIntArray layoutTagIds=new SparseIntArray(0);


   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 10 matches the ten mappers added below, so the list never grows.
      List<DataBinderMapper> mappers=new ArrayList<DataBinderMapper>(10);
      mappers.add(new DataBinderMapperImpl());
      mappers.add(new app.advert.card4.generated.GeneratedDataBinderMapper());
      mappers.add(new app.advert.card.generated.GeneratedDataBinderMapper());
      mappers.add(new app.advert.card2.generated.GeneratedDataBinderMapper());
      mappers.add(new app.advert.card3.generated.GeneratedDataBinderMapper());
      mappers.add(new app.advert.card5.generated.GeneratedDataBinderMapper());
      mappers.add(new app.advert.card6.generated.GeneratedDataBinderMapper());
      mappers.add(new GeneratedDataBinderMapper());
      mappers.add(new app.view.binding.mapper.LayoutBinderMapper());
      mappers.add(new app.core.common.AppDataBinderMapper());
      return mappers;
   }


   @Override
   public String convertBrIdToString(int id) {
      // SparseArray.get returns null for an id that was not put into BrIds.brNames, so unknown ids
      // yield null.
      String name= BrIds.brNames.get(id);
      return name;
   }


   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component,View view,int layoutId) {

      // The lookup gives 0 when layoutId has no entry, so the guard below is skipped for it.
      int tagVersion=layoutTagIds.get(layoutId);
      boolean conditionA=tagVersion>0;
      if(conditionA){

         boolean tagMiss=view.getTag()==null;
         if(tagMiss){

            // The message comes from decoding at the moment the failure is raised.
            String decrypt = DecryptKt.decryptString(new byte[]{}, 18);
            RuntimeException exception=new RuntimeException(decrypt);
            throw exception;
         }
      }

      return null;
   }


   @Override
   public int getLayoutId(String tag) {

      // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two
      // cases apart.
      if(tag==null){
         return 0;
      }

      HashMap<String, Integer> layoutCache = LayoutIds.layoutIdsByName;
      Integer value = layoutCache.get(tag);
      // The default of 0 covers a tag missing from the map, which avoids unboxing a null Integer.
      int layoutId = 0;
      if(value!=null){
         layoutId=value.intValue();
      }
      return layoutId;
   }


   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component,View[] views,int layoutId) {


      // A null or empty array returns null before views[0] is read, so that read cannot go out of
      // bounds.
      boolean conditionA=views==null;
      if(conditionA){
         return null;
      }
      boolean conditionB=views.length==0;
      if(conditionB){
         return null;
      }

      int tagVersion=layoutTagIds.get(layoutId);
      boolean conditionC=tagVersion>0;
      if(conditionC){

         // Only the first view's tag is checked, even when several root views are passed.
         View headView = views[0];
         boolean tagMiss = headView.getTag() == null;
         if (tagMiss) {
            String decrypt = StringDecoder.decode(new byte[]{}, 103);
            RuntimeException exception=new RuntimeException(decrypt);
            throw exception;
         }

      }
      return null;
   }

   public static class BrIds {

      private BrIds() {

      }

      /**
       * Keys 0 to 3 are filled in the static block when the class first loads.
       */
      public static final SparseArray<String> brNames=new SparseArray<String>(4);


      static {

         brNames.put(0, DecryptKt.decryptString(new byte[]{}, 38));
         brNames.put(1, DecryptKt.decryptString(new byte[]{}, 125));
         brNames.put(2, DecryptKt.decryptString(new byte[]{}, 254));
         brNames.put(3, DecryptKt.decryptString(new byte[]{}, 205));

      }

   }

   public static class LayoutIds {

      private LayoutIds() {

      }

      /**
       * Created empty with capacity 0, so getLayoutId returns 0 for every tag unless entries are
       * added elsewhere.
       */
      public static final HashMap<String, Integer> layoutIdsByName=new HashMap<String, Integer>(0);

   }

}
