/*
 * Tracks a list of strings together with a separate pending list, an enabled flag, and counters
 * for retries and successes. The constructor keeps the given items list by reference and starts
 * pending as a new empty list. enabled starts false and both counters start at zero.
 */
package app.model3;

import java.util.ArrayList;

public class ListState {

    private ArrayList<String> items;

    private ArrayList<String> pending;

    private boolean enabled = false;

    private int retryCount = 0;

    private int successCount = 0;

    public ListState(ArrayList<String> items) {
        this.items = items;
        this.pending = new ArrayList<>();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPending(ArrayList<String> pending) {
        this.pending = pending;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    /**
     * The counters are plain ints with no upper bound. The setters overwrite them: for example,
     * three incrementRetryCount calls give 3, and a following setRetryCount(0) brings it back to
     * 0.
     */
    public void incrementSuccessCount() {
        this.successCount++;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter this state directly.
     */
    public ArrayList<String> getPending() {
        return pending;
    }

    public void incrementRetryCount() {
        this.retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
