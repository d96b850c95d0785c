/*
 * Video holder that, when bound, fills in and shows a title block with the author name and text,
 * and shows an overlay whose icon and zone views animate. The views found during binding are kept
 * in fields so that getBasicViews, getDetailViews and hideViews can reach them. Those calls
 * therefore depend on bindVideo having run first.
 */
package app.draw.ad.holder;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ad.feed.model.AdLoader;
import app.res.ids.AppResources;

public class CommentItemHolder extends BaseVideoHolder {

    public View titleContainer;
    public View overlayView;
    public TextView nameView;

    public CommentItemHolder(View itemView, AdLoader loader) {
        super(itemView, loader);
    }

    @Override
    public void bindVideo() {
        // Views are looked up on every bind, not in the constructor. The author name gets an "@"
        // prefix, so an author name "abc" shows as "@abc". The author text is built from the
        // item's description and label.
        titleContainer = itemView.findViewById(AppResources.ViewIds.titleContainer);
        ((TextView) titleContainer.findViewById(AppResources.ViewIds.authorName)).setText(String.format("@%s", item.getAuthorName()));
        ((TextView) titleContainer.findViewById(AppResources.ViewIds.authorText))
                .setText(buildAuthorText(titleContainer.getContext(), item.getDescription(), item.getLabel()));
        titleContainer.setVisibility(View.VISIBLE);

        // overlayView and nameView are stored for hideViews and getDetailViews. The icon and zone
        // views are needed only here, to start their animations.
        overlayView = itemView.findViewById(AppResources.ViewIds.overlay);
        nameView = overlayView.findViewById(AppResources.ViewIds.overlayName);
        View nameIcon = overlayView.findViewById(AppResources.ViewIds.overlayIcon);
        View zoneView = overlayView.findViewById(AppResources.ViewIds.overlayZone);

        nameIcon.startAnimation(AnimationUtils
                .loadAnimation(overlayView.getContext(), AppResources.Animations.iconAnimation));
        zoneView.startAnimation(AnimationUtils
                .loadAnimation(overlayView.getContext(), AppResources.Animations.zoneAnimation));

        overlayView.setBackgroundColor(Color.parseColor("#10000000"));
        overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOverlayDelayed(long startDelay, long duration) {
    }

    @Override
    public List<View> getBasicViews() {
        // Before bindVideo runs, this list holds one null element, because titleContainer is still
        // unset.
        List<View> list = new ArrayList<>();
        list.add(titleContainer);
        return list;
    }

    @Override
    public List<View> getDetailViews() {
        List<View> list = new ArrayList<>();
        list.add(titleContainer);
        list.add(nameView);
        return list;
    }

    @Override
    public void hideViews() {
        // bindVideo sets titleContainer and overlayView together, so a non-null titleContainer
        // means the holder has been bound.
        if (titleContainer != null) {
            titleContainer.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
        }
    }

}
