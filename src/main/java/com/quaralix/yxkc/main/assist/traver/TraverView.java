package com.quaralix.yxkc.main.assist.traver;

import com.zalnonix.ui.view.ActivityView;

/**
 * 顺风车大厅
 */
interface TraverView extends ActivityView {
}
