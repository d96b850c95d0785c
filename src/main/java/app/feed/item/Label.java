package app.feed.item;

/** A label shown on an item (text and colour). */
public class Label {
    public String text;
    public String color;
}
