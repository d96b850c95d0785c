/*
 * Declares the ItemInfo entries of one list, returned through getItems.
 */
package app.abr.predictor;

import java.util.ArrayList;

public class ItemList {
    public ArrayList<ItemInfo> getItems() {
        throw null;
    }
}
