package com.zalnonix.utils.image;

import com.zalnonix.utils.request.RequestManager;

/**
 * Description: 图片加载, the same as {@link RequestManager}.
 */
public class ImageUtils extends RequestManager {
}
