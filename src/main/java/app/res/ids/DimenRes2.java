/*
 * Holds fifty-four dimension ids as blank static finals that the static initializer assigns one by
 * one. Because the assignments happen there rather than at declaration, the fields are not
 * compile-time constants. Callers read them from this class at run time, so a change here takes
 * effect without recompiling those callers.
 */
package app.res.ids;

public final class DimenRes2 {
    /**
     * Each of these must be assigned exactly once in the static block; a declared field that is
     * never assigned, or that is assigned twice, fails to compile.
     */
    public static final int dimen1;
    public static final int dimen2;
    public static final int dimen3;
    public static final int dimen4;
    public static final int dimen5;
    public static final int dimen6;
    public static final int dimen7;
    public static final int dimen8;
    public static final int dimen9;
    public static final int dimen10;
    public static final int dimen11;
    public static final int dimen12;
    public static final int dimen13;
    public static final int dimen14;
    public static final int dimen15;
    public static final int dimen16;
    public static final int dimen17;
    public static final int dimen18;
    public static final int dimen19;
    public static final int dimen20;
    public static final int dimen21;
    public static final int dimen22;
    public static final int dimen23;
    public static final int dimen24;
    public static final int dimen25;
    public static final int dimen26;
    public static final int dimen27;
    public static final int dimen28;
    public static final int dimen29;
    public static final int dimen30;
    public static final int dimen31;
    public static final int dimen32;
    public static final int dimen33;
    public static final int dimen34;
    public static final int dimen35;
    public static final int dimen36;
    public static final int dimen37;
    public static final int dimen38;
    public static final int dimen39;
    public static final int dimen40;
    public static final int dimen41;
    public static final int dimen42;
    public static final int dimen43;
    public static final int dimen44;
    public static final int dimen45;
    public static final int dimen46;
    public static final int dimen47;
    public static final int dimen48;
    public static final int dimen49;
    public static final int dimen50;
    public static final int dimen51;
    public static final int dimen52;
    public static final int dimen53;
    public static final int dimen54;

    static {
        // The fifty-four values are all distinct and fall between 2131166204 (dimen14) and
        // 2131166337 (dimen31), with gaps and in no order tied to field numbers. dimen1 gets
        // 2131166293 while dimen2 gets 2131166323, so no id can be found by adding an offset to
        // another.
        dimen1 = 2131166293;
        dimen2 = 2131166323;
        dimen3 = 2131166282;
        dimen4 = 2131166313;
        dimen5 = 2131166217;
        dimen6 = 2131166254;
        dimen7 = 2131166257;
        dimen8 = 2131166230;
        dimen9 = 2131166269;
        dimen10 = 2131166252;
        dimen11 = 2131166325;
        dimen12 = 2131166261;
        dimen13 = 2131166271;
        dimen14 = 2131166204;
        dimen15 = 2131166294;
        dimen16 = 2131166228;
        dimen17 = 2131166302;
        dimen18 = 2131166243;
        dimen19 = 2131166304;
        dimen20 = 2131166222;
        dimen21 = 2131166218;
        dimen22 = 2131166255;
        dimen23 = 2131166303;
        dimen24 = 2131166226;
        dimen25 = 2131166253;
        dimen26 = 2131166265;
        dimen27 = 2131166245;
        dimen28 = 2131166220;
        dimen29 = 2131166239;
        dimen30 = 2131166235;
        dimen31 = 2131166337;
        dimen32 = 2131166314;
        dimen33 = 2131166249;
        dimen34 = 2131166267;
        dimen35 = 2131166286;
        dimen36 = 2131166206;
        dimen37 = 2131166330;
        dimen38 = 2131166216;
        dimen39 = 2131166234;
        dimen40 = 2131166275;
        dimen41 = 2131166238;
        dimen42 = 2131166315;
        dimen43 = 2131166317;
        dimen44 = 2131166251;
        dimen45 = 2131166300;
        dimen46 = 2131166319;
        dimen47 = 2131166244;
        dimen48 = 2131166240;
        dimen49 = 2131166219;
        dimen50 = 2131166285;
        dimen51 = 2131166259;
        dimen52 = 2131166237;
        dimen53 = 2131166263;
        // Last assignment: once class initialization finishes, all fifty-four fields hold their
        // values, and any reader that triggered or waited for initialization sees those values,
        // never a default zero.
        dimen54 = 2131166208;
    }
}
