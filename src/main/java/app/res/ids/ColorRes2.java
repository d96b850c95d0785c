/*
 * Holds nineteen color ids as blank static finals set by the static initializer. They are
 * therefore not compile-time constants: callers read them from this class at run time instead of
 * copying the values.
 */
package app.res.ids;

public final class ColorRes2 {
    public static final int color1;
    public static final int color2;
    public static final int color3;
    public static final int color4;
    public static final int color5;
    public static final int color6;
    public static final int color7;
    public static final int color8;
    public static final int color9;
    public static final int color10;
    public static final int color11;
    public static final int color12;
    public static final int color13;
    public static final int color14;
    public static final int color15;
    public static final int color16;
    public static final int color17;
    public static final int color18;
    public static final int color19;

    static {
        // All nineteen values are distinct and lie between 2131100420 (color3) and 2131100475
        // (color5). Field numbers do not follow value order, so no id can be computed from its
        // neighbour.
        color1 = 2131100437;
        color2 = 2131100457;
        color3 = 2131100420;
        color4 = 2131100452;
        color5 = 2131100475;
        color6 = 2131100447;
        color7 = 2131100438;
        color8 = 2131100451;
        color9 = 2131100445;
        color10 = 2131100473;
        color11 = 2131100468;
        color12 = 2131100431;
        color13 = 2131100434;
        color14 = 2131100458;
        color15 = 2131100472;
        color16 = 2131100474;
        color17 = 2131100439;
        color18 = 2131100470;
        color19 = 2131100432;
    }
}
