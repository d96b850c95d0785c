// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Xlog, not served): the log implementation that
// Log.setLogImp takes; here it writes nothing itself (Log writes through android.util.Log).
package com.tencent.mars.xlog;

public class Xlog {
    public static class XLogConfig {
        public int level, mode, compressmode, compresslevel, cachedays;
        public String logdir, nameprefix, cachedir, pubkey = "";
    }
    long maxAliveSeconds;
    public void setMaxAliveTime(long ptr, long seconds) { maxAliveSeconds = seconds; }
}
