/*
 * Plain holder for a pair of strings with public fields.
 */
package app.feed.ad.list;

public class TextItem {
    public String first;
    public String second;

    public TextItem() {
    }

    public TextItem(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
