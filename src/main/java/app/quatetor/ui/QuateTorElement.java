/*
 * Connects a text chain widget to its presenter and view through shared fields. execute builds the
 * presenter with this element as its view, and items arrive through setItems. getView builds the
 * TextLinkView lazily once items exist, after which new items rebind it. getApiDatas and
 * reportShow read the same item list.
 */
package app.quatetor.ui;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.List;

import app.feed.item.FeedItem;
import app.sdk.core.internal.feature.report.EventReporter;
import app.sdk.core.internal.host.widget.base.AbstractRecyclerFragment;

/** The text chain element: loads its items through the presenter and shows them in a {@link TextLinkView}. */
public class QuateTorElement extends AbstractRecyclerFragment {
    public final String scene;
    public final DPWidgetTextChainParams params;
    public final IDPWidgetFactory.Callback callback;
    /**
     * Null until execute runs, so refresh does nothing before then.
     */
    public TextLinkPresenter presenter;
    public List<FeedItem> items;
    public TextLinkView view;

    public QuateTorElement(String scene, DPWidgetTextChainParams params, IDPWidgetFactory.Callback callback) {
        this.scene = scene;
        this.params = params;
        this.callback = callback;
    }

    /** Starts the first load; the callback gets this element once items came back. */
    public void execute() {
        presenter = new TextLinkPresenter();
        presenter.setView(this);
        presenter.setParams(params);
        // The first load passes false with the caller's callback; refresh passes true with none.
        presenter.requestData(false, callback);
    }

    public void setItems(List<FeedItem> items) {
        this.items = items;
        if (view != null) view.bind(items, params, scene);
    }

    @Override
    public View getView() {
        // Returns null while no items have come; the view is built only once.
        if (view == null && items != null) view = TextLinkView.create(params, items, scene);
        return view;
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> list = new ArrayList<>();
        // One native data per item, in order; no items gives an empty list.
        if (items != null) for (FeedItem item : items) list.add(new TextLinkNativeData(item, scene, params));
        return list;
    }

    @Override
    public void refresh() {
        if (presenter != null) presenter.requestData(true, null);
    }

    @Override
    public void reportShow() {
        EventReporter.report("video_text_chain", params.mComponentPosition, params.mScene,
                items != null && !items.isEmpty() ? items.get(0) : null, null);
    }
}
