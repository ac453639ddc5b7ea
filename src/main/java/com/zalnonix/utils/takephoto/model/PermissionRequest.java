package com.zalnonix.utils.takephoto.model;

/**
 * Description: a call on the TakePhoto proxy, as {@link InvokeParam}.
 */
public class PermissionRequest extends InvokeParam {

    public PermissionRequest(InvokeParam param) {
        super(param.getProxy(), param.getMethod(), param.getArgs());
    }
}
