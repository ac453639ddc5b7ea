/*
 * Adds photo-pick callbacks to ActivityView and gives the view model the intent's member and the
 * activity's TakePhoto helper.
 */
package com.quaralix.yxkc.menu.member.modify;

import com.quaralix.yxkc.main.bean.ClientMember;
import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.utils.takephoto.core.TakePhoto;

/**
 * <p>description：编辑用户基本信息 view</p>
 */
public interface MemberModifyView extends ActivityView, TakePhoto.TakePhotoListener {

    ClientMember getIntentMember();

    TakePhoto getTakePhoto();
}
