/*
 * Mutable holder for four app strings (id, key, channel and version). Each can be set on its own,
 * and toString builds a single text form from all of them.
 */
package app.model3;

import com.tk.pws.TextCipher;
import com.tk.pws.StringDecoder;

public class AppInfo2 {

    /**
     * All four fields start as empty strings. The setters accept null, though, so a getter can
     * return null after a null is set.
     */
    private String appId = "";

    private String appKey = "";

    private String channel = "";

    private String version = "";

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        // Text pieces from TextCipher.decode and StringDecoder.decode sit between the values. Each
        // value is followed by a single quote, and the last one is closed with "'}".
        return TextCipher.decode(new byte[]{}, 158) + appId + "'" + TextCipher.decode(new byte[]{}, 125)
                + appKey + "'"
                + StringDecoder.decode(new byte[]{}, 60)
                + channel + "'" + StringDecoder.decode(new byte[]{}, 182)
                + version + "'}";
    }
}
