/*
 * Declares track lookup by index, yielding an AdContainer, and an integer id.
 */
package app.abr.config;

public class Session {
    public AdContainer getTrack(int i) {
        throw null;
    }
    public int getId() {
        throw null;
    }
}
