/*
 * Plain mutable holder for a widget's display data. Title and caption start empty, and caption has
 * only a getter.
 */
package ad.cpu.feed;

import java.util.List;

import app.auth.model.MediaRecord;

/** What the home-screen widget shows: its title, caption, refresh counter and rows. */
public class GalleryState {
    private String title = "";
    private String caption = "";
    private int state;
    /**
     * Null until setItems runs; the getter returns the stored list itself.
     */
    private List<MediaRecord> items;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getCaption() { return caption; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public List<MediaRecord> getItems() { return items; }

    public void setItems(List<MediaRecord> items) { this.items = items; }
}
