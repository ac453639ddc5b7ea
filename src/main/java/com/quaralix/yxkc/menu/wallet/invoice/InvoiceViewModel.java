/*
 * Drives the available-invoice list. It loads pages, keeps the checked invoices and a summary text
 * in step with the adapter's data, and opens the submit screen for the checked ones. Selection
 * lives in each InvoiceBean's checked flag. updateSelection rebuilds checkedInvoices and
 * selectionText from the adapter after each item click, select-all toggle and successful load.
 * submit relies on that list being current, and its request code 1133 is the one InvoiceActivity
 * waits for before calling reloadWithTip.
 */
package com.quaralix.yxkc.menu.wallet.invoice;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.menu.bean.InvoiceBean;
import com.quaralix.yxkc.menu.wallet.invoice.submit.InvoiceSubmitActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 可开发票列表
 */
public class InvoiceViewModel extends BaseViewModel<BaseListMoreBinding, InvoiceView> {

    /**
     * updateSelection rebuilds this list from scratch; it holds the adapter's own bean references.
     */
    private ArrayList<InvoiceBean> checkedInvoices = new ArrayList<>();
    /**
     * The summary text, set on every updateSelection call so that bound views see each change.
     */
    public ObservableField<CharSequence> selectionText = new ObservableField<>();
    public ReplyCommand submitCommand = new ReplyCommand(() -> submit());

    public InvoiceViewModel(BaseListMoreBinding binding, InvoiceView mView) {
        super(binding, mView);
    }

    @Override
    protected void init() {
        if (getmView().getAdapter() != null) {
            // The listener is attached only if the adapter exists at init. Each tap flips the
            // bean's flag and recomputes the summary.
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<InvoiceBean>() {
                @Override
                public void onClick(int i, InvoiceBean invoiceBean) {
                    invoiceBean.setChecked(!invoiceBean.isChecked());
                    /**
                     * 更新选择数量和选择金额
                     */
                    updateSelection();
                }
            });
        }
        // Runs before the first load, so the summary starts at the zero state.
        updateSelection();
        loadInvoices(getmView().getPage(), getmView().getPageSize());
    }

    /**
     * 更新选择数量和选择金额
     */
    private void updateSelection() {
        if (checkedInvoices == null) {
            checkedInvoices = new ArrayList<>();
        }
        // The list is cleared first, so repeated calls never count a bean twice.
        checkedInvoices.clear();
        if (getmView().getAdapter() != null && EmptyUtils.isNotEmpty(getmView().getAdapter().getData())) {
            for (int i = 0; i < getmView().getAdapter().getData().size(); i++) {
                if (getmView().getAdapter().getData().get(i).isChecked()) {
                    checkedInvoices.add(getmView().getAdapter().getData().get(i));
                }
            }
        }

        if (EmptyUtils.isNotEmpty(checkedInvoices)) {
            double aDouble = 0.0;
            for (InvoiceBean bean : checkedInvoices) {
                aDouble = aDouble + bean.getRealPay();
            }
            // The sum is built in double and formatted to two decimals with HALF_UP: 10.5 plus
            // 2.25 prints 12.75, a sum of 12.5 prints 12.50, and 3 prints 3.00.
            selectionText.set("已选中 " + checkedInvoices.size() + " 个,共 " + BigDecimal.valueOf(aDouble).stripTrailingZeros().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
        } else {
            // With nothing checked, the amount reads 0.0 rather than 0.00.
            selectionText.set("已选中 " + "0" + " 个,共 " + "0.0" + "元");
        }
    }

    /**
     * 全选、全不选
     */
    void toggleSelectAll(TextView ibRight) {
        if (getmView().getAdapter() != null) {
            if (EmptyUtils.isNotEmpty(getmView().getAdapter().getData())) {
                try {
                    // A tag of true means the last toggle selected every row, so this pass clears
                    // them; false, as set at start-up, selects them all. A null or non-Boolean tag
                    // throws here and is only logged.
                    boolean b = (Boolean) ibRight.getTag();
                    for (int i = 0; i < getmView().getAdapter().getData().size(); i++) {
                        getmView().getAdapter().getData().get(i).setChecked(!b);
                    }
                    updateSelection();
                    // The text and the tag flip together: after a select-all the text offers
                    // choose-none and the tag becomes true.
                    ibRight.setText(b ? ResourceUtils.getString(getmView().getmActivity(), R.string.tip_choose_all) : ResourceUtils.getString(getmView().getmActivity(), R.string.tip_choose_none));
                    ibRight.setTag(!b);
                } catch (Exception e) {
                    LogUtils2.i(e.getMessage());
                }
            } else {
                getmView().showTip("暂无数据");
            }
        }
    }

    /**
     * 提交发票
     */
    final void submit() {
        // Reads the list built by the last updateSelection, not the adapter's data.
        if (EmptyUtils.isEmpty(checkedInvoices)) {
            getmView().showTip("请选择需要报销的发票");
            return;
        }
        InvoiceSubmitActivity.startForResult(getmView().getmActivity(), checkedInvoices, 1133);
    }

    /**
     * 重新加载数据，显示提示信息
     */
    void reloadWithTip(String message) {
        // A null or empty message skips the tip, but the list still reloads.
        if (!TextUtils.isEmpty(message)) {
            getmView().showTip(message);
        }
        // Resetting to page 1 makes the success path replace the list instead of appending to it.
        getmView().setPage(1);
        loadInvoices(getmView().getPage(), getmView().getPageSize());
    }

    /**
     * 可用发票列表
     * 根据当前页数和页面大小
     */
    void loadInvoices(int page, int pageSize) {
        add(ApiService.ApiServiceProvider.getInstance().availableInvoiceList(page, pageSize), new BaseSubscriber<HttpResponse<List<InvoiceBean>>, BaseView>(getmView(), false, true) {
            @Override
            protected void onSuccess(HttpResponse<List<InvoiceBean>> listHttpResponse) {
                LogUtils2.i(listHttpResponse.toString());
                // Page 1 or below replaces the list and later pages append; the choice uses the
                // view's page when the response arrives.
                if (InvoiceViewModel.this.getmView().getPage() <= 1) {
                    InvoiceViewModel.this.getmView().setRecyclerData(listHttpResponse.getData());
                } else {
                    InvoiceViewModel.this.getmView().addRecyclerData(listHttpResponse.getData());
                }
                // Recomputed so that the count and amount match the adapter's new data.
                updateSelection();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils2.i(e.getMessage());
                InvoiceViewModel.this.getmView().showContent(2);
                int page = InvoiceViewModel.this.getmView().getPage();
                // A first-page failure clears the list. A later failure steps the counter back by
                // one, so page 3 becomes 2, and ends the recycler's refresh state.
                if (page <= 1) {
                    InvoiceViewModel.this.getmView().setRecyclerData(null);
                } else {
                    InvoiceViewModel.this.getmView().setPage(page - 1);
                    InvoiceViewModel.this.getmView().getXRecyclerView().refreshComplete();
                }
            }
        });
    }
}
