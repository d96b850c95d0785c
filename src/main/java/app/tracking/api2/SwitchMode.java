/*
 * Two constants, L0 and L1, each built with an int level.
 */
package app.tracking.api2;

public enum SwitchMode {
    L0(0), L1(1);
    SwitchMode(int level){

    }
}
