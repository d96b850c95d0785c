/*
 * Resolves binding classes for 112 layouts: when the data-binding library asks for the binding of
 * a root view, getDataBinder turns the R.layout id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag is the exact tag string of that layout,
 * and constructs the matching binding class. getLayoutId goes the other way, from a tag string to
 * the R.layout id, through TAG_TO_LAYOUT. Both tables are filled once in the static block and only
 * read afterwards. Unknown ids and tags give null or 0, and collectDependencies names the base
 * adapters mapper that the library consults as well.
 */
package app.binding.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ginkgo.android.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the layouts whose bindings the app inflates through their own inflate methods or
 * DataBindingUtil (the module mappers that the other mappers name hold none of them).
 */
public class LayoutsDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values the local ids that the switch in getDataBinder branches on.
   * SparseIntArray.get returns 0 for a missing key, so every local id must be positive: 0 is how
   * getDataBinder recognises a layout it does not handle. The 80 is only a starting capacity; the
   * static block adds 112 entries and the array grows to hold them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  /**
   * Keys have the form layout/<name>_0, the tag string data binding places on a layout's root
   * view, and getLayoutId reads this map; as with the array above, 80 is only the initial capacity
   * and the map grows past it.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(80);

  static {
    // Local ids do not follow R order and need not be contiguous; each one only has to equal a
    // case label in getDataBinder. news_tab takes 1 while fragment_page takes 351. Adding a layout
    // means a fresh positive id here, a case with that same number, and a TAG_TO_LAYOUT entry; one
    // value given to two layouts would send both to a single case, where one of them would always
    // fail the tag check and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_tab, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, 351);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hq3, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scaled_compact_template, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.joc, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_layout, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player, 86);
    // With this entry, 110 to 113 are all taken (confirm_dialog, hq3, short_card and
    // item_picker_dialog), so a new layout needs a number that no put call in this block already
    // uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picker_dialog, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qbm, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cache_clear, 132);
    // module_density_utils (87) and density_utils (68, further down) are separate layouts with
    // separate local ids, and each one constructs a class named DensityUtilsImpl from a different
    // package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_density_utils, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wny, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a9n, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c9m, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e9e, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zyo, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nod, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_card, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_card, 112);
    // The three lottie_text layouts take 150, 151 and 152; their cases sit near the end of the
    // switch, which has no effect because a switch picks its branch by value, not by position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_text, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_text_alt, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_text_second, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xmr, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hvo, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mr1, 135);
    // fragment_mine_tab and tab_pager take 140 and 141, while 131 to 135 are spread over qbm,
    // cache_clear and the xmr, hvo and mr1 entries just above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_tab, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pager, 141);
    // From ka1 to hby the values run 2 through 15 without a gap, matching cases 2 to 15 in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ka1, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iot, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_dialog, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yrj, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jko, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_card, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad1, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cwp, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crl, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hby, 15);
    // mic and hht get 95 and 96 although their put calls come before znu's 16; from znu onward the
    // values climb one by one up to web_splash at 80.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mic, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hht, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.znu, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qph, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m67, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhr, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f1_, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o5l, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v63, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mu9, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.at6, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raz, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ljt, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ovs, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ygi, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xvs, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kaq, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qyu, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ow0, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b33, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pqy, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xxy, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress_step, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vml, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_controls, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wu8, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w9p, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ri5, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qik, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o70, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u1, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca0, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w1s, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wyb, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_copy_dialog, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ouj, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lyk, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lsp, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_o, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_card, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cached_page, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compact_template, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picker, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_card, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entry_item, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_container, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_dialog, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asset_list_fragment, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brightness_helper, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.density_utils, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e5i, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_item_asset, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_loader_api, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prefs_helper, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choice_item, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choice_view_model, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_fragment, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aw6, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_dialog, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hoq, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jlv, 79);
    // Values now in use are 1 to 96, 110 to 113, 121, 131 to 135, 140, 141, 150 to 152 and 351;
    // any other positive number, 97 for example, is free for a new layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_splash, 80);
    // The tag table is filled in a different order from the lookup above, which does not matter
    // for a HashMap. Each value must be the same R.layout id whose tag the matching case in
    // getDataBinder compares against; if the two tables named different layouts for one tag,
    // getLayoutId and getDataBinder would disagree about which binding a view belongs to.
    TAG_TO_LAYOUT.put("layout/news_tab_0", R.layout.news_tab);
    TAG_TO_LAYOUT.put("layout/fragment_page_0", R.layout.fragment_page);
    TAG_TO_LAYOUT.put("layout/title_bar_0", R.layout.title_bar);
    TAG_TO_LAYOUT.put("layout/ka1_0", R.layout.ka1);
    TAG_TO_LAYOUT.put("layout/iot_0", R.layout.iot);
    TAG_TO_LAYOUT.put("layout/activity_web_view_0", R.layout.activity_web_view);
    TAG_TO_LAYOUT.put("layout/feed_0", R.layout.feed);
    TAG_TO_LAYOUT.put("layout/list_0", R.layout.list);
    TAG_TO_LAYOUT.put("layout/picker_dialog_0", R.layout.picker_dialog);
    TAG_TO_LAYOUT.put("layout/fragment_refresh_list_0", R.layout.fragment_refresh_list);
    TAG_TO_LAYOUT.put("layout/yrj_0", R.layout.yrj);
    TAG_TO_LAYOUT.put("layout/jko_0", R.layout.jko);
    TAG_TO_LAYOUT.put("layout/ad_card_0", R.layout.ad_card);
    TAG_TO_LAYOUT.put("layout/ad1_0", R.layout.ad1);
    TAG_TO_LAYOUT.put("layout/cwp_0", R.layout.cwp);
    TAG_TO_LAYOUT.put("layout/crl_0", R.layout.crl);
    TAG_TO_LAYOUT.put("layout/confirm_dialog_0", R.layout.confirm_dialog);
    TAG_TO_LAYOUT.put("layout/hq3_0", R.layout.hq3);
    TAG_TO_LAYOUT.put("layout/hby_0", R.layout.hby);
    TAG_TO_LAYOUT.put("layout/mic_0", R.layout.mic);
    TAG_TO_LAYOUT.put("layout/hht_0", R.layout.hht);
    TAG_TO_LAYOUT.put("layout/cache_clear_0", R.layout.cache_clear);
    TAG_TO_LAYOUT.put("layout/znu_0", R.layout.znu);
    TAG_TO_LAYOUT.put("layout/qph_0", R.layout.qph);
    TAG_TO_LAYOUT.put("layout/m67_0", R.layout.m67);
    TAG_TO_LAYOUT.put("layout/dhr_0", R.layout.dhr);
    // A layout name that already ends in an underscore still gets _0 appended, so the key is f1__0
    // with two underscores, and getLayoutId("layout/f1_0") returns 0.
    TAG_TO_LAYOUT.put("layout/f1__0", R.layout.f1_);
    TAG_TO_LAYOUT.put("layout/o5l_0", R.layout.o5l);
    TAG_TO_LAYOUT.put("layout/v63_0", R.layout.v63);
    TAG_TO_LAYOUT.put("layout/mu9_0", R.layout.mu9);
    TAG_TO_LAYOUT.put("layout/at6_0", R.layout.at6);
    TAG_TO_LAYOUT.put("layout/raz_0", R.layout.raz);
    TAG_TO_LAYOUT.put("layout/ljt_0", R.layout.ljt);
    TAG_TO_LAYOUT.put("layout/ovs_0", R.layout.ovs);
    TAG_TO_LAYOUT.put("layout/ygi_0", R.layout.ygi);
    TAG_TO_LAYOUT.put("layout/xvs_0", R.layout.xvs);
    TAG_TO_LAYOUT.put("layout/kaq_0", R.layout.kaq);
    TAG_TO_LAYOUT.put("layout/qyu_0", R.layout.qyu);
    TAG_TO_LAYOUT.put("layout/ow0_0", R.layout.ow0);
    TAG_TO_LAYOUT.put("layout/b33_0", R.layout.b33);
    TAG_TO_LAYOUT.put("layout/pqy_0", R.layout.pqy);
    TAG_TO_LAYOUT.put("layout/xxy_0", R.layout.xxy);
    TAG_TO_LAYOUT.put("layout/fragment_progress_step_0", R.layout.fragment_progress_step);
    TAG_TO_LAYOUT.put("layout/vml_0", R.layout.vml);
    TAG_TO_LAYOUT.put("layout/item_message_0", R.layout.item_message);
    TAG_TO_LAYOUT.put("layout/player_controls_0", R.layout.player_controls);
    TAG_TO_LAYOUT.put("layout/wu8_0", R.layout.wu8);
    TAG_TO_LAYOUT.put("layout/w9p_0", R.layout.w9p);
    TAG_TO_LAYOUT.put("layout/ri5_0", R.layout.ri5);
    TAG_TO_LAYOUT.put("layout/qik_0", R.layout.qik);
    TAG_TO_LAYOUT.put("layout/o70_0", R.layout.o70);
    TAG_TO_LAYOUT.put("layout/u1_0", R.layout.u1);
    TAG_TO_LAYOUT.put("layout/ca0_0", R.layout.ca0);
    TAG_TO_LAYOUT.put("layout/w1s_0", R.layout.w1s);
    TAG_TO_LAYOUT.put("layout/wyb_0", R.layout.wyb);
    TAG_TO_LAYOUT.put("layout/text_copy_dialog_0", R.layout.text_copy_dialog);
    TAG_TO_LAYOUT.put("layout/ouj_0", R.layout.ouj);
    TAG_TO_LAYOUT.put("layout/lyk_0", R.layout.lyk);
    TAG_TO_LAYOUT.put("layout/lsp_0", R.layout.lsp);
    // x_o keeps its inner underscore, giving the key layout/x_o_0.
    TAG_TO_LAYOUT.put("layout/x_o_0", R.layout.x_o);
    TAG_TO_LAYOUT.put("layout/item_short_card_0", R.layout.item_short_card);
    TAG_TO_LAYOUT.put("layout/cached_page_0", R.layout.cached_page);
    TAG_TO_LAYOUT.put("layout/compact_template_0", R.layout.compact_template);
    TAG_TO_LAYOUT.put("layout/scaled_compact_template_0", R.layout.scaled_compact_template);
    TAG_TO_LAYOUT.put("layout/joc_0", R.layout.joc);
    TAG_TO_LAYOUT.put("layout/page_layout_0", R.layout.page_layout);
    TAG_TO_LAYOUT.put("layout/detail_0", R.layout.detail);
    TAG_TO_LAYOUT.put("layout/item_picker_0", R.layout.item_picker);
    TAG_TO_LAYOUT.put("layout/overlay_0", R.layout.overlay);
    TAG_TO_LAYOUT.put("layout/promo_card_0", R.layout.promo_card);
    TAG_TO_LAYOUT.put("layout/entry_item_0", R.layout.entry_item);
    TAG_TO_LAYOUT.put("layout/fragment_ad_container_0", R.layout.fragment_ad_container);
    TAG_TO_LAYOUT.put("layout/preview_0", R.layout.preview);
    TAG_TO_LAYOUT.put("layout/preview_dialog_0", R.layout.preview_dialog);
    TAG_TO_LAYOUT.put("layout/splash_0", R.layout.splash);
    TAG_TO_LAYOUT.put("layout/asset_list_fragment_0", R.layout.asset_list_fragment);
    TAG_TO_LAYOUT.put("layout/brightness_helper_0", R.layout.brightness_helper);
    TAG_TO_LAYOUT.put("layout/density_utils_0", R.layout.density_utils);
    TAG_TO_LAYOUT.put("layout/e5i_0", R.layout.e5i);
    TAG_TO_LAYOUT.put("layout/ad_item_asset_0", R.layout.ad_item_asset);
    TAG_TO_LAYOUT.put("layout/ad_loader_api_0", R.layout.ad_loader_api);
    TAG_TO_LAYOUT.put("layout/prefs_helper_0", R.layout.prefs_helper);
    TAG_TO_LAYOUT.put("layout/choice_item_0", R.layout.choice_item);
    TAG_TO_LAYOUT.put("layout/choice_view_model_0", R.layout.choice_view_model);
    TAG_TO_LAYOUT.put("layout/page_fragment_0", R.layout.page_fragment);
    TAG_TO_LAYOUT.put("layout/aw6_0", R.layout.aw6);
    TAG_TO_LAYOUT.put("layout/reward_dialog_0", R.layout.reward_dialog);
    TAG_TO_LAYOUT.put("layout/hoq_0", R.layout.hoq);
    TAG_TO_LAYOUT.put("layout/jlv_0", R.layout.jlv);
    TAG_TO_LAYOUT.put("layout/web_splash_0", R.layout.web_splash);
    TAG_TO_LAYOUT.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
    TAG_TO_LAYOUT.put("layout/video_player_0", R.layout.video_player);
    TAG_TO_LAYOUT.put("layout/item_picker_dialog_0", R.layout.item_picker_dialog);
    TAG_TO_LAYOUT.put("layout/fragment_guide_0", R.layout.fragment_guide);
    TAG_TO_LAYOUT.put("layout/qbm_0", R.layout.qbm);
    TAG_TO_LAYOUT.put("layout/module_density_utils_0", R.layout.module_density_utils);
    TAG_TO_LAYOUT.put("layout/wny_0", R.layout.wny);
    TAG_TO_LAYOUT.put("layout/a9n_0", R.layout.a9n);
    TAG_TO_LAYOUT.put("layout/c9m_0", R.layout.c9m);
    TAG_TO_LAYOUT.put("layout/e9e_0", R.layout.e9e);
    TAG_TO_LAYOUT.put("layout/zyo_0", R.layout.zyo);
    TAG_TO_LAYOUT.put("layout/nod_0", R.layout.nod);
    TAG_TO_LAYOUT.put("layout/item_article_card_0", R.layout.item_article_card);
    TAG_TO_LAYOUT.put("layout/short_card_0", R.layout.short_card);
    TAG_TO_LAYOUT.put("layout/lottie_text_0", R.layout.lottie_text);
    TAG_TO_LAYOUT.put("layout/lottie_text_alt_0", R.layout.lottie_text_alt);
    TAG_TO_LAYOUT.put("layout/lottie_text_second_0", R.layout.lottie_text_second);
    TAG_TO_LAYOUT.put("layout/xmr_0", R.layout.xmr);
    TAG_TO_LAYOUT.put("layout/hvo_0", R.layout.hvo);
    TAG_TO_LAYOUT.put("layout/mr1_0", R.layout.mr1);
    TAG_TO_LAYOUT.put("layout/fragment_mine_tab_0", R.layout.fragment_mine_tab);
    TAG_TO_LAYOUT.put("layout/tab_pager_0", R.layout.tab_pager);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: for R.layout.feed the lookup gives 5, the switch reaches case 5, and a view
    // tagged layout/feed_0 gets a new FeedBindingImpl. For a layout id not in the table the lookup
    // gives 0, the whole block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper handles, so views of other layouts are never
      // checked here.
      final Object tag = view.getTag();
      // A handled layout whose root view carries no tag fails at once with a RuntimeException
      // instead of returning null, so an untagged root view never reaches the binding
      // constructors.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one exact tag string of its layout and otherwise throws
      // IllegalArgumentException naming the layout and quoting the tag received; there is no
      // default branch, so a local id without a case would leave the switch and reach the final
      // return null.
      switch (localizedLayoutId) {
        // Case order in the text does not matter: 351 comes first here, yet any value is matched
        // against its own label.
        case 351:
          // Calling equals on the string literal rather than on the tag means a tag that is not a
          // String simply fails the comparison and leads to the throw below, instead of a
          // ClassCastException.
          if ("layout/fragment_page_0".equals(tag)) {
            return new app.main.ui.databinding.FragmentPageBindingImpl(component, view);
          }
          // Example: a root view tagged layout/news_tab_0 but passed with the fragment_page id
          // arrives here and throws, naming fragment_page and quoting layout/news_tab_0.
          throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
        case 1:
          if ("layout/news_tab_0".equals(tag)) {
            return new app.binding.dialog.part.NewsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_tab is invalid. Received: " + tag);
        case 2:
          if ("layout/ka1_0".equals(tag)) {
            // A binding class name need not follow its layout name: ka1 builds an
            // ArticleCardBindingImpl, and only this tag check and this case link the two, so
            // renaming either side means editing this branch.
            return new app.binding4.ArticleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ka1 is invalid. Received: " + tag);
        case 3:
          if ("layout/iot_0".equals(tag)) {
            // Every branch passes the same component and root view to the binding's constructor;
            // only the package and class of the binding change from case to case.
            return new app.databinding.views.RecyclerBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iot is invalid. Received: " + tag);
        case 4:
          if ("layout/activity_web_view_0".equals(tag)) {
            return new app.databinding.web.WebBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        case 5:
          if ("layout/feed_0".equals(tag)) {
            return new app.ui.binding.FeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed is invalid. Received: " + tag);
        case 6:
          if ("layout/list_0".equals(tag)) {
            return new app.ui.binding.ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list is invalid. Received: " + tag);
        case 7:
          if ("layout/picker_dialog_0".equals(tag)) {
            return new app.ui.binding.PickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_dialog is invalid. Received: " + tag);
        case 8:
          if ("layout/fragment_refresh_list_0".equals(tag)) {
            return new app.ui.binding2.FragmentRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refresh_list is invalid. Received: " + tag);
        case 9:
          if ("layout/yrj_0".equals(tag)) {
            // Cases 9 through 53 all construct classes from the app.ui.binding4 package.
            return new app.ui.binding4.ActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yrj is invalid. Received: " + tag);
        case 10:
          if ("layout/jko_0".equals(tag)) {
            return new app.ui.binding4.ActionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jko is invalid. Received: " + tag);
        case 11:
          if ("layout/ad_card_0".equals(tag)) {
            return new app.ui.binding4.AdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_card is invalid. Received: " + tag);
        case 12:
          if ("layout/ad1_0".equals(tag)) {
            return new app.ui.binding4.AnimatedPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad1 is invalid. Received: " + tag);
        case 13:
          if ("layout/cwp_0".equals(tag)) {
            return new app.ui.binding4.BadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cwp is invalid. Received: " + tag);
        case 14:
          if ("layout/crl_0".equals(tag)) {
            return new app.ui.binding4.BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crl is invalid. Received: " + tag);
        case 15:
          if ("layout/hby_0".equals(tag)) {
            return new app.ui.binding4.BindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hby is invalid. Received: " + tag);
        case 16:
          if ("layout/znu_0".equals(tag)) {
            return new app.ui.binding4.ButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for znu is invalid. Received: " + tag);
        case 17:
          if ("layout/qph_0".equals(tag)) {
            return new app.ui.binding4.CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qph is invalid. Received: " + tag);
        case 18:
          if ("layout/m67_0".equals(tag)) {
            // qph builds CardBindingImpl and m67 builds CardBinding2Impl from one package; the tag
            // string alone decides which of the two a view gets.
            return new app.ui.binding4.CardBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for m67 is invalid. Received: " + tag);
        case 19:
          if ("layout/dhr_0".equals(tag)) {
            return new app.ui.binding4.CartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dhr is invalid. Received: " + tag);
        case 20:
          if ("layout/f1__0".equals(tag)) {
            return new app.ui.binding4.ChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f1_ is invalid. Received: " + tag);
        case 21:
          if ("layout/o5l_0".equals(tag)) {
            return new app.ui.binding4.CleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o5l is invalid. Received: " + tag);
        case 22:
          if ("layout/v63_0".equals(tag)) {
            return new app.ui.binding4.DateCheckRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v63 is invalid. Received: " + tag);
        case 23:
          if ("layout/mu9_0".equals(tag)) {
            return new app.ui.binding4.DaysEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mu9 is invalid. Received: " + tag);
        case 24:
          if ("layout/at6_0".equals(tag)) {
            return new app.ui.binding4.DaysEventInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for at6 is invalid. Received: " + tag);
        case 25:
          if ("layout/raz_0".equals(tag)) {
            // This app.ui.binding4.DetailBindingImpl and the app.view.binding.DetailBindingImpl of
            // case 57 share a simple name; both can be used in one file because every class here
            // is written fully qualified, since importing both would clash.
            return new app.ui.binding4.DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raz is invalid. Received: " + tag);
        case 26:
          if ("layout/ljt_0".equals(tag)) {
            // ljt builds FragmentCacheClearBindingImpl, while cache_clear (case 132) builds
            // app.main.module.databinding.CacheClearBindingImpl; the two layouts do not share a
            // binding.
            return new app.ui.binding4.FragmentCacheClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ljt is invalid. Received: " + tag);
        case 27:
          if ("layout/ovs_0".equals(tag)) {
            return new app.ui.binding4.FragmentResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ovs is invalid. Received: " + tag);
        case 28:
          if ("layout/ygi_0".equals(tag)) {
            return new app.ui.binding4.FragmentUsageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ygi is invalid. Received: " + tag);
        case 29:
          if ("layout/xvs_0".equals(tag)) {
            return new app.ui.binding4.HeaderBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xvs is invalid. Received: " + tag);
        case 30:
          if ("layout/kaq_0".equals(tag)) {
            return new app.ui.binding4.ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kaq is invalid. Received: " + tag);
        case 31:
          if ("layout/qyu_0".equals(tag)) {
            return new app.ui.binding4.ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qyu is invalid. Received: " + tag);
        case 32:
          if ("layout/ow0_0".equals(tag)) {
            return new app.ui.binding4.ItemStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ow0 is invalid. Received: " + tag);
        case 33:
          if ("layout/b33_0".equals(tag)) {
            return new app.ui.binding4.LabelValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b33 is invalid. Received: " + tag);
        case 34:
          if ("layout/pqy_0".equals(tag)) {
            // pqy gives ListBaseBindingImpl and xxy, in the next case, gives ListBindingBaseImpl:
            // the names differ only in word order, so check which class is meant when editing
            // either case.
            return new app.ui.binding4.ListBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pqy is invalid. Received: " + tag);
        case 35:
          if ("layout/xxy_0".equals(tag)) {
            return new app.ui.binding4.ListBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xxy is invalid. Received: " + tag);
        case 36:
          if ("layout/fragment_progress_step_0".equals(tag)) {
            return new app.ui.binding4.ListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_step is invalid. Received: " + tag);
        case 37:
          if ("layout/vml_0".equals(tag)) {
            return new app.ui.binding4.ListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vml is invalid. Received: " + tag);
        case 38:
          if ("layout/item_message_0".equals(tag)) {
            return new app.ui.binding4.MessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        case 39:
          if ("layout/player_controls_0".equals(tag)) {
            return new app.ui.binding4.PlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controls is invalid. Received: " + tag);
        case 40:
          if ("layout/wu8_0".equals(tag)) {
            return new app.ui.binding4.PlayerScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wu8 is invalid. Received: " + tag);
        case 41:
          if ("layout/w9p_0".equals(tag)) {
            return new app.ui.binding4.ProgressBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for w9p is invalid. Received: " + tag);
        case 42:
          if ("layout/ri5_0".equals(tag)) {
            return new app.ui.binding4.ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ri5 is invalid. Received: " + tag);
        case 43:
          if ("layout/qik_0".equals(tag)) {
            return new app.ui.binding4.ProgressBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for qik is invalid. Received: " + tag);
        case 44:
          if ("layout/o70_0".equals(tag)) {
            return new app.ui.binding4.RichItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o70 is invalid. Received: " + tag);
        case 45:
          if ("layout/u1_0".equals(tag)) {
            return new app.ui.binding4.ScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for u1 is invalid. Received: " + tag);
        case 46:
          if ("layout/ca0_0".equals(tag)) {
            return new app.ui.binding4.ScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ca0 is invalid. Received: " + tag);
        case 47:
          if ("layout/w1s_0".equals(tag)) {
            return new app.ui.binding4.ScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for w1s is invalid. Received: " + tag);
        case 48:
          if ("layout/wyb_0".equals(tag)) {
            return new app.ui.binding4.SummaryPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wyb is invalid. Received: " + tag);
        case 49:
          if ("layout/text_copy_dialog_0".equals(tag)) {
            return new app.ui.binding4.TextCopyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_copy_dialog is invalid. Received: " + tag);
        case 50:
          if ("layout/ouj_0".equals(tag)) {
            return new app.ui.binding4.TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ouj is invalid. Received: " + tag);
        case 51:
          if ("layout/lyk_0".equals(tag)) {
            return new app.ui.binding4.TitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lyk is invalid. Received: " + tag);
        // confirm_dialog (110) and dialog_confirm (85, further down) are different layouts with
        // different tags and different binding classes; cases 110 and 111 sit between 51 and 52 in
        // the text, which changes nothing about matching.
        case 110:
          if ("layout/confirm_dialog_0".equals(tag)) {
            return new app.ui.main.dialog.ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
        case 111:
          if ("layout/hq3_0".equals(tag)) {
            return new app.records.list.ResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hq3 is invalid. Received: " + tag);
        case 52:
          if ("layout/lsp_0".equals(tag)) {
            return new app.ui.binding4.ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lsp is invalid. Received: " + tag);
        case 53:
          if ("layout/x_o_0".equals(tag)) {
            return new app.ui.binding4.TutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x_o is invalid. Received: " + tag);
        case 54:
          if ("layout/item_short_card_0".equals(tag)) {
            // item_short_card builds ImageBindingImpl from app.ui.databinding2, while short_card
            // (case 112) builds app.feature.main.databinding.ShortCardBinding; the similar layout
            // names do not share a binding.
            return new app.ui.databinding2.ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_short_card is invalid. Received: " + tag);
        case 55:
          if ("layout/cached_page_0".equals(tag)) {
            return new app.view.binding.CachedPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cached_page is invalid. Received: " + tag);
        case 56:
          if ("layout/compact_template_0".equals(tag)) {
            return new app.view.binding.CompactTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compact_template is invalid. Received: " + tag);
        case 57:
          if ("layout/detail_0".equals(tag)) {
            return new app.view.binding.DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail is invalid. Received: " + tag);
        case 58:
          if ("layout/item_picker_0".equals(tag)) {
            // item_picker builds app.view.binding.ItemPickerBindingImpl, and item_picker_dialog
            // (case 113) builds a different class of the same simple name from
            // app.module.onboarding.databinding.
            return new app.view.binding.ItemPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picker is invalid. Received: " + tag);
        case 59:
          if ("layout/overlay_0".equals(tag)) {
            return new app.view.binding.OverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay is invalid. Received: " + tag);
        case 60:
          if ("layout/promo_card_0".equals(tag)) {
            return new app.view.binding.PromoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promo_card is invalid. Received: " + tag);
        case 61:
          if ("layout/entry_item_0".equals(tag)) {
            // Cases 61 to 65, 73 and 74 build their classes from the ui.databinding.layout
            // package.
            return new ui.databinding.layout.EntryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for entry_item is invalid. Received: " + tag);
        case 62:
          if ("layout/fragment_ad_container_0".equals(tag)) {
            return new ui.databinding.layout.FragmentAdContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_container is invalid. Received: " + tag);
        case 63:
          if ("layout/preview_0".equals(tag)) {
            // preview gets ui.databinding.layout.PreviewBindingImpl and e9e (case 91) gets
            // app.camera.preview.PreviewBindingImpl; a change to one class leaves the other
            // layout's binding as it is.
            return new ui.databinding.layout.PreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview is invalid. Received: " + tag);
        case 64:
          if ("layout/preview_dialog_0".equals(tag)) {
            return new ui.databinding.layout.PreviewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_dialog is invalid. Received: " + tag);
        case 65:
          if ("layout/splash_0".equals(tag)) {
            // splash builds ui.databinding.layout.SplashBindingImpl, while web_splash (case 80)
            // builds app.view.binding.SplashBindingImpl, another class of the same simple name.
            return new ui.databinding.layout.SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
        case 66:
          if ("layout/asset_list_fragment_0".equals(tag)) {
            // asset_list_fragment builds app.databinding.binding.AssetListFragmentImpl, whereas
            // ad_item_asset (case 70) builds app.ui.databinding.layout.AssetListFragmentImpl; the
            // shared simple name hides two different classes.
            return new app.databinding.binding.AssetListFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asset_list_fragment is invalid. Received: " + tag);
        case 67:
          if ("layout/brightness_helper_0".equals(tag)) {
            return new app.databinding.binding.BrightnessHelperImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brightness_helper is invalid. Received: " + tag);
        case 68:
          if ("layout/density_utils_0".equals(tag)) {
            return new app.databinding.binding.DensityUtilsImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for density_utils is invalid. Received: " + tag);
        case 69:
          if ("layout/e5i_0".equals(tag)) {
            // e5i builds AdCardRendererImpl, not the AdCardBindingImpl that ad_card gets in case
            // 11.
            return new app.ui.binding4.AdCardRendererImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e5i is invalid. Received: " + tag);
        case 70:
          if ("layout/ad_item_asset_0".equals(tag)) {
            return new app.ui.databinding.layout.AssetListFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_asset is invalid. Received: " + tag);
        case 71:
          if ("layout/ad_loader_api_0".equals(tag)) {
            return new app.view.binding.AdLoaderApiImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_loader_api is invalid. Received: " + tag);
        case 72:
          if ("layout/prefs_helper_0".equals(tag)) {
            return new app.view.binding.PrefsHelperImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prefs_helper is invalid. Received: " + tag);
        case 73:
          if ("layout/choice_item_0".equals(tag)) {
            return new ui.databinding.layout.ChoiceItemImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_item is invalid. Received: " + tag);
        case 74:
          if ("layout/choice_view_model_0".equals(tag)) {
            return new ui.databinding.layout.ChoiceViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_view_model is invalid. Received: " + tag);
        case 75:
          if ("layout/page_fragment_0".equals(tag)) {
            // page_fragment builds AnalyticsHubImpl; as with ka1, nothing but this branch connects
            // the layout to that class.
            return new app.view.binding.AnalyticsHubImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_fragment is invalid. Received: " + tag);
        case 76:
          if ("layout/aw6_0".equals(tag)) {
            // aw6 builds app.databinding.views.ImageTextBindingBaseImpl, while kaq (case 30)
            // builds the different app.ui.binding4.ImageTextBindingImpl.
            return new app.databinding.views.ImageTextBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aw6 is invalid. Received: " + tag);
        case 77:
          if ("layout/reward_dialog_0".equals(tag)) {
            return new app.ui.binding2.RewardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_dialog is invalid. Received: " + tag);
        case 78:
          if ("layout/hoq_0".equals(tag)) {
            return new app.ui.binding4.RankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hoq is invalid. Received: " + tag);
        case 79:
          if ("layout/jlv_0".equals(tag)) {
            // jlv builds SummaryBindingImpl and wyb (case 48) builds SummaryPageBindingImpl, both
            // from app.ui.binding4.
            return new app.ui.binding4.SummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jlv is invalid. Received: " + tag);
        case 80:
          if ("layout/web_splash_0".equals(tag)) {
            return new app.view.binding.SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_splash is invalid. Received: " + tag);
        case 81:
          if ("layout/title_bar_0".equals(tag)) {
            return new app.ui.base.databinding.TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        case 82:
          if ("layout/scaled_compact_template_0".equals(tag)) {
            // scaled_compact_template and compact_template (case 56) are separate layouts with
            // separate tags and binding classes from different packages.
            return new app.main.view.binding.ScaledCompactTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scaled_compact_template is invalid. Received: " + tag);
        case 83:
          if ("layout/joc_0".equals(tag)) {
            return new app.main.records.binding.RecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for joc is invalid. Received: " + tag);
        case 84:
          if ("layout/page_layout_0".equals(tag)) {
            return new app.main.library.binding.PageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_layout is invalid. Received: " + tag);
        case 85:
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new app.core.feature.databinding.DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        case 86:
          if ("layout/video_player_0".equals(tag)) {
            return new app.module.onboarding.databinding.VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        case 113:
          if ("layout/item_picker_dialog_0".equals(tag)) {
            // Same simple name as the item_picker binding of case 58, but this class comes from
            // app.module.onboarding.databinding.
            return new app.module.onboarding.databinding.ItemPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picker_dialog is invalid. Received: " + tag);
        case 121:
          if ("layout/fragment_guide_0".equals(tag)) {
            return new app.main.ui.databinding.FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        case 131:
          if ("layout/qbm_0".equals(tag)) {
            // qbm builds a class from com.ginkgo.android.databinding, the package root of the R
            // class imported above.
            return new com.ginkgo.android.databinding.FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qbm is invalid. Received: " + tag);
        case 87:
          if ("layout/module_density_utils_0".equals(tag)) {
            // Second DensityUtilsImpl in this switch, from app.main.module.databinding;
            // density_utils (case 68) uses the one from app.databinding.binding.
            return new app.main.module.databinding.DensityUtilsImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_density_utils is invalid. Received: " + tag);
        case 88:
          if ("layout/wny_0".equals(tag)) {
            // Cases 88 and 89 build classes from app.core.databinding3.layout, and cases 90 to 93
            // from app.camera.preview.
            return new app.core.databinding3.layout.ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wny is invalid. Received: " + tag);
        case 89:
          if ("layout/a9n_0".equals(tag)) {
            return new app.core.databinding3.layout.ContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a9n is invalid. Received: " + tag);
        case 90:
          if ("layout/c9m_0".equals(tag)) {
            return new app.camera.preview.BaseFrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for c9m is invalid. Received: " + tag);
        case 91:
          if ("layout/e9e_0".equals(tag)) {
            return new app.camera.preview.PreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e9e is invalid. Received: " + tag);
        case 92:
          if ("layout/zyo_0".equals(tag)) {
            return new app.camera.preview.BaseButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zyo is invalid. Received: " + tag);
        case 93:
          if ("layout/nod_0".equals(tag)) {
            return new app.camera.preview.BaseTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nod is invalid. Received: " + tag);
        case 94:
          if ("layout/item_article_card_0".equals(tag)) {
            // item_article_card, short_card, mr1 and fragment_mine_tab construct classes without
            // the Impl suffix; they still take the same component and view pair and are returned
            // as ViewDataBinding like the rest.
            return new app.ui.databinding2.ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_card is invalid. Received: " + tag);
        case 112:
          if ("layout/short_card_0".equals(tag)) {
            return new app.feature.main.databinding.ShortCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for short_card is invalid. Received: " + tag);
        case 150:
          if ("layout/lottie_text_0".equals(tag)) {
            return new app.ui.binding3.LottieTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_text is invalid. Received: " + tag);
        case 151:
          if ("layout/lottie_text_alt_0".equals(tag)) {
            return new app.ui.binding3.LottieTextAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_text_alt is invalid. Received: " + tag);
        case 152:
          if ("layout/lottie_text_second_0".equals(tag)) {
            return new app.ui.binding3.LottieTextSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_text_second is invalid. Received: " + tag);
        case 133:
          if ("layout/xmr_0".equals(tag)) {
            return new app.ui.binding4.AppBarContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xmr is invalid. Received: " + tag);
        case 134:
          if ("layout/hvo_0".equals(tag)) {
            return new app.ui.binding4.BaseLottieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hvo is invalid. Received: " + tag);
        case 135:
          if ("layout/mr1_0".equals(tag)) {
            // mr1 builds app.ui.binding4.LottieTextBinding, a different class from the
            // app.ui.binding3.LottieTextBindingImpl of lottie_text in case 150.
            return new app.ui.binding4.LottieTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mr1 is invalid. Received: " + tag);
        case 140:
          if ("layout/fragment_mine_tab_0".equals(tag)) {
            return new app.ui.binding.item.NestedScrollItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_tab is invalid. Received: " + tag);
        case 141:
          if ("layout/tab_pager_0".equals(tag)) {
            return new app.ui.databinding2.TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_pager is invalid. Received: " + tag);
        case 95:
          if ("layout/mic_0".equals(tag)) {
            return new app.ui.binding4.SingleFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mic is invalid. Received: " + tag);
        case 96:
          if ("layout/hht_0".equals(tag)) {
            return new app.ui.binding4.EditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hht is invalid. Received: " + tag);
        case 132:
          if ("layout/cache_clear_0".equals(tag)) {
            return new app.main.module.databinding.CacheClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cache_clear is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids missing from the lookup; null tells the library that this mapper
    // has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for a layout in the table; a missing tag
    // throws just as in the single-view method.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // None of the layouts here is built from several root views, so even a correctly tagged array
    // for a known layout yields null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a lookup; an unknown tag also gives 0, so callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TAG_TO_LAYOUT.get(tag);
    // HashMap.get returns null for an absent key, which would throw if unboxed straight into an
    // int, so it is checked first. Example: layout/feed_0 returns R.layout.feed, while
    // layout/feed_1 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper names only BR id 0, as _all; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The dependency is the DataBinderMapperImpl of androidx.databinding.library.baseAdapters;
    // each call creates a new instance inside an immutable single-element list.
    return Collections.<DataBinderMapper>singletonList(new DataBinderMapperImpl());
  }
}
