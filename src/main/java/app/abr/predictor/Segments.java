/*
 * Declares a list of ItemList groups, returned through getSegments.
 */
package app.abr.predictor;

import java.util.ArrayList;

public class Segments {
    public ArrayList<ItemList> getSegments() {
        throw null;
    }
}
