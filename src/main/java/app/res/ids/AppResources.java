package app.res.ids;

/**
 * Holds nine attribute ids as static finals. They are assigned in the static block rather than at
 * declaration, so they are not compile-time constants and javac will not inline them into callers.
 */
public final class AppResources {
	public static final int attr1;
	public static final int attr2;
	public static final int attr3;
	public static final int attr4;
	public static final int attr5;
	public static final int attr6;
	public static final int attr7;
	public static final int attr8;
	public static final int attr9;

	static {
		// The nine values cover 2130772075 through 2130772083 with no gaps. They are assigned out
		// of numeric order, so field number says nothing about value order.
		attr1 = 2130772079;
		attr2 = 2130772075;
		attr3 = 2130772083;
		attr4 = 2130772080;
		attr5 = 2130772082;
		attr6 = 2130772076;
		attr7 = 2130772078;
		attr8 = 2130772081;
		attr9 = 2130772077;
	}
}
