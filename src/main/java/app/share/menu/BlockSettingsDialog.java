/*
 * An action sheet for block, unblock and privacy settings, titled from a string resource. It reads
 * the same configured menu keys as the base dialog but supports only these three. It falls back to
 * privacy settings alone when none of them are configured.
 */
package app.share.menu;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.share.ui.common.res.generated.StringResources;
import app.res.ids.ViewIds;
import app.share.ui.common.widget.config.BaseCheck;

/**
 * 拉黑与隐私设置
 */
public class BlockSettingsDialog extends ActionSheetDialog {

    public BlockSettingsDialog(@NonNull Context context) {
        // The base constructor filters the configured keys through this class's getDefaultItems
        // and getFallbackItems.
        super(context);
    }

    /**
     * 创建单个拉黑与隐私设置菜单
     *
     * @param context 上下文
     * @return 操作菜单视图
     */
    public static BlockSettingsDialog newInstance(Context context) {
        return new BlockSettingsDialog(context);
    }

    @Override
    public List<String> getDefaultItems() {
        // Configured keys outside these three are dropped. For example,
        // ["me","block","privacy_setting"] becomes ["block","privacy_setting"].
        List<String> items = new ArrayList<>();
        items.add(ACTION_BLOCK);
        items.add(ACTION_UNBLOCK);
        items.add(ACTION_PRIVACY_SETTING);
        return items;
    }

    /**
     * 设置解除拉黑按钮是否可见
     *
     * @param visible true 显示，false 隐藏
     */
    public void setUnblockVisible(boolean visible) {
        // Callers hide whichever of block or unblock does not apply, since both can survive
        // filtering.
        if (!visible) {
            if (items != null) {
                items.remove(ACTION_UNBLOCK);
            }
        }
    }

    @Override
    public List<String> getFallbackItems() {
        // Used only when filtering leaves no block, unblock or privacy key.
        List<String> items = new ArrayList<>();
        items.add(ACTION_PRIVACY_SETTING);
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title is looked up after super.onCreate, because the layout is only set there.
        super.onCreate(savedInstanceState);
        TextView titleView = findViewById(ViewIds.action_sheet_title);
        titleView.setText(getContext().getResources().getString(StringResources.action_sheet_title));
    }

    /**
     * 设置拉黑按钮是否可见
     *
     * @param visible true 显示，false 隐藏
     */
    public void setBlockVisible(boolean visible) {
        if (!visible) {
            if (items != null) {
                items.remove(ACTION_BLOCK);
            }
        }
    }

    @Override
    public List<String> getItemsFromConfig() {
        // Returns the same source as the base class, so this dialog and the base menu are filtered
        // from one configured list.
        return BaseCheck.getInstance().getMenuItems();
    }
}
