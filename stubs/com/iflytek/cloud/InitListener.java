// Stand-in for iFlytek MSC's InitListener (not served): told the engine's init result code.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
