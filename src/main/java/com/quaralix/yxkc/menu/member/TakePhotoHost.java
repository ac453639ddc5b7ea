/*
 * Lets a view model reach an activity's TakePhoto and receive pick results.
 */
package com.quaralix.yxkc.menu.member;

import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.utils.takephoto.core.TakePhoto;

public interface TakePhotoHost extends ActivityView, TakePhoto.TakeResultListener {
    TakePhoto getTakePhoto();
}
