/*
 * Joins the activity-view and permission-callback contracts that HangKongActivity implements.
 */
package com.quaralix.yxkc.main.assist.hangkong;

import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

interface HangKongView extends ActivityView, FcPermissionsCallbacks{
}
