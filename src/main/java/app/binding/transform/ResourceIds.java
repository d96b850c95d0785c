/*
 * Holds int identifiers as public static final fields, and the private constructor stops the class
 * from being instantiated.
 */
package app.binding.transform;

public final class ResourceIds {
    public static final int ID_1;
    public static final int ID_10;
    public static final int ID_11 = 2131298872;
    public static final int ID_12 = 2131297899;
    public static final int ID_13 = 2131297894;
    public static final int ID_2 = 2131297905;
    public static final int ID_3;
    public static final int ID_4 = 2131297904;
    public static final int ID_5 = 2131297901;
    public static final int ID_6;
    public static final int ID_7;
    public static final int ID_8 = 2131297900;
    public static final int ID_9 = 2131297892;

    static {
        // These five fields get their values here, not where they are declared. That makes them
        // unlike compile-time constants: they are read at run time and cannot serve as switch case
        // labels.
        ID_1 = 2131297896;
        ID_10 = 2131297895;
        ID_3 = 2131297891;
        ID_6 = 2131297898;
        ID_7 = 2131297903;
    }

    private ResourceIds() {
    }
}
