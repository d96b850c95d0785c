package app.feed.report;

/** Values shared by the feed's report events. */
public final class DislikeReporter {
    /** The scene_type value of a scene style: the style number as text (0 list, 1 card, 11 grid card). */
    public static String getSceneType(int sceneStyle) {
        return String.valueOf(sceneStyle);
    }
}
