package com.zalnonix.utils.takephoto.permission;

import com.zalnonix.utils.takephoto.core.TakePhoto;
import com.zalnonix.utils.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Description: wraps a TakePhoto so every call is first checked for permissions; a call that has
 * to wait for the user (or was denied) is not made.
 */
public class TakePhotoInvocationHandler implements InvocationHandler {

    public interface InvokeListener {
        PermissionManager.PermissionState invoke(InvokeParam param);
    }

    private final InvokeListener listener;
    private Object delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /**
     * @return a TakePhoto proxy for delegate
     */
    public Object bind(Object delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(TakePhoto.class.getClassLoader(), new Class[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.PermissionState state = listener.invoke(new InvokeParam(proxy, method, args));
        if (state == PermissionManager.PermissionState.WAIT || state == PermissionManager.PermissionState.DENIED) return null;
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
