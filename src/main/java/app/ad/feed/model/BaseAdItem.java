/*
 * Default base for AdLoader implementations that concrete ad types extend. It stores the listener
 * and feed item. Every other query returns null or zero, and every other binding or listener call
 * does nothing, so subclasses override only what their ad format supports. The timing and progress
 * fields are plain public state that this class never reads or writes.
 */
package app.ad.feed.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import app.feed.item.FeedItem;

public abstract class BaseAdItem implements AdLoader {
    /**
     * Creation and expiry timestamps for subclasses and callers to fill in and check; nothing here
     * sets or compares them.
     */
    public long createTime;
    public long expireTime;
    public FeedItem adInfo;
    /** Position and length of the ad's video, from its last progress report. */
    public long currentPosition;
    public long videoDuration;
    /**
     * Set only through setListener; this class never calls it, so subclasses decide when to notify
     * it.
     */
    public AdListener listener;

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdInfo(FeedItem adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public FeedItem getAdInfo() {
        return adInfo;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public Bitmap getImage() {
        return null;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public AdType getType() {
        return null;
    }

    @Override
    public void release() {

    }

    @Override
    public void setClickListener(ClickListener clickListener) {

    }

    @Override
    public void setDislikeListener(DislikeListener dislikeListener) {

    }

    @Override
    public void bindInteraction(Activity activity, InteractionListener listener) {

    }

    @Override
    public void setVideoListener(VideoListener listener) {

    }

    @Override
    public void setStateListener(StateListener listener) {

    }

    @Override
    public void bindView(ViewGroup container, List<View> clickableViews, List<View> creativeViews, BindCallback callback) {

    }

    @Override
    public Map<String, Object> getExtras() {
        return null;
    }

    @Override
    public void bindDialog(Activity activity, InteractionListener listener) {

    }

    @Override
    public void setTouchListener(TouchListener listener) {

    }
}
