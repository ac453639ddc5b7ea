/*
 * Withdrawal entry screen with two tappable rows: one opens a dialog for choosing the withdrawal
 * method, the other opens the withdrawal history screen. The dialog is created on first use,
 * reused afterwards, and reports the choice back through sure with request code 70. On a matching
 * callback the chosen pay type is posted as a sticky event with code 107, NewMyWithDrawActivity is
 * started, and the dialog is dismissed.
 */
package com.quaralix.yxkc.menuActivity.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.base.activity.MBaseActivity;
import com.quaralix.yxkc.base.bean.BaseEvent;
import com.quaralix.yxkc.dialog.CouponConfirmDialog;
import com.quaralix.yxkc.listener.SingleClickListener;
import com.quaralix.yxkc.menuActivity.NewMyWithDrawActivity;
import com.quaralix.yxkc.menuActivity.tixian.tixianhistory.TixianHistoryActivity;

import de.greenrobot.event.EventBus;

public class NewTiXianActivity extends MBaseActivity implements CouponConfirmDialog.ConfirmCallback{
    LinearLayout withdrawLayout,historyLayout;
    CouponConfirmDialog tixianWayDialog;

    @Override
    public View addTitleView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @NonNull
    @Override
    public View addCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // bindViews must run on the inflated view before it is returned, because it attaches the
        // click listeners to both rows.
        View view = inflater.inflate(R.layout.activity_tixian_new,null);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        withdrawLayout=(LinearLayout)view.findViewById(R.id.ly_withdraw);
        historyLayout=(LinearLayout)view.findViewById(R.id.ly_tixian_history);
        withdrawLayout.setOnClickListener(clickListener);
        historyLayout.setOnClickListener(clickListener);
    }

    /**
     * One listener serves both rows and switches on the clicked view's id.
     */
    private SingleClickListener clickListener=new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.ly_withdraw:
                    // Created on the first tap and kept, so later taps call chooseTixianWay on the
                    // same dialog.
                    if (tixianWayDialog==null){
                        tixianWayDialog=new CouponConfirmDialog(context);
                    }
                    // 70 is the request code that sure checks; a callback with any other code is
                    // ignored.
                    tixianWayDialog.chooseTixianWay(70,NewTiXianActivity.this);
                    break;
                case R.id.ly_tixian_history:
                    startActivity(new Intent(context,TixianHistoryActivity.class));
                    break;
            }
        }
    };

    @Override
    public void onActivityStart() {
        setTitle("提现");
    }

    @Override
    public void dialogSure(Object o) {

    }

    @Override
    public void sure(int i, Object o) {
        // A callback with another code or a null object does nothing and leaves the dialog open.
        if (i==70&&o!=null){
            // The object is unboxed as an Integer; any other type would throw ClassCastException
            // here.
            int payType=(Integer)o;
            Log.i("BAIDUMAPFORTEST", "tixian way: " + payType);
            // Posted sticky before the next screen starts, so EventBus keeps the event for
            // subscribers that register afterwards.
            EventBus.getDefault().postSticky(new BaseEvent(107, Integer.valueOf(payType)));
            startActivity(new Intent(context,NewMyWithDrawActivity.class));
            if (tixianWayDialog!=null){
                tixianWayDialog.dismiss();
            }
        }
    }
}
