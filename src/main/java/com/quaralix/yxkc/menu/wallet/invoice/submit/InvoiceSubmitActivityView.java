/*
 * Declares what the invoice view model needs from its screen: the base activity view, permission
 * callbacks, and the invoice list passed in at launch.
 */
package com.quaralix.yxkc.menu.wallet.invoice.submit;

import com.quaralix.yxkc.menu.bean.InvoiceBean;
import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;

public interface InvoiceSubmitActivityView extends ActivityView, FcPermissionsCallbacks {
    ArrayList<InvoiceBean> getIntentInvoiceBeanList();
}
