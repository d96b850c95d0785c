package app.share.ui.common.widget.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The share menu's actions as the server settings list them (ActionSheetDialog keeps the supported
 * ones, or its defaults when a list is empty); empty until settings arrive.
 */
public final class BaseCheck {
    private static final BaseCheck INSTANCE = new BaseCheck();

    public final List<String> menuItems = new ArrayList<>();
    public final List<String> shareMenuItems = new ArrayList<>();

    public static BaseCheck getInstance() {
        return INSTANCE;
    }

    public List<String> getMenuItems() {
        return menuItems;
    }

    public List<String> getShareMenuItems() {
        return shareMenuItems;
    }
}
