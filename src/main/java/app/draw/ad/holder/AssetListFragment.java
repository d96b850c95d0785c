/*
 * Declares an empty class with no fields or methods.
 */
package app.draw.ad.holder;

public class AssetListFragment {
}
