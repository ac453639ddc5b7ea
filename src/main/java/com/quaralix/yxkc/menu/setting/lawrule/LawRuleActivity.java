/*
 * Shows the legal-terms list screen and reuses the fee screen's RuleAdapter for its rows. The base
 * list activity takes its layout manager, adapter and view model from these overrides, and
 * createViewModel builds a LawRulePresenter with this activity as its view. On start it sets the
 * title and calls the presenter's init, which needs getAdapter to return the adapter made by
 * setRecyclerViewAdapter so it can attach its click listener.
 */
package com.quaralix.yxkc.menu.setting.lawrule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.setting.feerule.RuleAdapter;
import com.zalnonix.ui.activity.BaseListActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

public class LawRuleActivity extends BaseListActivity implements LawRuleView{

    @Override
    protected BaseViewModel createViewModel() {
        return initStateViews();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new RuleAdapter();
    }

    @Override
    public RuleAdapter getAdapter() {
        return (RuleAdapter) adapter;
    }

    protected LawRulePresenter initStateViews(){
        return new LawRulePresenter(this.binding,this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(ResourceUtils.getString(getmActivity(),R.string.title_rule_law));
        ((LawRulePresenter) getmViewModel()).init();
    }

    /**
     * No extras are passed, because the presenter loads its fixed list itself.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,LawRuleActivity.class);
        activity.startActivity(intent);
    }
}
