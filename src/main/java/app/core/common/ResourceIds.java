/*
 * Holds one view ID, set in the static block.
 */
package app.core.common;

public final class ResourceIds {

    public static final int VIEW_ID;

    static {
        // Set in the static block, so the field is not a compile-time constant and is not inlined
        // into callers.
        VIEW_ID = 2131298872;
    }

    private ResourceIds() {
    }
}
