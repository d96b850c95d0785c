package app.databinding5;

/**
 * Binding variable ids.
 */
public class Defaults {
    /**
     * Id 0 is the "_all" entry in BrIdMap.brNames.
     */
    public static final int ZERO = 0x0;
}
