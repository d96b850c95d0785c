package sdk.content.internal.core.feed.model;

/** One video collection of an author: its id, name and number of videos (-1 when unknown). */
public class MixInfo {
    private long mixId = -1;
    private String mixName;
    private int total = -1;

    public long getMixId() {
        return mixId;
    }

    public void setMixId(long mixId) {
        this.mixId = mixId;
    }

    public String getMixName() {
        return mixName;
    }

    public void setMixName(String mixName) {
        this.mixName = mixName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
