// Stand-in for iFlytek MSC's ErrorCode (not served; the speech service can't be had here).
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    /** createSynthesizer before createUtility. */
    public static final int ERROR_ENGINE_INIT_FAIL = 20001;
    /** startSpeaking with no text. */
    public static final int ERROR_EMPTY_TEXT = 20009;

    private ErrorCode() {
    }
}
