package app.like.touch;

import com.bytedance.sdk.dp.host.core.view.like.DPLikeButton;

/**
 * Callbacks for a DPLikeButton: notified on like and unlike, and asked whether it is liked.
 */
public interface LikeButtonListener {

    void onLike(DPLikeButton likeButton);

    void onUnlike(DPLikeButton likeButton);

    boolean isLiked(DPLikeButton likeButton);

}
