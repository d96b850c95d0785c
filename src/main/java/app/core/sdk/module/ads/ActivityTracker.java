/*
 * Contract for a display unit with load, show, hide, reset and destroy lifecycle calls, plus
 * per-stat-name readiness and priority queries. canShow and createContainer take a PageSession and
 * report a Route through a ValueCallback2. requestLoad instead returns its ApiResponse wrapping a
 * PageController directly, and may throw AppException.
 */
package app.core.sdk.module.ads;

import android.content.Context;

import app.error.AppException;
import app.core.model.ApiResponse;
import app.core.model.ValueCallback2;
import app.widget.container.ActivityHost;
import app.widget.container.ContainerHost;
import app.page.controller.PageController;
import app.page.controller.Route;
import app.page.model.PageSession;

public interface ActivityTracker {

    void loadTag(String statName);

    boolean canShow(PageSession pageSession, ValueCallback2<Route<PageSession>> callback);

    void hide();

    void load();

    void reset();

    int getPriority(String statName);

    boolean isReady(String statName);

    void destroy();

    ApiResponse<PageController> requestLoad(Context context, String configKey) throws AppException;

    ContainerHost createContainer(PageSession pageSession, ActivityHost host, ValueCallback2<Route<PageSession>> callback);

    void show();
}
