/*
 * Untyped model that holds display text (title, subtitle, description) and integer width and
 * height, each with a getter and a setter that write straight to the public field.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;

public class DensityUtils extends ChartViewModel<Object> {
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getWidth() {
        return width;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The text fields stay null until they are set.
     */
    public String title;
    public String description;
    public String subtitle;
    /**
     * Width and height default to 0 and accept any int, including negatives, because the setters
     * apply no range check.
     */
    public int width;
    public int height;

}
