/*
 * Thirteen int constants whose values run from 0 to 12, each equal to the number in its name,
 * giving distinct integer codes that callers can compare or switch on.
 */
package app.binding3;

public class ViewTypes {
    /**
     * The values are consecutive and start at zero, so they can also be used as indices.
     */
    public static final int viewType0 = 0;
    public static final int viewType1 = 1;
    public static final int viewType2 = 2;
    public static final int viewType3 = 3;
    public static final int viewType4 = 4;
    public static final int viewType5 = 5;
    public static final int viewType6 = 6;
    public static final int viewType7 = 7;
    public static final int viewType8 = 8;
    public static final int viewType9 = 9;
    public static final int viewType10 = 10;
    public static final int viewType11 = 11;
    public static final int viewType12 = 12;

}
