/*
 * Shows a comment page as a sliding panel that hosts a web view loading a given url, with a title
 * showing the comment count and an error view with retry. Callers build it with newInstance or the
 * chained setters, then call show. show replaces a container with the host fragment under the tag
 * dp_draw_comment2_tag, in either an androidx or a framework fragment manager. When the view is
 * created, the panel slides in, the fragment applies the compact or full header layout and
 * configures the web view; loadData then loads the url and reports onShow. Back, close, swipe-back
 * and drag all end in removeCommentFragment, and onDestroyView returns the web view to
 * WebViewPool.
 */
package app.draw.ad.holder;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sdk.content.internal.core.host.base.web.WebViewHelper;
import sdk.content.internal.core.host.base.web.WebViewPool;
import app.feed.item.FeedItem;
import app.fragment.proxy.BaseFragmentView;
import sdk.content.internal.core.feed.util.LiveToastHelper;
import app.live.web.WebChromeClientProxy;
import app.live.web.WebViewCallback;
import app.live.web.WebViewClientProxy;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;


import com.bytedance.sdk.dp.host.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.host.core.web.DPWebView;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class DrawCommentFragment extends BaseFragmentView {
    public DPDrawDragView dragView;
    public DPSwipeBackLayout swipeBackLayout;
    public DPWebView webView;
    public DPErrorView errorView;
    public TextView titleView;
    public ImageView backButton;
    public View divider;
    /**
     * Receives onShow(this) when loadData starts an online load, and onDismiss(this) from
     * removeCommentFragment. It may be null.
     */
    public DrawCommentFragment2.ReplyListener callback;

    /**
     * Must be chosen before the view is created, because onViewCreated reads it to pick the header
     * height, title size, divider and close view weight.
     */
    public boolean compact = false;
    public String url;

    public boolean gestureEnabled = false;
    /**
     * Shown in the title. It is read once in onViewCreated, so it must be set by setCommentCount
     * before that.
     */
    public int commentCount;
    // Set on the first close click so the close animation runs only once.
    public AtomicBoolean clickGuard = new AtomicBoolean(false);

    /**
     * Shared by the back button and the close view, so whichever is clicked first starts the
     * single slide-out. Later clicks return early while the guard stays set.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickGuard.get()) {
                return;
            }
            clickGuard.set(true);
            closeWithAnimation();
        }
    };

    /**
     * Passed to both the web view client proxy and the chrome client proxy in initWebView, so page
     * and error events from either one arrive here.
     */
    public WebViewCallback webListener = new WebViewCallback() {
        @Override
        public void onPageStarted(String url) {
            super.onPageStarted(url);
            // Each page start passes false to errorView.oo000ooO and makes the web view visible
            // again. This undoes the offline branch of loadData, which hides the web view.
            errorView.oo000ooO(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(String url, int errorCode, String description) {
            super.onReceivedError(url, errorCode, description);
            LG.d("DrawComment2Fragment", "comment2 load error: " + errorCode + ", " + description);
            // Only an error for the page url itself turns the error view on. Errors reported for
            // any other url are logged and otherwise ignored.
            if (url != null && url.equals(DrawCommentFragment.this.url)) {
                if (errorView == null) {
                    return;
                }
                errorView.oo000ooO(true);
            }
        }
    };

    /**
     * isNewApi picks which host fragment is created up front: getFragment when true, getFragment2
     * when false. show later pairs getFragment with the androidx manager and getFragment2 with the
     * framework manager.
     */
    public static DrawCommentFragment newInstance(boolean isNewApi, FeedItem data, String source, String url,
                                           int commentCount) {
        DrawCommentFragment fragment = new DrawCommentFragment();
        fragment.setDataSource(data);
        fragment.setSource(source);
        fragment.setUrl(url);
        fragment.setCommentCount(commentCount);

        if (isNewApi) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return AppResources.LayoutResources.commentFragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated( View root) {
        // Runs before the view lookups and uses only rootView. If rootView is null, no slide-in is
        // played.
        playLoadingAnimation();

        dragView = (DPDrawDragView) findView(AppResources.ViewIds.dragView);
        swipeBackLayout = (DPSwipeBackLayout) findView(AppResources.ViewIds.swipeBackLayout);
        webView = (DPWebView) findView(AppResources.ViewIds.webView);
        errorView = (DPErrorView) findView(AppResources.ViewIds.errorView);
        titleView = (TextView) findView(AppResources.ViewIds.titleView);
        backButton = (ImageView) findView(AppResources.ViewIds.backButton);
        divider =  findView(AppResources.ViewIds.divider);

        // The count is passed as a string format argument, so a commentCount of 12 fills the title
        // resource with "12".
        String title = getResources().getString(AppResources.ImageAdapter.commentTitle,
                String.valueOf(commentCount));
        titleView.setText(title);

        // The swipe layout wraps the drag view. Completing a swipe (callback a()) removes the
        // fragment directly, without the slide-out animation that the close buttons use.
        swipeBackLayout.setEnableGesture(gestureEnabled);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        swipeBackLayout.oOOOO000(new DPSwipeBackLayout.oooooo0O() {
            @Override
            public void a(int state) {
            }

            @Override
            public void o0O0O00(int direction, float scrollPercent) {
            }

            @Override
            public void a() {
                removeCommentFragment();
            }

            @Override
            public void b() {
            }
        });

        // Dragging the panel away also calls removeCommentFragment directly, with no slide-out.
        dragView.setListener(new DPDrawDragView.oOooOooO() {
            @Override
            public void a() {
                removeCommentFragment();
            }
        });

        backButton.setOnClickListener(clickListener);

        // The title's parent must be a FrameLayout, or the cast throws. Its height becomes 43dp in
        // compact mode and 54dp otherwise, set alongside the text size and the divider visibility.
        if (compact) {
            divider.setVisibility(View.GONE);
            titleView.setTextSize(13);
            FrameLayout tempFrame = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams lp = tempFrame.getLayoutParams();
            lp.height = ScreenUtils2.dp(43);
            tempFrame.setLayoutParams(lp);
        } else {
            divider.setVisibility(View.VISIBLE);
            titleView.setTextSize(17);
            FrameLayout tempFrame = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams lp = tempFrame.getLayoutParams();
            lp.height = ScreenUtils2.dp(54);
            tempFrame.setLayoutParams(lp);
        }
        View closeView = findView(AppResources.ViewIds.closeView);
        closeView.setOnClickListener(clickListener);
        // If the close view's layout params are not LinearLayout params, the cast throws, the
        // exception is swallowed and the weight stays unchanged. Otherwise compact mode sets
        // weight 230 and full mode sets weight 0.
        try {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) closeView.getLayoutParams();
            if (compact) {
                lp.weight = 230;
            } else {
                lp.weight = 0;
            }
            closeView.setLayoutParams(lp);
        } catch (Throwable e) {
        }
        errorView.setBackgroundColor(getResources().getColor(AppResources.DrawableResources.errorBackground));
        errorView.setTipText(getResources().getString(AppResources.ImageAdapter.errorTip));
        errorView.setTipColor(getResources().getColor(AppResources.DrawableResources.errorTipColor));
        errorView.setBtnTvColor(getResources().getColor(AppResources.DrawableResources.errorButtonText));
        errorView.setBtnBackground(AppResources.Drawables.errorButtonBackground);
        // Retry reloads url only when the network is active; otherwise it shows a toast. Unlike
        // loadData, it does not call callback.onShow.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isActive(getContext())) {
                    webView.loadUrl(url);
                } else {
                    LiveToastHelper.showToast(getContext(),
                            getResources().getString(AppResources.ImageAdapter.networkUnavailable));
                }
            }
        });

        // Must come after webView is found above, because initWebView configures that instance.
        initWebView();
    }

    @Override
    public void loadData() {
        // Offline, no request is made and callback.onShow is not called. Only the error
        // view is shown.
        if (!NetworkUtils.isActive(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.oo000ooO(true);
        } else {
            webView.loadUrl(url);
            // onShow is reported as soon as loading starts, before any page-started or error event
            // arrives.
            if (callback != null) {
                callback.onShow(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The web view goes back to WebViewPool through attach and then recycle before the field
        // is cleared. After this, the view fields are null, so performBackClick does nothing.
        WebViewPool.attach(getContext(), webView);
        WebViewPool.recycle(webView);
        webView = null;
        titleView = null;
        backButton = null;
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Called from the swipe layout, the drag view and the end of the slide-out. It uses the
     * androidx host if set, otherwise the framework host, and removes the tagged fragment from
     * both that host's manager and its child manager. It then reports onDismiss even if no
     * fragment was found.
     */
    public final void removeCommentFragment() {
        if (supportFragment != null) {
            if (supportFragment.getFragmentManager() != null) {
                Fragment fragment = supportFragment.getFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (fragment != null) {
                    // commitAllowingStateLoss lets the removal go through even after the host's
                    // state has been saved.
                    supportFragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }

            if (supportFragment.getChildFragmentManager() != null) {
                Fragment fragment = supportFragment.getChildFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (fragment != null) {
                    supportFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        } else if (frameworkFragment != null) {
            if (frameworkFragment.getFragmentManager() != null) {
                android.app.Fragment fragment = frameworkFragment.getFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (fragment != null) {
                    frameworkFragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }

            // Framework child fragment managers exist only from API 17 (JELLY_BEAN_MR1), so on
            // older versions only the parent manager is searched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && frameworkFragment.getChildFragmentManager() != null) {
                android.app.Fragment fragment = frameworkFragment.getChildFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (fragment != null) {
                    frameworkFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }

        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    /**
     * Goes through the back button's click listener, so the guarded slide-out runs. It does
     * nothing once onDestroyView has cleared backButton.
     */
    public void performBackClick() {
        if (backButton != null) {
            backButton.performClick();
        }
    }

    public final void initWebView() {
        // Caching and JavaScript are both turned off for the comment page before the settings are
        // applied to webView.
        WebViewHelper settings = WebViewHelper.with(getHostActivity());
        settings.setCacheEnabled(false);
        settings.setJsEnabled(false);
        settings.apply(webView);
        webView.setWebViewClient(new WebViewClientProxy(webListener));
        webView.setWebChromeClient(new WebChromeClientProxy(webListener));
    }

    public final void playLoadingAnimation() {
        if (rootView != null) {
            rootView.clearAnimation();
            Animation animation = AnimationUtils
                    .loadAnimation(getContext(), AppResources.Animations.slideIn);
            // fillAfter keeps the panel at the slide-in end position after the animation finishes.
            animation.setFillAfter(true);
            rootView.startAnimation(animation);
        }
    }

    public final void closeWithAnimation() {
        // clearAnimation stops a slide-in that is still running. fillAfter then keeps the panel
        // off screen until onAnimationEnd calls removeCommentFragment. Unlike
        // playLoadingAnimation, this method does not check rootView for null.
        rootView.clearAnimation();
        Animation animation = AnimationUtils
                .loadAnimation(getContext(), AppResources.Animations.slideOut);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeCommentFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animation);
    }

    public DrawCommentFragment setCallback(DrawCommentFragment2.ReplyListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Uses the androidx manager when it is given, otherwise the framework one; if both are null,
     * nothing happens. The tag matches the one removeCommentFragment searches for.
     */
    public void show(FragmentManager fmOld,
                     android.app.FragmentManager fmNew, @IdRes int contentId) {
        if (fmOld != null) {
            fmOld.beginTransaction().replace(contentId, getFragment(),
                    "dp_draw_comment2_tag").commitAllowingStateLoss();
        } else if (fmNew != null) {
            fmNew.beginTransaction().replace(contentId, getFragment2(),
                    "dp_draw_comment2_tag").commitAllowingStateLoss();
        }
    }

    /** Keeps the key of the comment panel the reply page was opened from. */
    public String commentKey;

    public DrawCommentFragment withCommentKey(String commentKey) {
        this.commentKey = commentKey;
        return this;
    }

    /** Makes the page's host fragment ready: the androidx one unless newInstance made a framework one. */
    public DrawCommentFragment prepare() {
        if (frameworkFragment == null) {
            getFragment();
        }
        return this;
    }

    /**
     * Only sets the flag, so it must be called before onViewCreated for the compact header to
     * apply.
     */
    public DrawCommentFragment setCompact() {
        this.compact = true;
        return this;
    }

    public DrawCommentFragment setTitle(String title) {
        return this;
    }

    public DrawCommentFragment setDataSource(FeedItem data) {
        return this;
    }

    public DrawCommentFragment setSource(String source) {
        return this;
    }

    /**
     * Used by loadData and the retry handler, and compared against error urls in webListener.
     */
    public DrawCommentFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Before the view exists, only the flag is stored and onViewCreated applies it. Afterwards, it
     * is also applied to the swipe layout immediately.
     */
    public DrawCommentFragment setGestureEnabled(boolean enable) {
        gestureEnabled = enable;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(gestureEnabled);
        }
        return this;
    }

    public DrawCommentFragment setCommentCount(int count) {
        commentCount = count;
        return this;
    }
}
