// Stand-in for TTVideoEngine's parsed video reference (keeps the JSON it was given).
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoRef {
    public JSONObject json;

    public void extractFields(JSONObject json) { this.json = json; }
}
