/*
 * Holds a wind speed and direction as floats read from the JSON keys "speed" and "direction";
 * WindMetric keeps min, max and avg of it. A missing key leaves its field at 0.
 */
package app.cache.model;

import com.google.gson.annotations.SerializedName;

public class Wind {

    @SerializedName("speed")
    private float speed;

    @SerializedName("direction")
    private float direction;

    public final float getDirection() {
        return direction;
    }

    public final float getSpeed() {
        return speed;
    }

    public final void setSpeed(float f) {
        this.speed = f;
    }

    public final void setDirection(float f) {
        this.direction = f;
    }
}
