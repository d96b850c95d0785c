package app.timing.dispatch;

/** The ad-block statistic events that {@link ActivityTracker} reports. */
public final class StatKey {
    public static final String ADBLOCK_BLOCK_URL = "adblock_block_url";
    public static final String ADBLOCK_BLOCK_DURATION = "adblock_block_duration";
    public static final String ADBLOCK_ENGINE_LOAD_RESULT = "adblock_engine_load_result";

    private StatKey() {
    }
}
