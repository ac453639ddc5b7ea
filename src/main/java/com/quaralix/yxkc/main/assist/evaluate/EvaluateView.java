/*
 * View contract for the order evaluation screen, adding nothing to ActivityView.
 */
package com.quaralix.yxkc.main.assist.evaluate;

import com.zalnonix.ui.view.ActivityView;

public interface EvaluateView extends ActivityView
{
}
