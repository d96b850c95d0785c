package ad.cpu.feed;

import java.util.List;

import app.auth.model.MediaRecord;
import app.auth.model.ParcelableStringPair;

/** One page of a content list: its label, the list it belongs to (gallery) and its items. */
public class FeedSection {
    private String label;
    private ParcelableStringPair gallery;
    private List<MediaRecord> items;

    public FeedSection(String label) {
        this.label = label;
    }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public ParcelableStringPair getGallery() { return gallery; }

    public void setGallery(ParcelableStringPair gallery) { this.gallery = gallery; }

    public List<MediaRecord> getItems() { return items; }

    public void setItems(List<MediaRecord> items) { this.items = items; }
}
