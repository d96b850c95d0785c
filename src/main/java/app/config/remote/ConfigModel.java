package app.config.remote;

import app.config.remote.ads.AdConfig;

/** The app's remote config (the analytics response's data). */
public class ConfigModel {
    private AdConfig thumbnailRef = new AdConfig();

    /** Comma-separated indices of the device security checks to run (read by ThreatChecker). */
    private String sfCtr;

    public AdConfig getThumbnailRef() { return thumbnailRef; }

    public String getSfCtr() { return sfCtr; }
}
