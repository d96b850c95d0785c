/*
 * Binds each action key string to one item view in the action menu. It maps the key to an icon and
 * a title resource through two switches. A click on the item's root view passes the same key to
 * the listener set through setListener.
 */
package app.share.menu;

import android.view.View;

import app.share.ui.common.res.generated.IconResources;
import app.res.ids.LayoutResources;
import app.share.ui.common.res.generated.StringResources;
import app.res.ids.ViewIds;
import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;

/**
 * Description: 操作项Item绑定器
 */
public class ActionItemBinder extends BaseCardBinder {

    /**
     * Read when a click happens, not when the item is bound, so a listener set after binding still
     * gets clicks; while null, clicks do nothing.
     */
    public ActionMenuAdapter.ActionListener listener;

    @Override
    public boolean isForViewType(Object data, int position) {
        // Any String is claimed here, including keys that neither switch knows; those keys are
        // bound with -1 for both icon and title.
        return data instanceof String;
    }

    @Override
    public Object getLayoutId() {
        return LayoutResources.item_action_menu;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object data, int position) {
        // The cast relies on isForViewType having accepted only Strings for this binder.
        String item = (String) data;

        holder.setImageResource(ViewIds.action_item_icon, getIconResId(item));
        holder.setText(ViewIds.action_item_text, getTitleResId(item));

        // A new click listener is attached on every bind, so a recycled view always reports the
        // key of the item it currently shows.
        holder.setOnClickListener(ViewIds.action_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    public void setListener(ActionMenuAdapter.ActionListener listener) {
        this.listener = listener;
    }

    /**
     * 根据 item 类型获取对应的标题文本资源 ID
     *
     * @param item 操作项类型
     * @return 标题文本资源 ID，未知类型返回 -1
     */
    public int getTitleResId(String item) {
        // A switch on a String throws NullPointerException when item is null, so null keys fail
        // here rather than reaching the default branch.
        switch (item) {
            case ActionSheetDialog.ACTION_ME:
                return StringResources.action_me;
            case ActionSheetDialog.ACTION_REPORT:
                return StringResources.action_report;
            case ActionSheetDialog.ACTION_COPY_LINK:
                return StringResources.action_copy_link;
            case ActionSheetDialog.ACTION_DISLIKE:
                return StringResources.action_dislike;
            case ActionSheetDialog.ACTION_PRIVACY_SETTING:
                return StringResources.action_privacy_setting;
            case ActionSheetDialog.ACTION_BLOCK:
                return StringResources.action_block;
            case ActionSheetDialog.ACTION_UNBLOCK:
                return StringResources.action_unblock;
            case ActionSheetDialog.ACTION_SHARE:
                return StringResources.action_share;
            default:
                return -1;
        }
    }

    /**
     * 根据 item 类型获取对应的图标资源 ID
     *
     * @param item 操作项类型
     * @return 图标资源 ID，未知类型返回 -1
     */
    public int getIconResId(String item) {
        switch (item) {
            case ActionSheetDialog.ACTION_ME:
                return IconResources.ic_action_me;
            case ActionSheetDialog.ACTION_REPORT:
                return IconResources.ic_action_report;
            case ActionSheetDialog.ACTION_COPY_LINK:
                return IconResources.ic_action_copy_link;
            case ActionSheetDialog.ACTION_DISLIKE:
                return IconResources.ic_action_dislike;
            case ActionSheetDialog.ACTION_PRIVACY_SETTING:
                return IconResources.ic_action_privacy_setting;
            case ActionSheetDialog.ACTION_BLOCK:
            // Block and unblock share one icon through fall-through; only their titles differ.
            case ActionSheetDialog.ACTION_UNBLOCK:
                return IconResources.ic_action_block;
            case ActionSheetDialog.ACTION_SHARE:
                return IconResources.ic_action_share;
            // Keys outside the constants listed above end up here, matching the -1 returned by
            // getTitleResId.
            default:
                return -1;
        }
    }
}
