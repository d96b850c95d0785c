/*
 * Holds one int constant, assigned once at class load; not instantiable.
 */
package app.main.library.common.base;

public final class Channel2 {

  public static final int RESOURCE_ID;

  static {
    RESOURCE_ID = 2131821094;
  }

  private Channel2(
  ) {
    // Private constructor
  }
}
