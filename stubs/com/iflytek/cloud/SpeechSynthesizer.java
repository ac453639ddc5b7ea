// Stand-in for iFlytek MSC's SpeechSynthesizer (not served; no speech engine here): it "speaks"
// by running the listener's stages on the main thread - begin, buffer and play progress up to the
// text's length, completed - and reports errors as SpeechError. Parameters are kept.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, String> params = new HashMap<>();
    private int utterance;
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    /** The listener is told the init result (SUCCESS once SpeechUtility exists) on the main thread. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        int code = SpeechUtility.getUtility() != null ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL;
        if (listener != null) MAIN.post(() -> listener.onInit(code));
        return synthesizer;
    }

    /** A null value removes the parameter; PARAMS with null clears them all. */
    public synchronized boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) params.clear();
        else if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    public synchronized int startSpeaking(String text, SynthesizerListener listener) {
        final int id = ++utterance;
        if (text == null || text.isEmpty()) {
            speaking = false;
            if (listener != null) {
                MAIN.post(() -> listener.onCompleted(new SpeechError(ErrorCode.ERROR_EMPTY_TEXT, "empty text")));
            }
            return ErrorCode.ERROR_EMPTY_TEXT;
        }
        speaking = true;
        final int length = text.length();
        MAIN.post(() -> {
            if (!current(id)) return;
            if (listener != null) {
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, length, null);
                listener.onSpeakProgress(100, 0, length);
            }
            synchronized (this) {
                if (utterance == id) speaking = false;
            }
            if (listener != null) listener.onCompleted(null);
        });
        return ErrorCode.SUCCESS;
    }

    private synchronized boolean current(int id) {
        return utterance == id && speaking;
    }

    public synchronized boolean isSpeaking() {
        return speaking;
    }

    /** The utterance under way ends without its callbacks. */
    public synchronized void stopSpeaking() {
        utterance++;
        speaking = false;
    }

    public synchronized boolean destroy() {
        stopSpeaking();
        return true;
    }
}
