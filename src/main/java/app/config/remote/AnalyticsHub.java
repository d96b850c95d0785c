/*
 * A mutable bean holding one remote configuration snapshot. Sections are tagged with ConfigField,
 * extra settings are named by Gson SerializedName keys, and a dirty flag lives only in memory.
 * Callers read and replace each section through its getter and setter. Only parseNovelInfo reaches
 * outside the object: it pulls a raw value from RemoteConfig.INSTANCE and parses it with
 * GsonUtils. No getter or setter copies or checks its argument, so lists and maps are shared with
 * the caller.
 */
package app.config.remote;

import java.util.List;
import java.util.Map;

import ads.config.remote.AdConfig;
import ads.config.remote.AdConfig3;
import ads.config.remote.AdConfig4;
import ads.config.remote.ConfigField;
import ads.config.remote.FeedType;
import ads.config.remote.ItemGroup;
import ads.config.remote.PackageSyncConfig;
import ads.config.remote.RemoteConfig;
import ads.config.remote.RouteRequest;
import app.codec2.DecryptKt;
import app.common.util.GsonUtils;
import com.google.gson.annotations.SerializedName;

public final class AnalyticsHub {
    @SerializedName("modify_version")
    private int modifyVersion;
    @ConfigField("a")
    private RemoteConfig thumbnail;
    @ConfigField("b")
    private AdConfig3 banner;
    @ConfigField("c")
    private RouteRequest meta;
    @ConfigField("d")
    private ItemGroup payload;
    /**
     * Being transient keeps this flag out of Gson serialization and parsing, so a parsed object
     * starts with false until setDirty is called.
     */
    private transient boolean dirty;
    @SerializedName("novCfg")
    private AdConfig4 novCfg;
    @SerializedName("wkControl")
    private PackageSyncConfig wkControl;
    @SerializedName("params")
    private Map<String, String> params;
    @SerializedName("trackCtr")
    private Integer trackCtr;
    @SerializedName("winMsg")
    private List<FeedType> winMsg;
    /**
     * Has a getter but no setter in this class.
     */
    private app.config.remote.ads.AdConfig thumbnailRef;

    public AnalyticsHub() {
        // -1 marks a version not yet set; Gson uses this no-argument constructor, so a parsed
        // object without the modify_version key keeps -1.
        this.modifyVersion = -1;
    }

    /**
     * True when at least one of banner, meta or thumbnail is non-null. Payload, novCfg, wkControl,
     * params, trackCtr and winMsg are ignored, so an object holding only those reports no content.
     */
    public final boolean hasContent() {
        return this.banner != null || this.meta != null || this.thumbnail != null;
    }

    public final void setWinMsg(List<FeedType> winMsg) {
        this.winMsg = winMsg;
    }

    public final AdConfig parseNovelInfo() {
        // The lookup key is produced by DecryptKt on each call, and the raw value is parsed as the
        // ads.config.remote AdConfig type, not the type held in thumbnailRef.
        return GsonUtils.INSTANCE.fromJson4(app.config.remote.RemoteConfig.INSTANCE.getRawValue(DecryptKt.decryptString(new byte[]{}, 90)), AdConfig.class);
    }

    public final RemoteConfig getThumbnail() {
        return this.thumbnail;
    }

    public final Integer getTrackCtr() {
        return this.trackCtr;
    }

    public final void setWkControl(PackageSyncConfig wkControl) {
        this.wkControl = wkControl;
    }

    public final PackageSyncConfig getWkControl() {
        return this.wkControl;
    }

    public final void setModifyVersion(int modifyVersion) {
        this.modifyVersion = modifyVersion;
    }

    public final void setBanner(AdConfig3 banner) {
        this.banner = banner;
    }

    @kotlin.Deprecated(message = "")
    public static void getThumbnailRef$app_version5_2_6_release$annotations() {
    }

    public final app.config.remote.ads.AdConfig getThumbnailRef() {
        return this.thumbnailRef;
    }

    public final void setThumbnail(RemoteConfig thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setTrackCtr(Integer trackCtr) {
        this.trackCtr = trackCtr;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public final void setPayload(ItemGroup payload) {
        this.payload = payload;
    }

    public final int getModifyVersion() {
        return this.modifyVersion;
    }

    public final void setNovCfg(AdConfig4 novCfg) {
        this.novCfg = novCfg;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }

    public final AdConfig3 getBanner() {
        return this.banner;
    }

    public final void setMeta(RouteRequest meta) {
        this.meta = meta;
    }

    public final AdConfig4 getNovCfg() {
        return this.novCfg;
    }

    public final List<FeedType> getWinMsg() {
        return this.winMsg;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final ItemGroup getPayload() {
        return this.payload;
    }

    public final RouteRequest getMeta() {
        return this.meta;
    }
}
