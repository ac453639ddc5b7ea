/*
 * Contract the presenter uses to reach the list screen: list-view behaviour, permission callbacks
 * and typed adapter access.
 */
package com.quaralix.yxkc.main.assist.traver.execution;

import com.zalnonix.ui.view.ActivityRecyclerView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

/**
 * 执行中的行程
 */
public interface ExecutionTraverActivityView extends ActivityRecyclerView, FcPermissionsCallbacks {

    ExecutionTraverAdapter getAdapter();

}
