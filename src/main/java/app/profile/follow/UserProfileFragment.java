/*
 * Shows a user profile screen with two tabs, favourite videos and follow list, whose titles carry
 * live counts. initView builds the page fragments and tab items, then wires the pinned scroll
 * layout, the back and close buttons, the tab strip and the view pager. observeData asks the view
 * model for detail counts. likeCount and followCount are shared by the detail observer and the
 * registry listener: the listener shifts them on like and follow events and reloads detail on
 * refresh events, and both paths end in updateTabTitles. The listener is registered in
 * onViewCreated and unregistered in onDestroyView, and onResume and onPause time the stay for the
 * tracker.
 */
package app.profile.follow;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.host.core.view.scroll.DPTabPinnedLayout;
import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.host.core.view.tab.NewsViewPager;
import com.bytedance.sdk.dp.proguard.ag.b;

import java.util.ArrayList;

import app.tnc.util.ScreenUtils2;
import app.res.ids.AppResources;
import app.fragment.proxy.BaseFragmentView;
import app.profile.follow.BaseProfileFragment;
import app.feed.viewmodel.FeedViewModel;
import app.profile.event.RefreshEvent;
import app.media.sdk.core.feature.event.FollowEventSender;
import app.model2.DetailResult;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import sdk.content.internal.core.feed.util.AdItemFilter;
import app.profile.tracker.ActivityTracker;
import app.profile.pager.PageItem;
import app.profile.pager.ProfilePagerAdapter;

public class UserProfileFragment extends BaseProfileFragment<FeedViewModel, DPWidgetUserProfileParam> {

    public FrameLayout topContainer;
    public View emptyView;
    public NewsPagerSlidingTab tabLayout;
    public NewsViewPager viewPager;

    public Context context;
    public final ArrayList<BaseFragmentView> pageFragments = new ArrayList<>();
    public final ArrayList<PageItem> tabItems = new ArrayList<>();


    /**
     * Count shown in the first tab title. It is replaced by each detail result and moved by one
     * per like or unlike event, so it can drop below zero, and then updateTabTitles leaves that
     * title as it was.
     */
    public int likeCount = 0;

    /**
     * Count shown in the second tab title, kept the same way as likeCount but moved by follow and
     * unfollow events.
     */
    public int followCount = 0;
    /**
     * elapsedRealtime taken at the last onResume, or -1 when no stay is being timed; onPause
     * reports only while it is positive and then resets it, so a second pause without a resume
     * reports nothing.
     */
    public long resumeTimeMillis = -1;
    /**
     * Passed to both page fragments when addPageFragments builds them and compared with
     * "fromDrawFragment" when entry is logged, so setFromPage must run before initView for the
     * pages to receive it.
     */
    public String fromPage = null;
    /**
     * Page name for the stay-time report, set in observeData; while it is null, onPause reports
     * nothing.
     */
    public String eventPage;

    @Override
    public Object getLayoutId() {
        return AppResources.LayoutResources.userProfileLayout;
    }

    public final void setupTabLayout(){
        tabLayout.setTextSize(ScreenUtils2.sp(14.0f));
        tabLayout.setTabTextColorNormal(getResources().getColor(AppResources.DrawableResources.tabTextNormal));
        tabLayout.setTabTextColorSelected(getResources().getColor(AppResources.DrawableResources.tabTextSelected));
        tabLayout.setRoundCornor(true);
        tabLayout.setEnableIndicatorAnim(false);
        tabLayout.setEnableScroll(false);
        tabLayout.setThreShold(2);
        tabLayout.setBottomDividerColor(getResources().getColor(AppResources.DrawableResources.tabBottomDivider));
        tabLayout.setTabContainerGravity(Gravity.CENTER);
        tabLayout.setIndicatorColor(Color.parseColor("#FACE15"));
        tabLayout.setIndicatorHeight(ScreenUtils2.dp(2.0f));
        // The indicator width depends on the measured strip width, which is only known at layout
        // time, so it is set in a one-shot pre-draw listener; for example, a 720 px strip gets a
        // 360 px indicator.
        tabLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tabLayout.setIndicatorWidth(tabLayout.getMeasuredWidth() / 2f);
                // Removing the listener makes it run once, and returning false cancels the current
                // draw pass so the strip is drawn again with the new indicator width.
                tabLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

    }

    public final void setupViewPager(){
        ProfilePagerAdapter mPagerAdapter;
        // Pages are owned by the child fragment manager of whichever host fragment is in use;
        // before API 17 framework fragments have no child manager, so the host's own manager is
        // used there.
        if (useSupportFragmentManager()) {
            mPagerAdapter = new ProfilePagerAdapter(getHostActivity(),
                    supportFragment.getChildFragmentManager(), itemProvider);
        } else {
            FragmentManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? frameworkFragment.getChildFragmentManager() : frameworkFragment.getFragmentManager();
            mPagerAdapter = new ProfilePagerAdapter(getHostActivity(),
                    manager, itemProvider);
        }
        viewPager.setAdapter(mPagerAdapter);

        // An offscreen limit equal to the tab count (two here) keeps both pages alive while
        // switching tabs; the adapter gets each page through itemProvider, so tab positions must
        // match pageFragments indices.
        if (!tabItems.isEmpty()) {
            viewPager.setOffscreenPageLimit(tabItems.size());
            mPagerAdapter.setItems(tabItems);
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    public final void initTabItems(){
        // Titles are formatted with an empty count until detail data arrives and updateTabTitles
        // fills in the numbers.
        tabItems.add(new PageItem(new NewsPagerSlidingTab.oO00o0O0_2("favouriteVideo", context.getResources().getString(AppResources.StringResources.favouriteVideoTabTitle, ""))));
        tabItems.add(new PageItem(new NewsPagerSlidingTab.oO00o0O0_2("followList", context.getResources().getString(AppResources.StringResources.followListTabTitle, ""))));
    }

    @Override
    public void initView(View view) {

        context = view.getContext();

        // Order matters here. The tab order in tabItems must match the page order in pageFragments
        // (index 0 is the favourite videos page, index 1 is the follow list). Both lists must be
        // filled before setupViewPager reads them.
        // Built once: when the view is made again, the pages that the child fragment manager
        // still holds are shown again.
        if (pageFragments.isEmpty()) {
            addPageFragments();
        }
        if (tabItems.isEmpty()) {
            initTabItems();
        }

        topContainer = findView(AppResources.ViewIds.topContainer);
        FrameLayout left = findView(AppResources.ViewIds.leftContainer);
        emptyView = findView(AppResources.ViewIds.emptyView);

        final DPTabPinnedLayout pinnedLayout = findView(AppResources.ViewIds.tabPinnedLayout);
        // topContainer appears only once the scroll reaches emptyView's height; with emptyView at
        // 200 px, scrollY 150 hides it and 200 shows it.
        pinnedLayout.setScrollListener(new DPTabPinnedLayout.oooooo0O() {
            @Override
            public void a(int scrollY) {
                int emptyHeight = emptyView.getMeasuredHeight();
                topContainer.setVisibility(scrollY >= emptyHeight ? View.VISIBLE : View.GONE);
            }
        });

        ImageView ivBack = findView(AppResources.ViewIds.backButton);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        ImageView ivClose = findView(AppResources.ViewIds.closeButton);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        tabLayout = findView(AppResources.ViewIds.tabLayout);
        setupTabLayout();

        viewPager = findView(AppResources.ViewIds.viewPager);
        setupViewPager();

        tabLayout.setViewPager(viewPager);

        // INVISIBLE keeps the layout space, so hiding the close icon does not shift the rest of
        // the bar.
        left.setVisibility(profileParam.mHideCloseIcon ? View.INVISIBLE : View.VISIBLE);
        ivClose.setVisibility(!profileParam.mHideCloseIcon ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * fromTab is ignored; an index outside pageFragments throws IndexOutOfBoundsException.
     */
    public final ProfilePagerAdapter.ItemProvider itemProvider = new ProfilePagerAdapter.ItemProvider() {
        @Override
        public BaseFragmentView getItem(boolean fromTab, int index) {
            return pageFragments.get(index);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If the host activity is already destroyed (checked on API 17+) or finishing, it is
        // finished and the method returns before super.onCreate, so no base setup runs.
        Activity activity = getHostActivity();
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && activity.isDestroyed()) {
                activity.finish();
                return;
            } else if (activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated, so the listener is only registered while
        // a view exists.
        AdDrawRegistry.getInstance().unregister(adLoadListener);
    }

    @Override
    public void observeData() {
        // The observer is bound to the lifecycle owner; a null result keeps the current counts but
        // still refreshes the titles.
        viewModel.detailResult.observe(getLifecycleOwner(), new Observer<DetailResult>() {
            @Override
            public void onChanged(@Nullable DetailResult detailResult) {
                if (detailResult != null) {
                    likeCount = detailResult.getLikeCount();
                    followCount = detailResult.getFollowCount();
                }
                updateTabTitles();
            }
        });
        viewModel.loadDetail();
        // The page name is looked up from the scene; TextUtils.isEmpty treats null and empty the
        // same, and either one falls back to the fixed default name.
        eventPage = AdItemFilter.findSecondaryItemId(profileParam.mScene);
        if (TextUtils.isEmpty(eventPage)){
            eventPage = "hotsoon_video_detail_draw";
        }
    }

    public final void addPageFragments(){
        // Both pages get the same scene, size, listener and luck-view flag and differ only in page
        // type. The favourite page is added first so that it is index 0, matching the first tab.
        b favoriteVideoFragment = new b(true, fromPage);
        favoriteVideoFragment.B();
        favoriteVideoFragment.a(
                DPWidgetUserProfileParam.get()
                        .pageType(DPWidgetUserProfileParam.PageType.USER_FAVORITE_VIDEO_PAGE)
                        .scene(profileParam.mScene)
                        .width(profileParam.mWidth)
                        .height(profileParam.mHeight)
                        .listener(profileParam.mIDPDrawListener)
                        .setDisableLuckView(profileParam.mDisableLuckView),
                mStatParams);
        pageFragments.add(favoriteVideoFragment);

        UserFollowFragment followFragment = new UserFollowFragment(true, fromPage);
        followFragment.B();
        followFragment.a(
                DPWidgetUserProfileParam.get()
                        .pageType(DPWidgetUserProfileParam.PageType.USER_FOCUS_PAGE)
                        .scene(profileParam.mScene)
                        .width(profileParam.mWidth)
                        .height(profileParam.mHeight)
                        .listener(profileParam.mIDPDrawListener)
                        .setDisableLuckView(profileParam.mDisableLuckView),
                mStatParams);
        pageFragments.add(followFragment);
    }

    public final AdLoadListener adLoadListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            // Only follow events and refresh events are handled. For example, with likeCount at 5,
            // a LIKE event makes it 6 and the first tab title shows 6; an UN_LIKE event brings it
            // back to 5.
            if (event instanceof FollowEventSender) {
                FollowEventSender sender = (FollowEventSender) event;
                switch (sender.getActionType()) {
                    case LIKE:
                        likeCount += 1;
                        break;
                    case UN_LIKE:
                        likeCount -= 1;
                        break;
                    case FOLLOW:
                        followCount += 1;
                        break;
                    case UN_FOLLOW:
                        followCount -= 1;
                        break;
                    default:
                        break;
                }
                updateTabTitles();
            } else if (event instanceof RefreshEvent) {
                // A refresh reloads detail, and the observer then replaces both counts; viewModel
                // is checked because events can arrive while it is null.
                if (viewModel != null) {
                    viewModel.loadDetail();
                }
            }
        }
    };

    /**
     * Uses tab indices 0 and 1, so both tab items must already exist. It reads resources through
     * the context set in initView.
     */
    public final void updateTabTitles(){
        if (likeCount >= 0) {
            PageItem likeTabItem = tabItems.get(0);
            likeTabItem.getTabInfo().oooooo0O(context.getResources().getString(AppResources.StringResources.favouriteVideoTabTitle, String.valueOf(likeCount)));
        }
        if (followCount >= 0) {
            PageItem followTabItem = tabItems.get(1);
            followTabItem.getTabInfo().oooooo0O(context.getResources().getString(AppResources.StringResources.followListTabTitle, String.valueOf(followCount)));
        }
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // elapsedRealtime keeps counting through sleep and is not affected by wall-clock changes,
        // so the stay time stays consistent.
        resumeTimeMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (eventPage != null && resumeTimeMillis > 0) {
            // For example, a resume at 10000 ms and a pause at 13500 ms report a stay of 3500 ms
            // under "me_tab" for the profile scene.
            long stayTime = SystemClock.elapsedRealtime() - resumeTimeMillis;
            ActivityTracker.trackPageStay(eventPage, "me_tab", profileParam.mScene, stayTime, mStatParams);
            resumeTimeMillis = -1;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView keeps counts updated for as long as
        // the view exists. The entry log flag is true only when fromPage equals
        // "fromDrawFragment".
        AdDrawRegistry.getInstance().register(adLoadListener);
        super.onViewCreated(view, savedInstanceState);
        ProfileEventLogger.logEnterPage(profileParam, TextUtils.equals(fromPage, "fromDrawFragment"), "me_tab", mStatParams);
    }
}
