/*
 * Holds one item's URL, host, ratio and track type in public fields, which callers read through
 * the getters.
 */
package app.abr.predictor;

public class ItemInfo {
    public String host;
    public float ratio;
    public int trackType;
    public String url;

    public String getUrl() {
        return this.url;
    }

    public float getRatio() {
        return this.ratio;
    }

    public int getTrackType() {
        return this.trackType;
    }

    public String getHost() {
        return this.host;
    }
}
