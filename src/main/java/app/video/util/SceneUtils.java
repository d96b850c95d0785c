package app.video.util;

import sdk.content.internal.core.feed.util.AdItemFilter;

/** The scene tag lookups of the video code: those of AdItemFilter. */
public class SceneUtils extends AdItemFilter {
}
