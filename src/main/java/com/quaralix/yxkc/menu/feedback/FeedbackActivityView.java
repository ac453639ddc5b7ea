/*
 * Combines the activity contract with permission callbacks for the feedback screen.
 */
package com.quaralix.yxkc.menu.feedback;

import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface FeedbackActivityView extends ActivityView ,FcPermissionsCallbacks {
}
