/*
 * Hosts the withdrawal history screen: it inflates activity_tixian_history_new as its content,
 * returns no separate title view, and sets the title when the activity starts.
 */
package com.quaralix.yxkc.menuActivity.tixian.tixianhistory;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.activity.MBaseActivity;

public class TixianHistoryActivity extends MBaseActivity{

    @Override
    public View addTitleView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @NonNull
    @Override
    public View addCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.activity_tixian_history_new,null);
    }

    @Override
    public void onActivityStart() {
        setTitle("提现记录");
    }
}
