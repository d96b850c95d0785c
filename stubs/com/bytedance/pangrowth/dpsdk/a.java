// Stand-in for the reward SDK's content-SDK bridge (an obfuscated singleton): registered as the
// content SDK's luck listener; its task timer does nothing without the reward SDK.
package com.bytedance.pangrowth.dpsdk;

public final class a {
    public static final a oOOoO0o = new a();
    private boolean finished;

    /** Stops the reward countdown task. */
    public void oo000ooO() {}

    /** Marks the reward task finished or not. */
    public void o000000o(boolean finished) { this.finished = finished; }
}
