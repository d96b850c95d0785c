/*
 * Describes a page by path and title, and renders it as JSON.
 */
package app.tracking.api2;

import org.json.JSONObject;

public interface PageInfo {
    String path();
    String title();
    JSONObject toJson();
}
