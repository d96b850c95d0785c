/*
 * Holds named integer codes 0 through 12.
 */
package app.monitor.core;

public class ViewTypes {

    /**
     * TWELVE, ZERO, EIGHT and ELEVEN are assigned in the static block, so they cannot serve as
     * switch case labels, unlike the other nine.
     */
    public static final int TWELVE;
    public static final int ZERO;
    public static final int EIGHT;
    public static final int ELEVEN;
    public static final int TEN = 10;
    public static final int NINE = 9;
    public static final int SEVEN = 7;
    public static final int SIX = 6;
    public static final int FIVE = 5;
    public static final int FOUR = 4;
    public static final int THREE = 3;
    public static final int TWO = 2;
    public static final int ONE = 1;

    // Set at class initialization, so these four are not compile-time constants.
    static {
        ELEVEN = 11;
        ZERO = 0;
        EIGHT = 8;
        TWELVE = 12;
    }
}
