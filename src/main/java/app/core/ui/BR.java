package app.core.ui;

/** Ids of the bindable names of this module's layouts (as the data-binding compiler numbers them). */
public class BR {
    public static final int _all = 0;

    public static final int item = 1;

    public static final int viewModel = 2;
}
