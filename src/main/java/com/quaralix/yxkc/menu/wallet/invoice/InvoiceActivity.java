/*
 * Lists the invoices available from availableInvoiceList, with a header and footer bound to the
 * same InvoiceViewModel as the list. Start-up builds an action bar with a choose-all text on the
 * right, binds the view model into the header and footer, tags that text false, then calls init.
 * Tapping the right text toggles select-all. Load-more requests the view's page after the base
 * call. When the submit screen returns RESULT_OK for request 1133, the list reloads from page 1
 * and shows the returned message as a tip.
 */
package com.quaralix.yxkc.menu.wallet.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityInvoiceFooterBinding;
import com.quaralix.yxkc.binding.ActivityInvoiceHeaderBinding;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.activity.BaseListMoreActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

public class InvoiceActivity extends BaseListMoreActivity implements InvoiceView {

    @Override
    protected BaseViewModel createViewModel() {
        return initStateViews();
    }

    @Override
    public int setHeaderResId() {
        return R.layout.activity_invoice_header;
    }

    @Override
    public int setFooterResId() {
        return R.layout.activity_invoice_footer;
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new InvoiceAdapter();
    }

    @Override
    public InvoiceAdapter getAdapter() {
        // This cast of the base adapter field is valid because setRecyclerViewAdapter supplies an
        // InvoiceAdapter.
        return (InvoiceAdapter) adapter;
    }

    @Override
    public void onRecyclerLoadMore() {
        super.onRecyclerLoadMore();
        ((InvoiceViewModel) getmViewModel()).loadInvoices(getPage(), getPageSize());
    }

    protected InvoiceViewModel initStateViews() {
        return new InvoiceViewModel(mainBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(new ActionBarBean(ResourceUtils.getString(getmActivity(), R.string.title_invoice),
                ResourceUtils.getDrawable(getmActivity(), R.drawable.ic_back_white),
                ResourceUtils.getString(getmActivity(), R.string.tip_choose_all),
                null));

        // The null checks skip any binding the base class did not create; both bindings get the
        // same view model instance that the list uses.
        if (headerBinding != null) ((ActivityInvoiceHeaderBinding) headerBinding).setViewModel((InvoiceViewModel) getmViewModel());
        if (footerBinding != null) ((ActivityInvoiceFooterBinding) footerBinding).setViewModel((InvoiceViewModel) getmViewModel());

        // A false tag means nothing has been selected by the toggle yet. toggleSelectAll unboxes
        // this tag, so it must be set before the first tap.
        if (actionBarBinding != null) actionBarBinding.rightText.setTag(Boolean.valueOf(false));

        ((InvoiceViewModel) getmViewModel()).init();
    }

    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, InvoiceActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 全选、全不选
     */
    @Override
    protected void onRightTextClick(View view) {
        // The view is cast to TextView and must carry the Boolean tag placed on rightText. Without a
        // view model, nothing toggles.
        super.onRightTextClick(view);
        if (getmViewModel() != null)
            ((InvoiceViewModel) getmViewModel()).toggleSelectAll((TextView) view);
    }

    /**
     * 提交成功之后重新加载可用发票列表数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1133 must match the request code that InvoiceViewModel.submit passes; results for
            // other codes are ignored.
            if (requestCode == 1133) {
                // The message travels in an extra keyed by HttpResponse's class name. With no data
                // intent it is null, and reloadWithTip then shows no tip.
                String message = (data != null ? data.getStringExtra(HttpResponse.class.getName()) : null);
                ((InvoiceViewModel) getmViewModel()).reloadWithTip(message);
            }
        }
    }

}
