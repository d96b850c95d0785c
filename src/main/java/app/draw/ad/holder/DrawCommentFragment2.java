/*
 * Shows a comment web page in a DPWebView inside a panel that slides in, and links the page to
 * native code through a JsBridge. newInstance packs the count, URL and group id into arguments;
 * initData reads them back, onViewCreated wires up the views, close gestures and the optional
 * input box, and loadData starts the page load or switches to the error state when offline. Page
 * messages handled by jsEventListener open reply pages, sync like state, report events and delete
 * comments, while loadComments publishes new ones. Both publish and delete keep commentCount, the
 * count text and the AdRefresh posts in step. Closing runs the exit animation and then
 * closeFragment, and destroy hands the web view to WebViewPool.
 */
package app.draw.ad.holder;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.host.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.host.core.web.DPWebView;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.ginkgo.android.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.content.internal.core.feed.bridge.JsBridge;
import sdk.content.internal.core.feed.bridge.JsEventListener;
import sdk.content.internal.core.feed.bridge.JsMessage;
import sdk.content.internal.core.feed.bridge.JsResponse;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.news.detail.text.CommentInputDialog;
import app.news.detail.text.CommentSubmitListener;
import sdk.content.internal.core.feed.dialog.DeleteCommentDialog;
import app.news.detail.text.SoftKeyboardWatcher;
import app.model2.CommentModel;
import app.model2.ReplyModel;
import sdk.content.internal.core.feed.event.EventBuilder;
import sdk.content.internal.core.feed.message.AdRefresh;
import app.feed.item.FeedItem;
import api.mix.request.CommentApi;
import api.mix.response.RequestCallback;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import api.endpoints.DataApi;
import api.endpoints.ApiUrls;
import sdk.content.internal.core.feed.util.LiveToastHelper;
import sdk.content.internal.core.feed.util.WebViewUtils;
import app.live.web.WebChromeClientProxy;
import app.live.web.WebViewCallback;
import app.live.web.WebViewClientProxy;
import app.fragment.proxy.BaseFragmentView;
import sdk.content.internal.core.host.base.web.ReportHelper;
import sdk.content.internal.core.host.base.web.WebViewHelper;
import sdk.content.internal.core.host.base.web.WebViewPool;
import app.res.ids.AppResources;
import app.tnc.util.CountFormatter;

public class DrawCommentFragment2 extends BaseFragmentView {
    /**
     * Tag that closeFragment looks up in the host's parent and child fragment managers to remove a
     * reply page.
     */
    private static final String TAG_REPLY = "dp_draw_comment_tag";
    public ReplyListener listener;
    /**
     * Set by the reply page's onShow callback and cleared by its onDismiss callback; while it is
     * non-null, onBackPressed forwards the back press to it instead of closing this panel.
     */
    public DrawCommentFragment replyFragment;
    /**
     * Created on the first tap of the input area and reused after that; it stays null until then,
     * which is why the keyboard watcher checks it before dismissing.
     */
    public CommentInputDialog commentDialog;
    public DPDmtLoadingLayout loadingLayout;
    public DPWebView webView;
    public DPErrorView errorView;
    public TextView countView;
    public ImageView closeButton;
    public FrameLayout fragmentContainer;
    public DPDrawDragView dragView;
    public DPSwipeBackLayout swipeBackLayout;

    /**
     * Latches on the first web view scroll, so reportScroll fires at most once per instance.
     */
    public boolean scrolled = false;

    public Map<String, Object> extras;
    public boolean swipeEnabled = false;

    /**
     * Set in initData; closeFragment subtracts it from the current time to report how long the
     * panel stayed open.
     */
    public long startTime;
    public String url;
    public String commentKey;
    public String source;
    public DialogCallback dialogCallback;
    public JsBridge jsBridge;
    /**
     * Set by the first close click and cleared nowhere in this class, so further taps on the close
     * button or the close view cannot start a second exit animation.
     */
    public AtomicBoolean clickGuard = new AtomicBoolean(false);
    /**
     * Starts from the key_count argument and moves by one on each successful publish or delete; it
     * drives both the count text and the AdRefresh posts.
     */
    public int commentCount;
    public int position;
    public CommentSession commentSession = new CommentSession();
    public int replyCount;
    public long groupId;
    /**
     * Supplies the group id for AdRefresh posts and like keys, and is passed to every session
     * report; the publish, delete and commentUpdateStatus paths dereference it, so setFeedItem
     * must run before they do.
     */
    public FeedItem commentConfig;

    @Override
    public void initData(@Nullable Bundle bundle) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // duration reported in closeFragment cannot be skewed by clock adjustments.
        startTime = SystemClock.elapsedRealtime();
        // The arguments come from newInstance; without them, count, url and groupId keep their
        // defaults of 0, null and 0, and loadComments then refuses to publish because groupId is
        // 0.
        if (getArguments() != null) {
            commentCount = getArguments().getInt("key_count");
            url = getArguments().getString("key_url");
            groupId = getArguments().getLong("key_group_id");
        }
        // Hands over commentKey, source and extras as they stand at this moment, so setCommentKey
        // and setSource have to be called before this lifecycle step for the session to receive
        // their values.
        commentSession.setTrackParams(commentKey, source, extras);
    }

    /**
     * The extras map is kept by reference and later passed to the session, EventBuilder and
     * ReportHelper.
     */
    public DrawCommentFragment2(Map<String, Object> extras) {
        this.extras = extras;
    }

    public static DrawCommentFragment2 newInstance(boolean isVideo, int count, String commentUrl, long groupId, String source, Map<String, Object> extras) {
        // A null or empty URL is replaced by one built from source and groupId, and
        // appendStartTime is applied in either case; for example, newInstance(true, 5, "", 42,
        // src, map) builds its URL from src and 42.
        commentUrl = TextUtils.isEmpty(commentUrl) ? DataApi.formatDuration(source, groupId) : commentUrl;
        String url = ApiUrls.appendStartTime(commentUrl);
        DrawCommentFragment2 fragment = new DrawCommentFragment2(extras);
        if (isVideo) {
            // isVideo only decides which of these two base-class calls runs before the arguments
            // are attached.
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        // The values travel in the argument bundle rather than in fields, so initData can read
        // them back under key_count, key_url and key_group_id.
        Bundle args = new Bundle();
        args.putInt("key_count", count);
        args.putString("key_url", url);
        args.putLong("key_group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return AppResources.layout.fragment_comment;
    }

    public DrawCommentFragment2 setDrawParams(DPWidgetDrawParams params) {
        return this;
    }

    @Override
    public void onViewCreated(View bindView) {
        // The animation starts before the views are looked up; playEnterAnimation does nothing if
        // rootView is still null.
        playEnterAnimation();
        dragView = (DPDrawDragView) findView(AppResources.id.drag_view);
        swipeBackLayout = (DPSwipeBackLayout) findView(AppResources.id.swipe_back_layout);
        webView = (DPWebView) findView(AppResources.id.web_view);
        loadingLayout = (DPDmtLoadingLayout) findView(AppResources.id.loading_layout);
        errorView = (DPErrorView) findView(AppResources.id.error_view);
        countView = (TextView) findView(AppResources.id.count_view);
        closeButton = (ImageView) findView(AppResources.id.close_button);
        fragmentContainer = (FrameLayout) findView(R.id.fs2);

        // The current count is formatted by CountFormatter.format(count, 2) and inserted into
        // comment_count_tip; the publish and delete paths rebuild the text the same way after
        // changing the count.
        String countText = getResources().getString(AppResources.string.comment_count_tip, CountFormatter.format(commentCount, 2));
        countView.setText(countText);

        // The swipe gesture is on only if swipeEnabled is true at view creation; the field
        // defaults to false and nothing in this class sets it.
        swipeBackLayout.setEnableGesture(swipeEnabled);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        // Of these overrides only a() does anything, and it closes the panel at once through
        // runCloseFragment, without the exit animation or the clickGuard.
        swipeBackLayout.oOOOO000(new DPSwipeBackLayout.oooooo0O() {
            @Override
            public void o0O0O00(int state, float scrollPercent) {
            }

            @Override
            public void a(int orientation) {
            }

            @Override
            public void a() {
                runCloseFragment(DrawCommentFragment2.this);
            }

            @Override
            public void b() {
            }
        });
        // A drag close also skips playExitAnimation and the clickGuard, and calls closeFragment
        // directly.
        dragView.setListener(new DPDrawDragView.oOooOooO() {
            @Override
            public void a() {
                runCloseFragment(DrawCommentFragment2.this);
            }
        });
        // The button and the close view share one listener and therefore one clickGuard, so
        // tapping either starts the exit animation only once.
        closeButton.setOnClickListener(closeClickListener);
        findView(AppResources.id.close_view).setOnClickListener(closeClickListener);

        errorView.setBackgroundColor(getResources().getColor(AppResources.color.dp_draw_comment_bg));
        errorView.setTipText(getResources().getString(AppResources.string.no_comment_tip));
        errorView.setTipColor(getResources().getColor(AppResources.color.comment_tip_color));
        errorView.setBtnTvColor(getResources().getColor(AppResources.color.comment_btn_color));
        errorView.setBtnBackground(AppResources.drawable.drop_icon);
        // Retry reloads the page URL only when a network is active; otherwise it shows a toast and
        // leaves the error view as it is.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isActive(getContext())) {
                    webView.loadUrl(url);
                } else {
                    LiveToastHelper.show(getContext(), getResources().getString(AppResources.string.network_error));
                }
            }
        });

        // This must come after the view lookups, because initWebView dereferences webView.
        initWebView();

        // The loading layout stays visible until onPageFinished, an error on the main URL, or the
        // first trackEvent message hides it.
        loadingLayout.setVisibility(View.VISIBLE);

        // The input area is shown only when DeviceConfig enables comment input; otherwise it is
        // gone and no input dialog is ever created.
        if (DeviceConfig.getInstance().isCommentInputEnabled()) {
            fragmentContainer.setVisibility(View.VISIBLE);
            fragmentContainer.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CommitTransaction")
                @Override
                public void onClick(View view) {
                    if (commentDialog == null) {
                        // Text entered in the dialog goes to loadComments, which ignores empty
                        // input.
                        commentDialog = CommentInputDialog.create(getHostActivity(), new CommentInputDialog.Callback() {
                            @Override
                            public void onInput(String content) {
                                loadComments(content);
                            }
                        }, getResources().getString(AppResources.string.comment_hint));
                    }
                    commentDialog.show();
                    // The write-click report is sent on every tap, including taps that reuse an
                    // existing dialog.
                    commentSession.reportWriteClick(commentConfig, position, replyCount);
                }
            });
        } else {
            fragmentContainer.setVisibility(View.GONE);
        }

        // The watcher listens on the input container; when the soft keyboard closes, the dialog is
        // dismissed if one has been created.
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(fragmentContainer);
        softKeyboardWatcher.addListener(new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardClosed() {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }

            @Override
            public void onKeyboardOpened(int keyboardHeight) {
            }
        });
    }

    public final void playEnterAnimation() {
        if (rootView != null) {
            // clearAnimation cancels any animation still running, and fillAfter keeps the view at
            // its end position once the slide finishes.
            rootView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), AppResources.anim.slide_in_up);
            animation.setFillAfter(true);
            rootView.startAnimation(animation);
        }
    }

    public final void initWebView() {
        webView.setOnScrollListener(new DPWebView.o0O0O00() {
            @Override
            public void o0O0O00(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the first scroll event sends a report; later events find scrolled already
                // true.
                if (!scrolled) {
                    scrolled = true;
                    commentSession.reportScroll(commentConfig, position, replyCount);
                }
            }
        });

        //设置参数
        WebViewHelper helper = WebViewHelper.with(getHostActivity());
        // Zoom and cache are switched off on the helper before apply, so these settings take
        // effect on this web view.
        helper.setZoomEnabled(false);
        helper.setCacheEnabled(false);
        helper.apply(webView);
        // The bridge is kept in jsBridge so that replies and events can be sent back to the page
        // and destroy can release it.
        JsBridge jsbridge = JsBridge.create(webView);
        jsbridge.setListener(jsEventListener);
        jsBridge = jsbridge;
        // Both proxies share webCallback, so page start, page finish and errors are all handled in
        // one object.
        webView.setWebViewClient(new WebViewClientProxy(webCallback));
        webView.setWebChromeClient(new WebChromeClientProxy(webCallback));
    }

    public WebViewCallback webCallback = new WebViewCallback() {
        @Override
        public void onPageStarted(String url) {
            super.onPageStarted(url);
            // Each page start calls oo000ooO(false) on the error view and makes the web view
            // visible again, for example after a retry.
            errorView.oo000ooO(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(String originalUrl) {
            super.onPageFinished(originalUrl);
            // INVISIBLE keeps the layout's space, whereas GONE would remove it.
            loadingLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedError(String originalUrl, int errorCode, String description) {
            super.onReceivedError(originalUrl, errorCode, description);
            LG.d("DrawCommentFragment", "comment load error: " + errorCode + ", " + description);
            // The check compares against the url field, not a parameter, so errors reported for
            // any other URL leave the page state unchanged; while the field is null, nothing
            // matches.
            if (originalUrl != null && originalUrl.equals(url)) {
                if (errorView != null) {
                    loadingLayout.setVisibility(View.INVISIBLE);
                    errorView.oo000ooO(true);
                }
            }
        }
    };

    public JsEventListener jsEventListener = new JsEventListener() {
        @Override
        public void handleEvent(String type, JsMessage message) {
            // Event types are matched by exact string, and unknown types are ignored.
            if ("jumpToPage".equals(type)) {
                String pageName = JSON.getString(message.data, "pageName");
                // Only the replyDetail page is handled; any other page name does nothing.
                if ("replyDetail".equals(pageName)) {
                    String url = JSON.getString(message.data, "url");
                    JSONObject pageMeta = JSON.getJsonObject(message.data, "pageMeta");
                    int replyCount = JSON.getInt(pageMeta, "replyCount");
                    // The reply page receives the reply URL, the replyCount taken from pageMeta,
                    // and the same commentKey as this panel.
                    DrawCommentFragment commentFragment = DrawCommentFragment.newInstance(useSupportFragmentManager(), commentConfig, source, url, replyCount);
                    commentFragment.withCommentKey(getCommentKey(DrawCommentFragment2.this));
                    commentFragment.prepare();
                    // This callback records the reply page while it is shown, so that
                    // onBackPressed can route back presses to it.
                    commentFragment.setCallback(new ReplyListener() {
                        @Override
                        public void onShow(BaseFragmentView fragmentView) {
                            if (fragmentView instanceof DrawCommentFragment) {
                                replyFragment = (DrawCommentFragment) fragmentView;
                            }
                        }

                        @Override
                        public void onDismiss(BaseFragmentView fragmentView) {
                            if (fragmentView instanceof DrawCommentFragment) {
                                if (replyFragment != null) {
                                    replyFragment = null;
                                }
                            }
                        }
                    });

                    // Both the support and the framework managers are passed, with reply_container
                    // as the target; DrawCommentFragment decides which manager it uses.
                    commentFragment.show(supportManagerOf(DrawCommentFragment2.this), appManagerOf(DrawCommentFragment2.this), AppResources.id.reply_container);

                }
            } else if ("commentUpdateStatus".equals(type)) {
                if (message.data != null) {
                    // Each non-empty key is treated as a comment id, and its boolean value (false
                    // if absent or not a boolean) is stored in CommentRegistry under the feed
                    // item's group id as text; for example, {"c1":true} marks c1 as liked for that
                    // group.
                    Iterator<String> keys = message.data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!TextUtils.isEmpty(key)) {
                            boolean digg = JSON.getBoolean(message.data, key, false);
                            CommentRegistry.getInstance().setDigg(String.valueOf(getFeedItem(DrawCommentFragment2.this).getGroupId()), key, digg);
                        }
                    }
                }
            } else if ("getDiggedCommentListFor".equals(type)) {
                // A missing gid yields null, which is passed to getDiggList unchanged.
                String gid = JSON.getString(message.data, "gid", null);
                List<String> diggList = CommentRegistry.getInstance().getDiggList(gid);
                JSONArray diggArray = new JSONArray();
                // A null list is answered with an empty array instead of skipping the reply, so
                // the page's callback always receives diggedCommentList.
                if (diggList != null) {
                    for (String value : diggList) {
                        diggArray.put(value);
                    }
                }
                JsResponse response = JsResponse.create();
                response.put("diggedCommentList", diggArray);
                // The callbackId lets the page match this answer to its request.
                response.setCallbackId(message.callbackId);
                response.send(getJsBridge(DrawCommentFragment2.this));
            } else if ("trackEvent".equals(type)) {
                // Any trackEvent message hides the loading layout, even one without an event name.
                loadingLayout.setVisibility(View.INVISIBLE);
                if (message.data != null) {
                    String event = JSON.getString(message.data, "event");
                    if (!TextUtils.isEmpty(event)) {
                        JSONObject params = JSON.getJsonObject(message.data, "params");
                        EventBuilder builder = EventBuilder.create(getSource(DrawCommentFragment2.this), event, getCommentKey(DrawCommentFragment2.this), getExtras(DrawCommentFragment2.this));
                        // Each param key is copied unchanged into the event; with empty or absent
                        // params, the event is reported with only the base fields.
                        if (params != null && params.length() > 0) {
                            Iterator<String> keys = params.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                builder.put(key, JSON.getObject(params, key));
                            }
                        }
                        builder.report();
                    }
                }
            } else if ("deleteComment".equals(type)) {
                String commentId = JSON.getString(message.data, "commentId");
                final String callbackId = message.callbackId;
                // Without a comment id, the message is dropped and the page's callback gets no
                // answer.
                if (commentId == null || TextUtils.isEmpty(commentId)) {
                    return;
                }
                DeleteCommentDialog helper = DeleteCommentDialog.create(getContext());
                helper.setListener(new CommentSubmitListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(String s) {
                                // The string the dialog passes to onConfirm is what is sent to
                                // deleteComment.
                                CommentApi.deleteComment(s, new RequestCallback<ReplyModel>() {
                                    @Override
                                    public void onSuccess(ReplyModel data) {
                                        // The reply uses the callbackId captured before the dialog
                                        // opened, because the server response arrives later.
                                        JsResponse model = JsResponse.create();
                                        model.put("comment_id", data.getCommentId());
                                        model.put("comment_id_str", data.getCommentId());
                                        model.setCallbackId(callbackId);
                                        model.send(getJsBridge(DrawCommentFragment2.this));
                                        LiveToastHelper.show(getContext(), getContext().getString(AppResources.string.comment_deleted));
                                        // The count drops by one, for example from 6 to 5, with no
                                        // lower bound in this method.
                                        commentCount--;
                                        if (dialogCallback != null) {
                                            dialogCallback.onCommentDeleted();
                                        }
                                        String countText = getResources().getString(AppResources.string.comment_count_tip, CountFormatter.format(commentCount, 2));
                                        countView.setText(countText);
                                        commentSession.reportDelete(commentConfig, position, replyCount);
                                        // AdRefresh carries the feed item's group id and the new
                                        // count, so listeners on AdDrawRegistry can update their
                                        // own display.
                                        AdDrawRegistry.getInstance().post(new AdRefresh(commentConfig.getGroupId(), commentCount));
                                    }

                                    @Override
                                    public void onError(int code, String message, @Nullable ReplyModel data) {
                                        // On failure there is only a toast; the count, the text
                                        // and the page are left untouched.
                                        LiveToastHelper.show(getContext(), getContext().getString(AppResources.string.comment_delete_fail));
                                    }
                                });
                            }
                        }

                );
                helper.show(commentId);
            }
        }
    };

    public final void loadComments(String content) {
        // A group id of 0 (no arguments) or null or empty text returns without sending any
        // request.
        if (groupId == 0 || content == null || TextUtils.isEmpty(content)) {
            return;
        }
        CommentApi.publishComment(groupId, content, new RequestCallback<CommentModel>() {
            @Override
            public void onSuccess(CommentModel data) {
                // The user id is used to look up the avatar and name from AdContainer for the new
                // entry.
                Long userId = data.getUserId();
                JsResponse response = JsResponse.create();
                response.put("comment_id", data.getCommentId());
                response.put("comment_id_str", data.getCommentId());
                response.put("create_time", data.getUserId());
                response.put("comment_text", data.getText());
                response.put("user_avatar", AdContainer.getInstance().getAvatar(userId));
                response.put("user_name", AdContainer.getInstance().getUserName(userId));
                // This is pushed as an addComment event, not as a callback reply, because the page
                // did not ask for it.
                response.sendEvent("addComment", getJsBridge(DrawCommentFragment2.this));
                // The count changes only after the page has been told; for example, 5 becomes 6,
                // and the text and AdRefresh then show 6.
                commentCount++;
                if (dialogCallback != null) {
                    dialogCallback.onCommentAdded();
                }
                String countText = getResources().getString(AppResources.string.comment_count_tip, CountFormatter.format(commentCount, 2));
                countView.setText(countText);
                commentSession.reportPublish(commentConfig, position, replyCount);
                AdDrawRegistry.getInstance().post(new AdRefresh(commentConfig.getGroupId(), commentCount));
            }

            @Override
            public void onError(int code, String message, @Nullable CommentModel data) {
                LiveToastHelper.show(getContext(), getResources().getString(AppResources.string.comment_publish_fail));
            }
        });
    }

    @Override
    public void loadData() {
        // When offline, the web view is hidden, oo000ooO(true) is called on the error view and the
        // loading layout is hidden; the listener's onShow is called only when a load actually
        // starts.
        if (!NetworkUtils.isActive(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.oo000ooO(true);
            loadingLayout.setVisibility(View.INVISIBLE);
        } else {
            webView.loadUrl(url);
            if (listener != null) {
                listener.onShow(this);
            }
        }
    }

    @Override
    public void destroy() {
        // The bridge is released before the web view is returned to the pool.
        if (jsBridge != null) {
            jsBridge.release();;
        }
        // attach and then recycle pass the web view back to WebViewPool, and the fields are nulled
        // afterwards so this instance no longer holds the pooled view.
        WebViewPool.attach(getContext(), webView);
        WebViewPool.recycle(webView);
        webView = null;
        countView = null;
        closeButton = null;
        rootView = null;
        super.destroy();
    }

    public boolean onBackPressed() {
        // With a reply page open, the back press goes to it and the method returns false;
        // otherwise the close button is clicked, which starts the exit animation, and the method
        // returns true.
        if (replyFragment != null) {
            replyFragment.performBackClick();
            return false;
        }
        if (closeButton != null) {
            closeButton.performClick();
        }
        return true;
    }

    public DrawCommentFragment2 setCommentKey(String commentKey) {
        this.commentKey = commentKey;
        return this;
    }

    public DrawCommentFragment2 setPosition(int pos) {
        position = pos;
        return this;
    }

    public DrawCommentFragment2 setReplyCount(int count) {
        replyCount = count;
        return this;
    }


    public interface ReplyListener {
        void onShow(BaseFragmentView fragmentView);

        void onDismiss(BaseFragmentView fragmentView);
    }

    public DrawCommentFragment2 setReplyListener(ReplyListener listener) {
        this.listener = listener;
        return this;
    }

    public DrawCommentFragment2 setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    public interface DialogCallback {
        void onCommentAdded();

        void onCommentDeleted();
    }

    public DrawCommentFragment2 setSource(String source) {
        this.source = source;
        return this;
    }

    public DrawCommentFragment2 setFeedItem(FeedItem commentConfig) {
        this.commentConfig = commentConfig;
        return this;
    }

    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A set guard means the exit has already started, so the tap is ignored.
            if (clickGuard.get()) {
                return;
            }
            clickGuard.set(true);
            runExitAnimation(DrawCommentFragment2.this);
        }
    };

    // Reports the stay, removes any open reply page and notifies the listener.
    public final void closeFragment() {
        // The stay is reported only when DeviceConfig enables reporting; the duration is the
        // current elapsed time minus startTime, for example 12000 ms for a twelve-second stay.
        if (DeviceConfig.getInstance().isReportEnabled()) {
            ReportHelper.Builder builder = ReportHelper.newBuilder(commentKey, extras);
            builder.setPageInfo(WebViewUtils.getPageInfo(webView));
            builder.setSource(source);
            builder.setBackgroundColor(InnerManager.getContext().getResources().getColor(AppResources.color.dp_draw_comment_bg));
            builder.setFeedItem(commentConfig);
            builder.setDuration(SystemClock.elapsedRealtime() - startTime);
            ReportHelper.getInstance().report(builder);
        }
        // A support-library host is checked first; the framework host is used only when there is
        // no support fragment.
        if (supportFragment != null) {
            if (supportFragment.getFragmentManager() != null) {
                Fragment f = supportFragment.getFragmentManager().findFragmentByTag(TAG_REPLY);
                if (f != null) {
                    // commitAllowingStateLoss lets the removal go through even after the host has
                    // saved its state, at the cost of the removal not being part of that saved
                    // state.
                    supportFragment.getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
            if (supportFragment.getChildFragmentManager() != null) {
                Fragment f = supportFragment.getChildFragmentManager().findFragmentByTag(TAG_REPLY);
                if (f != null) {
                    supportFragment.getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        } else if (frameworkFragment != null) {
            if (frameworkFragment.getFragmentManager() != null) {
                android.app.Fragment f = frameworkFragment.getFragmentManager().findFragmentByTag(TAG_REPLY);
                if (f != null) {
                    frameworkFragment.getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
            // getChildFragmentManager on android.app.Fragment exists only from API 17
            // (JELLY_BEAN_MR1), so on older versions only the parent manager is searched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && frameworkFragment.getChildFragmentManager() != null) {
                android.app.Fragment f = frameworkFragment.getChildFragmentManager().findFragmentByTag(TAG_REPLY);
                if (f != null) {
                    frameworkFragment.getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        }
        // The listener is notified last, after the report and the removals.
        if (listener != null) {
            listener.onDismiss(this);
        }
    }

    public final void playExitAnimation() {
        // Needs rootView to be set, so this should run only between view creation and destroy.
        rootView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), AppResources.anim.slide_out_down);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // closeFragment runs only once the slide finishes, so the panel stays visible for
                // the whole animation.
                runCloseFragment(DrawCommentFragment2.this);
            }
        });
        rootView.startAnimation(animation);
    }

    /**
     * From here on, static helpers read or write a single field of the given instance, or call one
     * of its methods, with no checks; the anonymous listeners above use them to reach this
     * instance.
     */
    public static int getPosition(DrawCommentFragment2 into) {
        return into.position;
    }

    public static String getSource(DrawCommentFragment2 into) {
        return into.source;
    }

    public static FragmentManager appManagerOf(DrawCommentFragment2 into) {
        return into.getAppFragmentManager();
    }

    public static boolean isScrolled(DrawCommentFragment2 into) {
        return into.scrolled;
    }

    /**
     * Returns the value that was passed in, not the previous one.
     */
    public static boolean setScrolled(DrawCommentFragment2 into, boolean scrolled) {
        into.scrolled = scrolled;
        return scrolled;
    }

    public static Map getExtras(DrawCommentFragment2 into) {
        return into.extras;
    }

    public static int getCommentCount(DrawCommentFragment2 into) {
        return into.commentCount;
    }

    /**
     * Post-increment returns the count before the change; a count of 5 returns 5 and leaves 6.
     */
    public static int incrementCommentCount(DrawCommentFragment2 into) {
        return into.commentCount++;
    }

    public static JsBridge getJsBridge(DrawCommentFragment2 into) {
        return into.jsBridge;
    }

    /**
     * Post-decrement likewise returns the old count; a count of 5 returns 5 and leaves 4.
     */
    public static int decrementCommentCount(DrawCommentFragment2 into) {
        return into.commentCount--;
    }

    public static DrawCommentFragment setReplyFragment(DrawCommentFragment2 into, DrawCommentFragment fragment) {
        into.replyFragment = fragment;
        return fragment;
    }

    public static DPDmtLoadingLayout getLoadingLayout(DrawCommentFragment2 into) {
        return into.loadingLayout;
    }

    public static AtomicBoolean getClickGuard(DrawCommentFragment2 into) {
        return into.clickGuard;
    }

    public static void runExitAnimation(DrawCommentFragment2 into) {
        into.playExitAnimation();
    }

    public static DPWebView getWebView(DrawCommentFragment2 into) {
        return into.webView;
    }

    public static DPErrorView getErrorView(DrawCommentFragment2 into) {
        return into.errorView;
    }

    public static void doLoadComments(DrawCommentFragment2 into, String text) {
        into.loadComments(text);
    }

    public static DrawCommentFragment getReplyFragment(DrawCommentFragment2 into) {
        return into.replyFragment;
    }

    public static String getCommentKey(DrawCommentFragment2 into) {
        return into.commentKey;
    }

    public static String getUrl(DrawCommentFragment2 into) {
        return into.url;
    }

    /**
     * Goes straight to closeFragment, with no animation and no clickGuard check.
     */
    public static void runCloseFragment(DrawCommentFragment2 into) {
        into.closeFragment();
    }

    public static TextView getCountView(DrawCommentFragment2 into) {
        return into.countView;
    }

    public static CommentInputDialog getCommentDialog(DrawCommentFragment2 into) {
        return into.commentDialog;
    }

    public static CommentInputDialog setCommentDialog(DrawCommentFragment2 into, CommentInputDialog dialog) {
        into.commentDialog = dialog;
        return dialog;
    }

    public static androidx.fragment.app.FragmentManager supportManagerOf(DrawCommentFragment2 into) {
        return into.getSupportFragmentManager();
    }

    public static DialogCallback getDialogCallback(DrawCommentFragment2 into) {
        return into.dialogCallback;
    }

    public static FeedItem getFeedItem(DrawCommentFragment2 into) {
        return into.commentConfig;
    }

    public static CommentSession getCommentSession(DrawCommentFragment2 into) {
        return into.commentSession;
    }

    public static int getReplyCount(DrawCommentFragment2 into) {
        return into.replyCount;
    }

}
