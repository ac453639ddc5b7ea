package com.zalnonix.utils.takephoto.util;

import com.zalnonix.utils.photo.picker.PhotoPicker;

/**
 * Description: 拍照或从相册选图, the same as {@link PhotoPicker}.
 */
public class PhotoPickHelper extends PhotoPicker {
}
