/*
 * Metric that holds a start time and an end time as longs, both zero until set. Its URL, tick and
 * byte hooks have empty bodies.
 */
package app.abr.predictor;

public class Timing implements Metric {
    public long endTime = 0;
    public long startTime = 0;

    public long getEndTime() {
        return this.endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }

    public void onUrl(String str) {
    }

    public void onTick(int i) {
    }

    public void onBytes(long j) {
    }
}
