/*
 * Model whose payload is a raw org.json JSONObject, with no extra fields.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;

import org.json.JSONObject;

public class AdSlot2 extends ChartViewModel<JSONObject> {
}
