/*
 * Shows the account ledger ten rows at a time, fetched by HTTP POST and drawn in a ListView.
 * onCreate wires the views and then requests page 1. The success callback fills or refills the
 * shared accountInfos list, which the adapter holds as the same object, so notifyDataSetChanged
 * shows the new page. The previous and next buttons request page minus or plus one from the
 * current page. Tapping a row switches its remark between one ellipsized line and full text.
 */
package com.quaralix.yxkc.menuActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.bean.MyAccountInfo;
import com.quaralix.yxkc.common.Dialogs;
import com.quaralix.yxkc.http.AccountInfoApi;
import com.quaralix.yxkc.http.ContextResponseHandler;
import com.quaralix.yxkc.http.HttpUtil;
import com.quaralix.yxkc.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 我的余额
 */
public class MyAccountInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ImageButton backButton;
    ListView listView;
    TextView prevButton, nextButton;
    Context context;

    AccountInfoApi accountInfoApi;
    AccountInfoAdapter adapter;

    /**
     * Current page, starting at 1; it is changed only in the success callback, when the list
     * already exists and the reply has at least one row, so an empty reply leaves it unchanged.
     */
    private int page = 1;
    /**
     * Sent as the page size on every request; the next button also uses it, treating a page of
     * exactly this many rows as a sign that another page may follow.
     */
    private final int pageSize = 10;

    /**
     * Null until the first reply arrives; after that the same list object is handed to the adapter
     * and refilled in place.
     */
    List<MyAccountInfo> accountInfos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        initBackButton();
        initViews();
        requestFirstPage();
    }

    private void initBackButton() {
        backButton = (ImageButton) findViewById(R.id.arrow_back);
        backButton.setOnClickListener(this);
    }

    private void initViews() {
        this.context = this;
        listView = (ListView) findViewById(R.id.lv_model);
        prevButton = (TextView) findViewById(R.id.btn_preV);
        nextButton = (TextView) findViewById(R.id.btn_next);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    private void requestFirstPage() {
        accountInfoApi = new AccountInfoApi(this);
        requestAccountInfo("http://www.carservice.example/api/accountlog", page, pageSize);
    }

    /**
     *
     * @param url path
     * @param pageNo 页号
     * @param pageSize 每页数量
     */
    private void requestAccountInfo(String url, final int pageNo, int pageSize) {
        // pageNo is final so the anonymous handler can read it when it sets page after the reply.
        HttpUtil.post(url, accountInfoApi.getMyAccountInfoParams(pageNo, pageSize), new ContextResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                Log.i("BAIDUMAPFORTEST", "onSuccess:setAdapter: " + responseString);
                // First reply: the parsed list, possibly null or empty, becomes accountInfos
                // directly; page stays 1, which is the page that was asked for.
                if (accountInfos == null) {
                    accountInfos = accountInfoApi.getMyAccountInfos(responseString, null);
                } else {
                    List<MyAccountInfo> items = accountInfoApi.getMyAccountInfos(responseString, null);
                    if (items != null && items.size() > 0) {
                        // Contents are replaced in place rather than by assigning a new list,
                        // because the adapter keeps a reference to this object; a new list would
                        // leave the adapter showing the old rows. Example: on page 1, next asks
                        // for page 2; a reply of 4 rows clears the 10, adds the 4 and sets page to
                        // 2, so the next press then shows the last-page dialog because 4 is not
                        // 10.
                        accountInfos.removeAll(accountInfos);
                        accountInfos.addAll(items);
                        items.removeAll(items);
                        page = pageNo;
                    } else {
                        // An empty or null later reply keeps the old rows and the old page number.
                        ToastUtils.show(MyAccountInfoActivity.this, "暂未获取到信息，请稍后再试");
                    }
                }
                if (accountInfos == null) {
                    ToastUtils.show(MyAccountInfoActivity.this, "暂未获取到信息，请稍后再试");
                } else {
                    // The adapter and the row click listener are set up only once, on the first
                    // non-null list; later pages just trigger a redraw.
                    if (adapter == null) {
                        adapter = new AccountInfoAdapter(accountInfos);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(MyAccountInfoActivity.this);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getChildAt counts only the visible children, so the first visible position is
        // subtracted. Example: position 12 with first visible position 9 gives child 3.
        View v = listView.getChildAt((position - listView.getFirstVisiblePosition())); // 根据所点击的项获取其视图
        AccountInfoAdapter.ViewHolder holder = (AccountInfoAdapter.ViewHolder) v.getTag();
        // A remark showing one line is taken as collapsed and expanded to multiple lines with no
        // ellipsis; any other line count is collapsed back to one line ending in an ellipsis.
        if (holder.remarkView.getLineCount() == 1) {
            holder.remarkView.setEllipsize(null);
            holder.remarkView.setSingleLine(false);
        } else {
            holder.remarkView.setEllipsize(TextUtils.TruncateAt.END);
            holder.remarkView.setSingleLine(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_back:
                finish();
                break;
            case R.id.btn_preV: // 上一页
                // On page 1 a dialog is shown and no request is sent.
                if (page > 1) {
                    Log.i("BAIDUMAPFORTEST", "onClick: " + (page - 1));
                    requestAccountInfo("http://www.carservice.example/api/accountlog", page - 1, pageSize);
                } else {
                    Dialogs.show(this, "已是第一页");
                }
                break;
            case R.id.btn_next: // 下一页
                // Before any list has loaded, next does nothing.
                if (accountInfos != null) {
                    // Only a full page of ten rows allows a request for the next page; a shorter
                    // page is treated as the last.
                    if (accountInfos.size() == pageSize) {
                        Log.i("BAIDUMAPFORTEST", "onClick: " + (page + 1));
                        requestAccountInfo("http://www.carservice.example/api/accountlog", page + 1, pageSize);
                    } else {
                        Dialogs.show(this, "已是最后一页");
                    }
                }
                break;
        }
    }

    /**
     * Reads the list it is given on each call, so changes made to that list show up after
     * notifyDataSetChanged.
     */
    class AccountInfoAdapter extends BaseAdapter {
        List<MyAccountInfo> items;

        public AccountInfoAdapter(List<MyAccountInfo> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            MyAccountInfo info = items.get(position);
            Log.i("BAIDUMAPFORTEST", "getView: " + info);
            // A new row is inflated and its four TextViews are cached in a ViewHolder stored as
            // the view's tag; recycled rows reuse that tag, and onItemClick reads it too.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.lv_account, null);
                holder = new ViewHolder();
                holder.amountView = (TextView) view.findViewById(R.id.tv_amount);
                holder.noView = (TextView) view.findViewById(R.id.tv_no);
                holder.createTimeView = (TextView) view.findViewById(R.id.tv_create_time);
                holder.remarkView = (TextView) view.findViewById(R.id.tv_remark);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (info != null) {
                // An empty remark is shown as "无".
                String remark = info.getRemark().isEmpty() ? "无" : info.getRemark();
                holder.amountView.setText("金额： ￥" + info.getAmount());
                holder.createTimeView.setText(info.getCreate_time());
                holder.noView.setText("流水号: " + info.getNo());
                holder.remarkView.setText("备注： " + remark);
            }
            return view;
        }

        class ViewHolder {
            TextView amountView, noView, createTimeView, remarkView;
        }
    }
}
