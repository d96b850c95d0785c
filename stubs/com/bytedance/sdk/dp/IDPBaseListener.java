// Stand-in for the content SDK's widget listener callbacks (all no-ops, to be overridden).
package com.bytedance.sdk.dp;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.Map;

public abstract class IDPBaseListener {
    public void onDPRequestStart(Map<String, Object> map) {}
    public void onDPRequestSuccess(List<Map<String, Object>> list) {}
    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {}
    public void onDPClientShow(Map<String, Object> map) {}
    public void onDPClick(Map<String, Object> map) {}
    public void onDPItemClick(Map<String, Object> map) {}
    public void onDPLSwipeEnter() {}
    public void onDPClose() {}
    public void onDPRefreshStart() {}
    public void onDPRefreshFinish() {}
    public void onDPPageChange(int position, Map<String, Object> map) {}
    public void onDPVideoPlay(Map<String, Object> map) {}
    public void onDPVideoPause(Map<String, Object> map) {}
    public void onDPVideoContinue(Map<String, Object> map) {}
    public void onDPVideoCompletion(Map<String, Object> map) {}
    public void onDPVideoOver(Map<String, Object> map) {}
    public void onDPNewsDetailEnter(Map<String, Object> map) {}
    public void onDPNewsDetailExit(Map<String, Object> map) {}
    public void onDPNewsItemClick(Map<String, Object> map) {}
    public void onDPNewsScrollTop(Map<String, Object> map) {}
    public void onDPNewsOtherE(Map<String, Object> map) {}
    public void onDPRelatedNewsClick(Map<String, Object> map) {}
    public void onDPLiveCardScrollTop(Map<String, Object> map) {}
    public List onDPNewsFilter(List list) { return null; }
    public View onDPStickView(Activity activity, RecyclerView recyclerView) { return null; }
    public DPVideoCardDislikeView getVideoCardDislikeView() { return null; }
}
