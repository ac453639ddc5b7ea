/*
 * Wraps one iFlytek SpeechSynthesizer behind a lazily created singleton that speaks text aloud.
 * Creating the instance registers the app id and builds the synthesizer. Voice, speed, audio
 * stream and save-path parameters are applied only when the engine reports successful
 * initialisation. Each speak method first stops any speech in progress, so a new phrase cuts off
 * the previous one, and three of the four are gated by a preference flag that defaults to on.
 * destroy releases the engine and clears the singleton so the next getInstance builds a fresh one.
 */
package com.quaralix.yxkc.thirdparty.speech;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.app.ClientApp;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.preference.DriverPreference;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

public class TtsController {


    /**
     * Cleared by destroy so that getInstance recreates it.
     */
    private static TtsController instance;
    /**
     * Null until init runs; every use checks for null.
     */
    private SpeechSynthesizer synthesizer;

    private TtsController() {
        init();
    }

    /**
     * Double-checked locking builds the controller once. The constructor's init can throw, in
     * which case no instance is stored and the exception reaches the caller.
     */
    public static TtsController getInstance() {
        if (instance == null) {
            synchronized (TtsController.class) {
                if (instance == null) instance = new TtsController();
            }
        }
        return instance;
    }


    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * init passes it to createSynthesizer. A non-success code only shows a toast and leaves the
     * parameters unset.
     */
    private InitListener initListener = code -> {
        LogUtils2.i("TTSController init code = " + code);
        if (code != ErrorCode.SUCCESS) {
            ToastUtils.showLong("初始化失败,错误码：" + code);
        } else applyParameters();
    };


    /**
     * Throws IllegalArgumentException when the app id resource still holds the placeholder. The
     * speech utility is created with the app id before the synthesizer, which then reports
     * readiness asynchronously through initListener.
     */
    public void init() {
        String appId=ClientApp.getInstance().getString(R.string.app_id_iflytek);
        if("IFLYTEK_DEFAULT_APP_ID".equals(appId)){
            throw new IllegalArgumentException("你不应该用默认KEY,去讯飞官网申请吧!");
        }
        SpeechUtility.createUtility(ClientApp.getInstance(), "appid=" + appId);
        synthesizer = SpeechSynthesizer.createSynthesizer(ClientApp.getInstance(), initListener);
    }


    /**
     * Fire-and-forget speech: it does nothing when VOICE_ENABLE is off and gives no completion
     * signal.
     */
    public void startSpeaking(String txt) {
        if(DriverPreference.getClientPreference().getBoolean("VOICE_ENABLE",true)) {
            stopSpeaking();
            if (synthesizer != null) {
                synthesizer.startSpeaking(txt, new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {

                    }

                    @Override               //缓冲进度回调,percent为缓冲进度0~100,beginPos为缓冲音频在文本中开始位置,endPos表示缓冲音频在文本中结束位置,info为附加信息
                    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {


                    }

                    @Override              //播放进度回调,percent为播放进度0~100,beginPos为播放音频在文本中开始位置,endPos表示播放音频在文本中结束位置.
                    public void onSpeakProgress(int percent, int beginPos, int endPos) {


                    }

                    @Override
                    public void onSpeakPaused() {

                    }

                    @Override
                    public void onSpeakResumed() {

                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {

                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
            }
        }
    }

    /**
     * Like startSpeaking, but calls back when the engine reports completion, whether or not
     * speechError is set. If VOICE_ENABLE is off or there is no synthesizer, the callback never
     * fires.
     */
    public void startSpeaking(String txt, SpeechCompletionCallback callback) {
        if(DriverPreference.getClientPreference().getBoolean("VOICE_ENABLE",true)) {
            stopSpeaking();
            if (synthesizer != null) {
                synthesizer.startSpeaking(txt, new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {

                    }

                    @Override               //缓冲进度回调,percent为缓冲进度0~100,beginPos为缓冲音频在文本中开始位置,endPos表示缓冲音频在文本中结束位置,info为附加信息
                    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {


                    }

                    @Override              //播放进度回调,percent为播放进度0~100,beginPos为播放音频在文本中开始位置,endPos表示播放音频在文本中结束位置.
                    public void onSpeakProgress(int percent, int beginPos, int endPos) {


                    }

                    @Override
                    public void onSpeakPaused() {

                    }

                    @Override
                    public void onSpeakResumed() {

                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {
                        if (callback != null)
                            callback.onCompleted();
                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
            }
        }
    }

    /**
     * Same as the callback variant but gated by NAVI_VOICE_ENABLE, so navigation prompts can be
     * muted separately from other speech.
     */
    public void startNaviSpeaking(String txt, SpeechCompletionCallback callback) {
        if (DriverPreference.getClientPreference()
                .getBoolean("NAVI_VOICE_ENABLE", true)) {
            stopSpeaking();
            if (synthesizer != null) {
                synthesizer.startSpeaking(txt, new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {

                    }

                    @Override               //缓冲进度回调,percent为缓冲进度0~100,beginPos为缓冲音频在文本中开始位置,endPos表示缓冲音频在文本中结束位置,info为附加信息
                    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {


                    }

                    @Override              //播放进度回调,percent为播放进度0~100,beginPos为播放音频在文本中开始位置,endPos表示播放音频在文本中结束位置.
                    public void onSpeakProgress(int percent, int beginPos, int endPos) {


                    }

                    @Override
                    public void onSpeakPaused() {

                    }

                    @Override
                    public void onSpeakResumed() {

                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {
                        if (callback != null)
                            callback.onCompleted();
                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
            }
        }
    }

    /**
     * Speaks regardless of either preference flag.
     */
    public void startSpeakingAnyway(String txt, SpeechCompletionCallback callback) {
        stopSpeaking();
        if (synthesizer != null) {
            synthesizer.startSpeaking(txt, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {

                }

                @Override               //缓冲进度回调,percent为缓冲进度0~100,beginPos为缓冲音频在文本中开始位置,endPos表示缓冲音频在文本中结束位置,info为附加信息
                public void onBufferProgress(int percent, int beginPos, int endPos, String info) {


                }

                @Override              //播放进度回调,percent为播放进度0~100,beginPos为播放音频在文本中开始位置,endPos表示播放音频在文本中结束位置.
                public void onSpeakProgress(int percent, int beginPos, int endPos) {


                }

                @Override
                public void onSpeakPaused() {

                }

                @Override
                public void onSpeakResumed() {

                }

                @Override
                public void onCompleted(SpeechError speechError) {
                    if (callback != null)
                        callback.onCompleted();
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {

                }
            });
        }
    }


    /**
     * Stops only when the engine is actually speaking; every speak method calls this first.
     */
    public void stopSpeaking() {
        if (synthesizer != null && synthesizer.isSpeaking()) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * Runs from initListener after a successful init. Setting PARAMS to null clears earlier values
     * first. It then sets the cloud engine, the stored voice (default xiaoyan), speed, pitch and
     * volume of 50, the music stream and an audio-focus request. The synthesised audio is also
     * saved as wav under the external storage root.
     */
    private void applyParameters() {
        if (synthesizer != null) {
            // 清空参数
            synthesizer.setParameter(SpeechConstant.PARAMS, null);

            // 根据合成引擎设置相应参数
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置在线合成发音人
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, DriverPreference.getClientPreference().getString("VOICE_NAME", "xiaoyan"));
            //设置合成语速
            synthesizer.setParameter(SpeechConstant.SPEED, "50");
            //设置合成音调
            synthesizer.setParameter(SpeechConstant.PITCH, "50");
            //设置合成音量
            synthesizer.setParameter(SpeechConstant.VOLUME, "50");

            //设置播放器音频流类型
            synthesizer.setParameter(SpeechConstant.STREAM_TYPE, AudioManager.STREAM_MUSIC + "");

            //设置播放合成音频打断音乐播放
            synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

            // 设置音频保存格式
            synthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
            // 设置合成音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
            synthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.wav");

        }
    }

    /**
     * Re-reads VOICE_NAME so a changed voice applies to the next utterance without rebuilding the
     * engine.
     */
    public void resetVoiceName() {
        if (synthesizer != null) {
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, DriverPreference.getClientPreference().getString("VOICE_NAME", "xiaoyan"));
        }
    }

    /**
     * The singleton is cleared only when a synthesizer exists; after that, getInstance runs init
     * again.
     */
    public void destroy() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            instance = null;
        }
    }

}
