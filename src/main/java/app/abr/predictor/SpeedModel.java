/*
 * Speed model contract: per-index estimates and history, limit and mean values, primary and backup
 * Segments, and updates from a Metric, a string or two longs.
 */
package app.abr.predictor;

import java.util.ArrayList;
import java.util.Map;

public interface SpeedModel {
    float estimate(int i);
    ArrayList<String> getHistory(int i);
    float getLimit();
    float getMean();
    Segments getSegments();
    Segments getBackupSegments();
    void update(Metric metric, Map<String, Integer> m);

    void update(String str, Map<String, Integer> m);

    void update(long j, long j2);
}
