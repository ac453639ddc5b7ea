package com.quaralix.yxkc.thirdparty.push.getui;

import com.igexin.sdk.PushService;

/**
 * <li>包路径 com.quaralix.yxkc.thirdparty.push.getui</li>
 */

public class GTPushService extends PushService {
}
