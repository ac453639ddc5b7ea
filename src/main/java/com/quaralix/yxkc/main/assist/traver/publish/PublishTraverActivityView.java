/*
 * View contract adding permission callbacks and a getter for the record type the screen was opened
 * with.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface PublishTraverActivityView extends ActivityView, FcPermissionsCallbacks {
    int getIntentRecordType();
}
