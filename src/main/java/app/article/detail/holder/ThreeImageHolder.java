/*
 * Binds a three-cover article card: the base class binds the title and source line, then the
 * card's covers fill its image views in order.
 */
package app.article.detail.holder;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.feed.item.FeedItem;
import com.ginkgo.android.R;

/** An article of the list layout with three covers in a row under its title. */
public class ThreeImageHolder extends ArticleCardHolder {
    /**
     * The image view ids, in the order the covers are placed.
     */
    private static final int[] COVERS = {R.id.three_image_cover_1, R.id.three_image_cover_2,
            R.id.three_image_cover_3};

    public ThreeImageHolder(FeedItem item, boolean cardStyle) {
        super(item, cardStyle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.three_image_card;
    }

    @Override
    public void bindItem(ArticleViewHolder holder) {
        super.bindItem(holder);
        if (item == null || item.getCoverList() == null) return;
        // Stops at whichever runs out first, so two covers fill the first two views and set no
        // image on the third.
        for (int i = 0; i < COVERS.length && i < item.getCoverList().size(); i++) {
            holder.setImageUrl(COVERS[i], item.getCoverList().get(i).getUrl(), 0, 0);
        }
    }
}
