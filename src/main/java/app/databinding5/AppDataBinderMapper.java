/*
 * Maps layout resource ids and root-view tags to generated binding classes for nine layouts.
 * getDataBinder turns a resource id into a small local constant through layoutIds, checks the
 * view's tag string, then builds the binding. getLayoutId goes the other way, from tag string to
 * resource id, through LayoutIdMap. collectDependencies returns six further mappers as this
 * mapper's dependencies. The two tables and the switch must stay in step: each tag in LayoutIdMap
 * must name a resource id that layoutIds maps to a case whose check accepts that same tag.
 */
package app.databinding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.redpacket.binding.BannerBinding;
import app.ui.redpacket.binding.BannerLayoutBinding;
import app.ui.redpacket.binding.HomeHeaderBinding;
import app.ui.redpacket.binding.ListHeaderItemBinding;
import app.ui.redpacket.binding.PacketDetailBinding;
import app.ui.redpacket.binding.RedPacketBinding;
import app.ui.redpacket.binding.RedPacketItemBinding;
import app.ui.redpacket.binding.RedPacketListDetailBinding;
import app.ui.redpacket.binding.RedPacketMainDetailBinding;

import com.ginkgo.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local keys run from 1 to 9 and never use 0, because SparseIntArray.get returns 0 for an
     * absent key, and the check in getDataBinder treats 0 as a layout this mapper does not own.
     */
    private static final int LAYOUT_DIALOGREDPACKETBOTTOM = 1;
    private static final int LAYOUT_DIALOGREDPACKETCOMPLETE = 2;
    private static final int LAYOUT_DIALOGREDPACKETHELP = 3;
    private static final int LAYOUT_DIALOGREDPACKETLIST = 4;
    private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 5;
    private static final int LAYOUT_DIALOGSOHOADADAPTER = 6;
    private static final int LAYOUT_DIALOGWITHDRAWFAIL = 7;
    private static final int LAYOUT_ITEMRVREDPACKET = 8;
    private static final int LAYOUT_SOHOVIEW = 9;
    /**
     * Maps each resource id to one local key; the capacity of 9 equals the number of entries put
     * below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.oqd, LAYOUT_DIALOGREDPACKETBOTTOM);
        layoutIds.put(R.layout.e7o, LAYOUT_DIALOGREDPACKETCOMPLETE);
        layoutIds.put(R.layout.hcg, LAYOUT_DIALOGREDPACKETHELP);
        layoutIds.put(R.layout.gl, LAYOUT_DIALOGREDPACKETLIST);
        layoutIds.put(R.layout.arw, LAYOUT_DIALOGSELECTWITHDRAWWAY);
        layoutIds.put(R.layout.jq8, LAYOUT_DIALOGSOHOADADAPTER);
        layoutIds.put(R.layout.iv3, LAYOUT_DIALOGWITHDRAWFAIL);
        layoutIds.put(R.layout.mcn, LAYOUT_ITEMRVREDPACKET);
        layoutIds.put(R.layout.fga, LAYOUT_SOHOVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id missing from layoutIds yields 0, so an unknown layout skips the switch and returns
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view handled here must carry its layout tag; a view without a tag fails at
            // once rather than falling through to null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only one exact tag string. For example, R.layout.oqd maps to 1, so
            // the tag must equal "layout/dialog_red_packet_bottom_0", and a BannerLayoutBinding is
            // built over the view.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGREDPACKETBOTTOM: {
                    if ("layout/dialog_red_packet_bottom_0".equals(tag)) {
                        return new BannerLayoutBinding(bindingComponent, view);
                    }
                    // A known layout whose view has any other tag throws, and the message includes
                    // the tag that was received.
                    throw new IllegalArgumentException("The tag for dialog_red_packet_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREDPACKETCOMPLETE: {
                    if ("layout/dialog_red_packet_complete_0".equals(tag)) {
                        return new RedPacketBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_red_packet_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREDPACKETHELP: {
                    if ("layout/dialog_red_packet_help_0".equals(tag)) {
                        return new RedPacketMainDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_red_packet_help is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREDPACKETLIST: {
                    if ("layout/dialog_red_packet_list_0".equals(tag)) {
                        return new RedPacketListDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_red_packet_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSELECTWITHDRAWWAY: {
                    if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
                        return new ListHeaderItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSOHOADADAPTER: {
                    if ("layout/dialog_soho_ad_adapter_0".equals(tag)) {
                        return new RedPacketItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_soho_ad_adapter is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWITHDRAWFAIL: {
                    if ("layout/dialog_withdraw_fail_0".equals(tag)) {
                        return new HomeHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_withdraw_fail is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRVREDPACKET: {
                    if ("layout/item_rv_red_packet_0".equals(tag)) {
                        return new BannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_red_packet is invalid. Received: " + tag);
                }
                case  LAYOUT_SOHOVIEW: {
                    if ("layout/soho_view_0".equals(tag)) {
                        return new PacketDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for soho_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for resource ids that layoutIds does not contain.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so after the tag check this overload returns null for every
            // layout id.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same "not found" value used for tags that are absent from the
        // map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
        // The null check avoids unboxing a missing entry; unknown tags return 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, the only id registered in BrIdMap.
        String tmpVal = BrIdMap.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below, in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.BindingMapper());
        result.add(new app.binding.mapper4.AppDataBinderMapper());
        result.add(new app.binding.extra.AppDataBinderMapper());
        result.add(new app.shared.common.CommonBinderMapper());
        result.add(new app.feature.databinding.AppDataBinderMapper());
        return result;
    }

    public static class BrIdMap {
        /**
         * Holds one name only: id 0 maps to "_all".
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        /**
         * The inverse of layoutIds by resource id: tag string to resource id, with one entry for
         * each of the nine layouts.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(9);

        static {
            layoutTags.put("layout/dialog_red_packet_bottom_0", R.layout.oqd);
            layoutTags.put("layout/dialog_red_packet_complete_0", R.layout.e7o);
            layoutTags.put("layout/dialog_red_packet_help_0", R.layout.hcg);
            layoutTags.put("layout/dialog_red_packet_list_0", R.layout.gl);
            layoutTags.put("layout/dialog_select_withdraw_way_0", R.layout.arw);
            layoutTags.put("layout/dialog_soho_ad_adapter_0", R.layout.jq8);
            layoutTags.put("layout/dialog_withdraw_fail_0", R.layout.iv3);
            layoutTags.put("layout/item_rv_red_packet_0", R.layout.mcn);
            layoutTags.put("layout/soho_view_0", R.layout.fga);
        }
    }
}
