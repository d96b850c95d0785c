package app.cache.model;

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public class Wind {

    @oooooo0O("speed")
    private float speed;

    @oooooo0O("direction")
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
