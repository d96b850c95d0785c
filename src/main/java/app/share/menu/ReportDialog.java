/*
 * An action sheet limited to report, copy link and privacy settings, with a title set after the
 * layout is created. Its supported and fallback lists hold the same three keys, so when none are
 * configured the menu shows all three.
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
 * 举报与隐私设置
 */
public class ReportDialog extends ActionSheetDialog {
    /**
     * The base constructor filters the configured keys through the overrides below.
     */
    public ReportDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 创建单个举报与隐私设置菜单
     *
     * @param context 上下文
     * @return 操作菜单视图
     */
    public static ActionSheetDialog newInstance(Context context) {
        return new ReportDialog(context);
    }

    @Override
    public List<String> getDefaultItems() {
        // Configured keys outside these three are dropped, and the surviving keys keep
        // configuration order.
        List<String> items = new ArrayList<>();
        items.add(ACTION_REPORT);
        items.add(ACTION_COPY_LINK);
        items.add(ACTION_PRIVACY_SETTING);
        return items;
    }

    @Override
    public List<String> getFallbackItems() {
        // Identical to the supported list, so an empty filter result shows every supported action.
        List<String> items = new ArrayList<>();
        items.add(ACTION_REPORT);
        items.add(ACTION_COPY_LINK);
        items.add(ACTION_PRIVACY_SETTING);
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title text view must be looked up after super.onCreate sets the layout.
        super.onCreate(savedInstanceState);
        TextView titleView = findViewById(ViewIds.action_sheet_title);
        titleView.setText(getContext().getResources().getString(StringResources.action_sheet_title));
    }

    @Override
    public List<String> getItemsFromConfig() {
        // Reads the same configured list as the base dialog.
        return BaseCheck.getInstance().getMenuItems();
    }
}
