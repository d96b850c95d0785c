/*
 * Widget with no view (getView returns null) that holds the items a UniversalPresenter fetched and
 * exposes them as UniversalNativeData. loadData creates and binds a new presenter and starts a
 * request. The presenter fills items through setItems before calling onSuccess with this widget.
 * refresh reuses the existing presenter when there is one, and destroy releases AdManager state
 * keyed by the params' hashCode.
 */
package app.universal.card;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPComponentPosition;
import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.List;

import app.ad.feed.model.AdManager;
import app.sdk.core.internal.host.widget.base.AbstractRecyclerFragment;
import app.feed.item.FeedItem;
import app.sdk.core.internal.feature.report.EventReporter;

public class UniversalWidget extends AbstractRecyclerFragment {
    public UniversalPresenter presenter;
    public List<FeedItem> items;
    public String sceneName;
    public DPWidgetUniversalParams params;
    public IDPWidgetFactory.Callback callback;

    public UniversalWidget(String sceneName, DPWidgetUniversalParams params, IDPWidgetFactory.Callback callback) {
        this.sceneName = sceneName;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void destroy() {
        if (params != null) {
            AdManager.getInstance().release(params.hashCode());
        }
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        // New wrappers are built on each call, each with sceneName as its ad type. Until a load
        // succeeds, items is null and the list is empty.
        List<IDPNativeData> list = new ArrayList<>();
        if (items != null) {
            for (FeedItem item : items) {
                UniversalNativeData data = new UniversalNativeData(item, sceneName, params);
                list.add(data);
            }
        }
        return list;
    }

    /**
     * 直接调用接口，获取数据
     */
    public void loadData() {
        // Each call replaces the presenter, so the previous presenter's requesting flag no longer
        // guards against an overlapping request.
        this.presenter = new UniversalPresenter();
        this.presenter.bindWidget(this);
        this.presenter.setParams(params);
        this.presenter.load(callback);
    }

    public void setItems(@NonNull List<FeedItem> items) {
        this.items = items;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads through the widget's own callback; requestData sends nothing for a null one.
        if (presenter == null) {
            loadData();
        } else {
            presenter.load(callback);
        }
    }

    @Override
    public void reportShow() {
        super.reportShow();

        // params must be non-null here. The first loaded item is reported, or null when none is
        // loaded.
        DPComponentPosition componentPosition = params.mComponentPosition;
        EventReporter.report("video_universal_interface",
                componentPosition, params.mScene, items != null && !items.isEmpty() ? items.get(0) : null, null);
    }

    @Override
    public View getView() {
        return null;
    }
}
