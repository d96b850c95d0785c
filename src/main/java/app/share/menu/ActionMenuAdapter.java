/*
 * A list adapter for the action menu that registers one ActionItemBinder as its only item type. It
 * hands the menu's ActionListener to that binder so item clicks reach the owner. getItemTypes
 * creates the binder lazily and keeps it in a field for reuse.
 */
package app.share.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ad.list.adapter.BaseItemAdapter;
import app.content.sdk.core.base.item.BaseCardBinder;

/**
 * Description: 操作菜单Adapter
 */
public class ActionMenuAdapter extends BaseItemAdapter {

    /******************************************************************
     * 字段
     ******************************************************************/

    public ActionItemBinder binder;

    /******************************************************************
     * 构造函数
     ******************************************************************/

    /**
     * @param context  上下文
     * @param listener 操作菜单监听器，用于处理菜单项点击事件
     */
    public ActionMenuAdapter(Context context, ActionListener listener) {
        super(context);

        // The listener reaches the binder only if binder already exists at this point, which is
        // the case when getItemTypes ran inside super(context). The field has no initializer, so a
        // binder created during the super call is not reset afterward.
        if (binder != null) {
            binder.setListener(listener);
        }
    }

    /******************************************************************
     * 重写方法
     ******************************************************************/

    /**
     * 获取支持的Item类型列表
     * <p>
     * 初始化并返回ActionItemBinder实例，用于绑定操作菜单项的数据和视图
     *
     * @return 包含ActionItemBinder的Item类型列表
     */
    @Override
    public List<BaseCardBinder> getItemTypes() {
        List<BaseCardBinder> binderList = new ArrayList<>();
        // A single binder is created once and returned on every call, so the listener set on it
        // stays attached to the binder the adapter uses.
        if (binder == null) {
            binder = new ActionItemBinder();
        }
        binderList.add(binder);
        return binderList;
    }

    /******************************************************************
     * 内部类
     ******************************************************************/

    /**
     * 操作菜单监听器接口
     * <p>
     * 用于处理操作菜单项点击事件
     */
    public interface ActionListener {
        /**
         * 操作项选中回调
         *
         * @param action 操作项标识
         */
        void onItemSelected(String action);
    }

}
