/*
 * Shows PoiItem rows for the address picker, binding each item into item_choose_address. It picks
 * each row's leading icon: history rows get the history icon and search results the search icon.
 * The activity passed in is used only to load those icons through RequestManager.
 */
package com.quaralix.yxkc.cityaddress.chooseaddress;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ItemChooseAddressBinding;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.request.RequestManager;

public class ChooseAddressAdapter extends BaseRecyclerViewAdapter<PoiItem> {
    Activity activity;

    public ChooseAddressAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return new PoiViewHolder(parent, R.layout.item_choose_address);
    }

    private class PoiViewHolder extends BaseRecylerViewHolder<PoiItem, ItemChooseAddressBinding> {

        PoiViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, PoiItem poiItem) {
            binding.setPoi(poiItem);
            // TextUtils.isEmpty treats null as empty, so a null id also takes the history branch.
            if (TextUtils.isEmpty(poiItem.getPoiId())) {
                //如果为空，则是历史记录
                RequestManager.showImageView(activity, R.drawable.ic_choose_address_history,
                        R.drawable.ic_choose_address_history, binding.recentIcon);
            } else {
                RequestManager.showImageView(activity, R.drawable.ic_choose_address_search,
                        R.drawable.ic_choose_address_search, binding.recentIcon);
            }
        }
    }
}
