// Stand-in for the applog SDK's init configuration (values kept as given).
package com.bytedance.applog;

public class InitConfig {
    public final String aid, channel;
    public int uriConfig;
    public boolean abEnable, autoStart;

    public InitConfig(String aid, String channel) { this.aid = aid; this.channel = channel; }

    public void setUriConfig(int config) { uriConfig = config; }
    public void setAbEnable(boolean b) { abEnable = b; }
    public void setAutoStart(boolean b) { autoStart = b; }
}
