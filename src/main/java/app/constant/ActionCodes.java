/*
 * Integer action codes from 0 to 12, each equal to its own suffix.
 */
package app.constant;

public class ActionCodes {
    public static final int CODE_0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;

    static {
        // Because CODE_0 is assigned here and not at its declaration, it is not a compile-time
        // constant: it cannot be a switch case label, and other classes read it at runtime.
        CODE_0 = 0;
    }
}
