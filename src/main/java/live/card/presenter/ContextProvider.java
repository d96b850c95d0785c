package live.card.presenter;

import java.util.List;

/** The live card page as its presenter drives it: a page of items arrived (or failed), and the page's refresh and scroll actions. */
public interface ContextProvider extends app.fragment.proxy.ContextProvider {
    /** A load finished; data is null when it failed. */
    void onDataLoaded(boolean success, List data);

    void refresh();

    void scrollToTop();
}
