/*
 * Shows a bottom sheet dialog with a horizontal list of action items and reports the chosen action
 * key. The constructor builds the item list from configuration. It keeps only keys from the
 * supported list, drops duplicates, and falls back to a default list when nothing remains. The
 * visibility setters remove keys from that list. onCreate then copies the list into the adapter
 * once, so those setters only take effect before the dialog is first created. A selection is
 * forwarded to the ActionSheetListener before the dialog dismisses itself, and dismissing clears
 * the listener. Subclasses change the menu by overriding the three item-list hooks.
 */
package app.share.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ginkgo.android.R;

import java.util.ArrayList;
import java.util.List;

import app.res.ids.LayoutResources;
import app.res.ids.ViewIds;
import app.share.ui.common.widget.config.BaseCheck;

/**
 * Description:抽象的操作菜单视图
 */
public class ActionSheetDialog extends Dialog {

    /******************************************************************
     * 常量与静态字段
     ******************************************************************/

    /**
     * 我的
     */
    public static final String ACTION_ME = "me";
    /**
     * 举报
     */
    public static final String ACTION_REPORT = "report";
    /**
     * 复制链接
     */
    public static final String ACTION_COPY_LINK = "copy_link";
    /**
     * 拉黑
     */
    public static final String ACTION_BLOCK = "block";
    /**
     * 解除拉黑
     */
    public static final String ACTION_UNBLOCK = "unblock";
    /**
     * 不喜欢
     */
    public static final String ACTION_DISLIKE = "dislike";
    /**
     * 隐私设置
     */
    public static final String ACTION_PRIVACY_SETTING = "privacy_setting";
    /**
     * 分享
     */
    public static final String ACTION_SHARE = "share";

    /******************************************************************
     * 字段
     ******************************************************************/

    public List<String> items;

    /**
     * These views stay null until bindViews runs from onCreate.
     */
    public View backgroundView;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ActionMenuAdapter adapter;

    /**
     * Set to null by dismiss, so it only covers one showing.
     */
    public ActionSheetListener listener;
    /**
     * Shared by the background and the dismiss view, so a tap on either closes the sheet.
     */
    public View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /******************************************************************
     * 构造函数与静态工厂方法
     ******************************************************************/

    /**
     * @param context 上下文对象
     */
    public ActionSheetDialog(@NonNull Context context) {
        // initItems runs from this constructor, so a subclass's overridden item hooks run before
        // that subclass's own constructor body and cannot rely on its instance fields.
        super(context, R.style.ActionSheetDialog);
        // 从配置中读取菜单项列表并存储到items中
        initItems();
    }

    /**
     * 创建一个新的操作菜单视图
     *
     * @param context 上下文对象
     * @return 新的操作菜单视图实例
     */
    public static ActionSheetDialog create(Context context) {
        return new ActionSheetDialog(context);
    }

    /**
     * 关闭操作菜单视图
     * <p>
     * 重写此方法以实现关闭后取消监听器
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // A dialog that is shown again after dismiss needs setListener called again to report
        // selections.
        listener = null;
    }

    /******************************************************************
     * 配置方法
     ******************************************************************/

    /**
     * 设置举报按钮是否可见
     *
     * @param visible true 显示，false 隐藏
     */
    public void setReportVisible(boolean visible) {
        // Passing true does nothing, so a key removed earlier cannot be restored this way. remove
        // drops only the first match, and filterItems has already removed duplicates.
        if (!visible) {
            if (items != null) {
                items.remove(ACTION_REPORT);
            }
        }
    }

    /**
     * 设置"不喜欢"按钮是否可见
     *
     * @param visible true 显示，false 隐藏
     */
    public void setDislikeVisible(boolean visible) {
        // Like the other setters, this only works before onCreate, because bindViews copies the
        // list into the adapter once.
        if (!visible) {
            if (items != null) {
                items.remove(ACTION_DISLIKE);
            }
        }
    }

    /**
     * 设置"我"按钮是否可见
     *
     * @param visible true 显示，false 隐藏
     */
    public void setMeVisible(boolean visible) {
        if (!visible) {
            if (items != null) {
                items.remove(ACTION_ME);
            }
        }
    }

    /**
     * 设置"复制链接"按钮是否可见
     *
     * @param visible true 显示，false 隐藏
     */
    public void setCopyLinkVisible(boolean visible) {
        if (!visible) {
            if (items != null) {
                items.remove(ACTION_COPY_LINK);
            }
        }
    }

    /** The save item's switch: this sheet's actions have no save item, so there is nothing to show or hide. */
    public void setSaveVisible(boolean visible) {
    }

    /**
     * 设置"分享"按钮是否可见
     *
     * @param visible true 显示，false 隐藏
     */
    public void setShareVisible(boolean visible) {
        // Share survives filtering only where the subclass's supported list includes it, so on
        // other menus this call changes nothing.
        if (!visible) {
            if (items != null) {
                items.remove(ACTION_SHARE);
            }
        }
    }

    /**
     * 设置操作菜单监听器
     *
     * @param listener 操作菜单监听器实例
     */
    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    /******************************************************************
     * Dialog生命周期
     ******************************************************************/

    /**
     * 显示对话框
     * <p>
     * 重写此方法以设置对话框的布局参数
     */
    @Override
    public void show() {
        // Window attributes are changed after super.show() so that they apply to the window being
        // shown. Any Throwable is swallowed, which leaves the default layout in place.
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.gravity = Gravity.BOTTOM; // 设置居底
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度全屏
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
                // Zero decor padding lets MATCH_PARENT width reach the screen edges.
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(lp);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 创建对话框
     * <p>
     * 在此方法中设置对话框的布局和初始化视图
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(LayoutResources.dialog_action_sheet);

        // 设置转场动画
        if (getWindow() != null) {
            try {
                getWindow().setWindowAnimations(R.style.ActionSheetAnimation);
            } catch (Throwable e) {
            }
        }

        // Touching outside the sheet or pressing back cancels it, in addition to the dismiss
        // views.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // 初始化视图
        bindViews();
    }

    /******************************************************************
     * 视图初始化
     ******************************************************************/

    /**
     * 绑定视图控件
     * <p>
     * 初始化背景、标题、列表等视图，并设置点击与列表项选择事件监听
     */
    public final void bindViews() {
        backgroundView = findViewById(ViewIds.action_sheet_background);
        // The field named titleView holds the dismiss view, not the title view that subclasses
        // look up by their own id.
        titleView = findViewById(ViewIds.action_sheet_dismiss);

        backgroundView.setOnClickListener(dismissListener);
        titleView.setOnClickListener(dismissListener);

        // 初始化列表布局
        recyclerView = findViewById(ViewIds.action_sheet_list);

        // 设置布局管理器为横向列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ActionMenuAdapter(getContext(), new ActionMenuAdapter.ActionListener() {
            @Override
            public void onItemSelected(String action) {
                // The listener is called before dismiss() because dismiss sets listener to null.
                if (listener != null) {
                    listener.onItemSelected(action);
                }
                //关闭
                dismiss();
            }
        });

        // 设置数据
        ArrayList<Object> dataList = new ArrayList<>();
        // Copies items as they are at this moment; changes to items after onCreate do not reach
        // the adapter.
        dataList.addAll(items);
        adapter.addItems(dataList);

        // 设置适配器
        recyclerView.setAdapter(adapter);
    }

    /******************************************************************
     * 项目数据管理
     ******************************************************************/

    /**
     * 初始化操作项列表
     * <p>
     * 首先尝试从配置获取项目并进行过滤，如果获取不到则使用默认项目
     */
    public final void initItems() {
        // 初始化items集合
        items = new ArrayList<>(getItemsFromConfig());
        // 如果从配置获取到项目，则进行过滤
        if (!items.isEmpty()) {
            // 只保留支持的项目，并去除重复项
            filterItems(items);
        }
        // Covers both an empty configuration and one where filtering leaves nothing. For example,
        // a config of ["foo"] filters to [] and the fallback list is used instead.
        if (items.isEmpty()) {
            // 如果配置不可用或过滤后为空，使用默认项目
            items = getFallbackItems();
        }
    }

    /******************************************************************
     * 供子类重写的方法
     ******************************************************************/

    /**
     * 获取配置中的项目列表
     * <p>
     * 子类可以重写此方法从不同的配置源获取项目
     *
     * @return 项目列表
     */
    public List<String> getItemsFromConfig() {
        // Subclasses that read another configuration source override this hook.
        return BaseCheck.getInstance().getMenuItems();
    }

    /**
     * 获取配置中不可用时的默认项目列表
     * <p>
     * 子类可以重写此方法提供不同的默认项目
     *
     * @return 默认项目列表，默认返回ACTION_ME、ACTION_REPORT、ACTION_COPY_LINK、ACTION_DISLIKE、ACTION_PRIVACY_SETTING
     */
    public List<String> getFallbackItems() {
        // A new list is built on each call, so removals made by the setters never affect another
        // dialog's fallback.
        List<String> items = new ArrayList<>();
        items.add(ACTION_ME);
        items.add(ACTION_REPORT);
        items.add(ACTION_COPY_LINK);
        items.add(ACTION_DISLIKE);
        items.add(ACTION_PRIVACY_SETTING);
        return items;
    }

    /**
     * 获取支持的项目列表，用于过滤从配置获取的项目
     * <p>
     * 子类可以重写此方法提供不同的支持项目
     *
     * @return 支持的项目列表，默认返回ACTION_ME、ACTION_REPORT、ACTION_COPY_LINK、ACTION_DISLIKE、ACTION_PRIVACY_SETTING、ACTION_SHARE
     */
    public List<String> getDefaultItems() {
        // Share is supported here but is absent from the fallback list, so it appears only when
        // the configuration names it.
        List<String> defaultItems = new ArrayList<>();
        defaultItems.add(ACTION_ME);
        defaultItems.add(ACTION_REPORT);
        defaultItems.add(ACTION_COPY_LINK);
        defaultItems.add(ACTION_DISLIKE);
        defaultItems.add(ACTION_PRIVACY_SETTING);
        defaultItems.add(ACTION_SHARE);
        return defaultItems;
    }

    /******************************************************************
     * 工具方法
     ******************************************************************/

    /**
     * 过滤项目列表，只保留支持的项目列表中包含的项目，并去除重复项，保持原有顺序
     *
     * @param itemsToSort 需要过滤的项目列表
     */
    public final void filterItems(@NonNull List<String> itemsToSort) {
        // 复制待过滤的项目列表
        List<String> configItems = new ArrayList<>(itemsToSort);
        // The caller's list is cleared and refilled in place, so initItems keeps the same list
        // object.
        itemsToSort.clear();

        // 按原有顺序添加受支持且未重复的项目
        List<String> defaultItems = getDefaultItems();
        // The result keeps configuration order, not the supported list's order. For example,
        // config ["share","me","foo","me"] becomes ["share","me"]: foo is dropped as unsupported
        // and the second me as a duplicate.
        for (int i = 0; i < configItems.size(); i++) {
            String item = configItems.get(i);
            if (defaultItems.contains(item) && !itemsToSort.contains(item)) {
                itemsToSort.add(item);
            }
        }
    }

    /******************************************************************
     * 内部类
     ******************************************************************/

    /**
     * 操作菜单监听器接口
     * <p>
     * 用于处理操作菜单项点击事件
     */
    public interface ActionSheetListener {
        /**
         * 操作项选中回调
         *
         * @param action 操作项标识
         */
        void onItemSelected(String action);
    }
}
