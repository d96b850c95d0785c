/*
 * Plain value object, not a ChartViewModel, that pairs an int code and a name with a list of Label
 * entries whose text is read and written through accessors.
 */
package app.model2;

import java.util.List;

public class JsonCodec {
    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getLabels.
     */
    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public void setTime(long time) {

    }

    public List<Label> getLabels() {
        return labels;
    }

    public int code;
    public String name;
    public List<Label> labels;

    public static class Label {
        public void setAlias(String key) {

        }

        public String getText() {
            return text;
        }

        public void setText(String value) {
            this.text = value;
        }

        public void setValue(String text) {

        }

        /**
         * Holds whatever setText last received and is null until then.
         */
        public String text;

    }
}
