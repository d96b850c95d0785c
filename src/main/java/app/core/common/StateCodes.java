/*
 * Integer state codes 0 to 12. STATE_0 and STATE_12 are set in the static block, so they are not
 * compile-time constants and can't be case labels; the others can.
 */
package app.core.common;

public class StateCodes {
    public final static int STATE_0;
    public final static int STATE_1 = 1;
    public final static int STATE_2 = 2;
    public final static int STATE_3 = 3;
    public final static int STATE_4 = 4;
    public final static int STATE_5 = 5;
    public final static int STATE_6 = 6;
    public final static int STATE_7 = 7;
    public final static int STATE_8 = 8;
    public final static int STATE_9 = 9;
    public final static int STATE_10 = 10;
    public final static int STATE_11 = 11;
    public final static int STATE_12;

    static {
        STATE_0 = 0;
        STATE_12 = 12;
    }
}
