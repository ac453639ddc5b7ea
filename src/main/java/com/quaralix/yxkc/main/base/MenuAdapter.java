/*
 * Turns the drawer's MenuBean list into rows. Each row binds its bean, loads its icon from the
 * bean's resource id and badges that icon with the unread count.
 */
package com.quaralix.yxkc.main.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemMainMenuBinding;
import com.quaralix.yxkc.main.bean.MenuBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.request.RequestManager;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

class MenuAdapter extends BaseRecyclerViewAdapter<MenuBean> {

    private Activity activity;

    MenuAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(parent, R.layout.item_main_menu);
    }

    private class MenuViewHolder extends BaseRecylerViewHolder<MenuBean, ItemMainMenuBinding> {

        /**
         * Field initializers run after the super constructor, so binding is already set when the
         * badge attaches to menuIcon. Each holder owns one badge, which is reused whenever the row
         * is rebound.
         */
        Badge unreadBadge = new QBadgeView(activity)
                .bindTarget(binding.menuIcon)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgePadding(3, true)
                .setBadgeTextSize(6, true)
                .setBadgeText("");

        MenuViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, MenuBean data) {
            binding.setBean(data);
            RequestManager.showImageView(activity, data.getMenuRes(), R.drawable.image_placeholder, binding.menuIcon);

            // A count above 1 shows the number, exactly 1 shows an empty-text badge, and 0 or less
            // hides it; for example, 5 shows "5".
            if (unreadBadge != null) {
                if (data.getUnreadMsg() > 0) {
                    if (data.getUnreadMsg() > 1) {
                        unreadBadge.setBadgeText(String.valueOf(data.getUnreadMsg()));
                    } else {
                        unreadBadge.setBadgeText("");
                    }
                } else {
                    unreadBadge.hide(true);
                }
            }
        }
    }

}
