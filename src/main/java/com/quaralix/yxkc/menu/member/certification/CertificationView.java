/*
 * Lets the view model read the member handed to the screen, which may be null.
 */
package com.quaralix.yxkc.menu.member.certification;

import com.quaralix.yxkc.main.bean.ClientMember;
import com.zalnonix.ui.view.ActivityView;

/**
 * <p>description：实名认证界面view</p>
 */
public interface CertificationView extends ActivityView {

    ClientMember getIntentMember();
    
}
