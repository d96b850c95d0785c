/*
 * Contract for a named component that builds an AdHandle from an EventRecord and accepts a
 * LabelTriple listener.
 */
package app.ads.core;

import app.ad.listener.AdHandle;
import app.ads.request.config.slot.EventRecord;
import app.ads.request.config.slot.LabelTriple;

public interface SettingsBridge {
    AdHandle createHandler(EventRecord event);

    String getName();

    void setListener(LabelTriple listener);
}
