/*
 * Signals that a spoken phrase has finished, with no result passed.
 */
package com.quaralix.yxkc.thirdparty.speech;

public interface SpeechCompletionCallback {
    void onCompleted();
}
