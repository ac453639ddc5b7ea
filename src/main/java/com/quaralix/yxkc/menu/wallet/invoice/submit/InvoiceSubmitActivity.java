/*
 * Hosts the invoice submission screen. It packs the selected invoice beans into its launching
 * intent, builds an InvoiceSubmitViewModel over the layout's binding, and forwards every outside
 * event to that view model. These events are the address picker and system contact picker results,
 * the raw permission results, and the granted or denied callbacks. The view model therefore gets
 * them only through this activity. Callers launch it through startForResult and receive RESULT_OK
 * when submission succeeds.
 */
package com.quaralix.yxkc.menu.wallet.invoice.submit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityInvoiceSubmitBinding;
import com.quaralix.yxkc.contact.SystemContactHelper;
import com.quaralix.yxkc.main.bean.SystemContact;
import com.quaralix.yxkc.menu.bean.InvoiceBean;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSubmitActivity extends BaseActivity implements InvoiceSubmitActivityView {
    @Override
    protected BaseViewModel createViewModel() {
        return createInvoiceSubmitViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_submit;
    }

    /**
     * Casts the base class's content binding to the generated binding for activity_invoice_submit;
     * the cast holds only because getLayoutId returns that layout.
     */
    protected InvoiceSubmitViewModel createInvoiceSubmitViewModel() {
        return new InvoiceSubmitViewModel((ActivityInvoiceSubmitBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The title is set before init, which reads the intent's invoice list through
        // getIntentInvoiceBeanList and starts the member, location and permission work.
        setActionBarBean(
                ResourceUtils.getString(getmActivity(), R.string.title_invoice_submit)
        );
        ((InvoiceSubmitViewModel) getmViewModel()).init();
    }

    @Override
    public ArrayList<InvoiceBean> getIntentInvoiceBeanList() {
        // Without the extra this yields null, and the view model then leaves the order ids and
        // amount unset.
        return getIntent().getParcelableArrayListExtra(
                InvoiceBean.class.getName()
        );
    }

    /**
     * Stores the list under the InvoiceBean class name key that getIntentInvoiceBeanList reads;
     * requestCode comes back in the caller's onActivityResult.
     */
    public static void startForResult(Activity context, ArrayList<InvoiceBean> invoiceBeans, int requestCode) {
        Intent intent = new Intent(context, InvoiceSubmitActivity.class);
        intent.putParcelableArrayListExtra(InvoiceBean.class.getName(), invoiceBeans);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; both request codes are the view model's constants,
        // since it starts both pickers through this activity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == InvoiceSubmitViewModel.REQUEST_TO_CHOOSE_ADDRESS_CODE) {
                PoiItem poiItem = data.getParcelableExtra(PoiItem.class.getName());
                if (poiItem != null) {
                    ((InvoiceSubmitViewModel) getmViewModel()).applyLocation(poiItem.getAdCode(), poiItem.getSnippet());
                }
            } else if (requestCode == InvoiceSubmitViewModel.REQUEST_TO_CONTACT_CODE) {
                SystemContact systemContact = SystemContactHelper.getContact(this, data);
                // A contact is used only with a name and at least one phone; anything else shows a
                // tip asking the user to enter the contact by hand.
                if (EmptyUtils.isNotEmpty(systemContact) && EmptyUtils.isNotEmpty(systemContact.getName()) && EmptyUtils.isNotEmpty(systemContact.getPhones())) {
                    ((InvoiceSubmitViewModel) getmViewModel()).fillContact(systemContact);
                } else {
                    showTip("未获取到联系人信息，请手动添加");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((InvoiceSubmitViewModel) getmViewModel()).handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((InvoiceSubmitViewModel) getmViewModel()).onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((InvoiceSubmitViewModel) getmViewModel()).onPermissionDenied(requestCode, perms);
    }
}
