/*
 * A share action sheet that reads its keys from the share menu configuration rather than the
 * general menu list. It supports share alongside the base dialog's five actions and falls back to
 * copy link alone. It uses the base dialog's layout without setting a title.
 */
package app.share.menu;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.share.ui.common.widget.config.BaseCheck;

/**
 * 转发操作菜单
 */
public class ShareDialog extends ActionSheetDialog {
    public ShareDialog(@NonNull Context context) {
        // The base constructor applies the share configuration and the filter defined below.
        super(context);
    }

    /**
     * 创建转发操作菜单
     *
     * @param context 上下文
     * @return 转发操作菜单视图
     */
    public static ActionSheetDialog newInstance(Context context) {
        return new ShareDialog(context);
    }

    @Override
    public List<String> getDefaultItems() {
        // Order here does not change the result, because filterItems keeps the configured order.
        List<String> defaultItems = new ArrayList<>();
        defaultItems.add(ACTION_ME);
        defaultItems.add(ACTION_REPORT);
        defaultItems.add(ACTION_COPY_LINK);
        defaultItems.add(ACTION_SHARE);
        defaultItems.add(ACTION_DISLIKE);
        defaultItems.add(ACTION_PRIVACY_SETTING);
        return defaultItems;
    }

    @Override
    public List<String> getFallbackItems() {
        // Only copy link appears when the share configuration yields no supported key.
        List<String> items = new ArrayList<>();
        items.add(ACTION_COPY_LINK);
        return items;
    }

    @Override
    public List<String> getItemsFromConfig() {
        // This is a different source from the other dialogs, so share menus are configured
        // separately.
        return BaseCheck.getInstance().getShareMenuItems();
    }
}
