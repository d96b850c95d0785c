/*
 * Pull-to-refresh state callbacks: pull start, movement, release-ready, refreshing.
 */
package app.feed.refresh;

public interface RefreshListener {

    void onRefreshing();

    void onPullStart();

    void onReleaseReady();

    void onPullMove(float movePercent, float moveLength, float boundLength);
}
