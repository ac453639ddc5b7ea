package com.quaralix.yxkc.menu.tuijian;

import com.zalnonix.ui.view.ActivityView;

/**
 *
 * Description:推荐界面view
 */

public interface TuiJianView extends ActivityView{

}
