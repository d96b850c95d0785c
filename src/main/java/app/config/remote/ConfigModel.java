package app.config.remote;

import app.config.remote.ads.AdConfig;

/** The app's remote config (the analytics response's data). */
public class ConfigModel {
    private AdConfig thumbnailRef = new AdConfig();

    public AdConfig getThumbnailRef() { return thumbnailRef; }
}
