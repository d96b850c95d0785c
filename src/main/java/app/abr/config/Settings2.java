/*
 * Holds process-wide tuning values as public static fields, with a getter and a setter for each
 * that store and return the value without range checks. Because the fields are public, callers can
 * also assign them directly and bypass the setters, and all readers share a single copy. The
 * defaults are mode 2, gain 2.0, threshold 9.0, speed 1.0, decay 0.9, step 1 and default level 3.
 * The frame count, the three index fields and maxCount start at zero.
 */
package app.abr.config;

public class Settings2 {
    public static int frameCount = 0;
    public static int mode = 2;
    public static float gain = 2.0f;
    public static float threshold = 9.0f;
    public static float speed = 1.0f;
    /**
     * The setter accepts any float here, including values above 1, negatives or NaN, and it stores
     * the value unchanged.
     */
    public static float decay = 0.9f;
    public static int step = 1;
    public static int defaultLevel = 3;
    public static int minIndex = 0;
    /**
     * The setters do not relate targetIndex, minIndex and lastIndex to each other, so a target
     * below minIndex is stored as given.
     */
    public static int targetIndex = 0;
    public static int lastIndex = 0;
    public static int maxCount = 0;

    public static void setFrameCount(int i) {
        frameCount = i;
    }

    public static int getFrameCount() {
        return frameCount;
    }

    public static void setMode(int i) {
        mode = i;
    }

    public static int getMode() {
        return mode;
    }

    public static void setGain(float f) {
        gain = f;
    }

    public static float getGain() {
        return gain;
    }

    public static void setThreshold(float f) {
        threshold = f;
    }

    public static float getThreshold() {
        return threshold;
    }

    public static void setSpeed(float f) {
        speed = f;
    }

    public static float getSpeed() {
        return speed;
    }

    public static void setDecay(float f) {
        decay = f;
    }

    public static float getDecay() {
        return decay;
    }

    public static void setStep(int i) {
        step = i;
    }

    public static int getStep() {
        return step;
    }

    public static void setDefaultLevel(int i) {
        defaultLevel = i;
    }

    public static int getDefaultLevel() {
        return defaultLevel;
    }

    public static void setMinIndex(int i) {
        minIndex = i;
    }

    public static int getMinIndex() {
        return minIndex;
    }

    public static void setTargetIndex(int i) {
        targetIndex = i;
    }

    public static int getTargetIndex() {
        return targetIndex;
    }

    public static void setLastIndex(int i) {
        lastIndex = i;
    }

    public static int getLastIndex() {
        return lastIndex;
    }

    public static void setMaxCount(int i) {
        maxCount = i;
    }

    public static int getMaxCount() {
        return maxCount;
    }
}
