package app.ui.redpacket;

/** Ids of the bindable names of this module's layouts (as the data-binding compiler numbers them). */
public class BR {
    public static final int _all = 0;
}
