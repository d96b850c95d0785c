/*
 * Abstract base that redeclares each of the three SettingsBridge methods as abstract, so concrete
 * subclasses must still implement createHandler, getName and setListener themselves.
 */
package app.ads.core;

import app.ad.listener.AdHandle;
import app.ads.request.config.slot.EventRecord;
import app.ads.request.config.slot.LabelTriple;

public abstract class SettingsBridgeBase implements SettingsBridge {
    @Override // app.ads.core.SettingsBridge
    public abstract AdHandle createHandler(EventRecord event);

    @Override // app.ads.core.SettingsBridge
    public abstract String getName();

    @Override // app.ads.core.SettingsBridge
    public abstract void setListener(LabelTriple listener);
}
