/*
 * Model that gathers Long ids into a list it creates on first use.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;

public class AdContainer extends ChartViewModel<Object> {
    /**
     * The list stays null until the first call, and duplicate or null ids are appended as given.
     */
    public void addId(Long id) {
        if (ids == null) {
            ids = new ArrayList<>();
        }
        ids.add(id);
    }

    public void setWidth(int width) {

    }

    public void setHeight(int height) {

    }

    public List<Long> ids;
}
