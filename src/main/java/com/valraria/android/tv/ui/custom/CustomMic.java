package com.valraria.android.tv.ui.custom;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.List;
import java.util.Locale;

import unnamed.DelegateAdapter;

/**
 * 搜索页的语音输入按钮：点击（确认键）先申请录音权限，获准后开始语音识别，
 * 识别过程和结果交给 setListener 设置的 RecognitionListener。失去焦点或离开窗口时停止识别。
 */
public class CustomMic extends AppCompatImageView {

    private RecognitionListener listener;
    private SpeechRecognizer recognizer;

    public CustomMic(Context context) {
        super(context);
        init();
    }

    public CustomMic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFocusable(true);
        setOnClickListener(v -> requestPermission());
    }

    public void setListener(RecognitionListener listener) {
        this.listener = listener;
        if (recognizer != null) recognizer.setRecognitionListener(listener);
    }

    private void requestPermission() {
        FragmentActivity activity = findActivity(getContext());
        if (activity == null) return;
        PermissionX.init(activity).permissions(Manifest.permission.RECORD_AUDIO).request(new DelegateAdapter(this, 6));
    }

    /**
     * 录音权限申请的结果：全部获准才开始识别。
     */
    public static void onPermissionResult(CustomMic mic, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) mic.start();
        else Toast.makeText(mic.getContext(), "没有录音权限，无法语音输入", Toast.LENGTH_SHORT).show();
    }

    private void start() {
        if (listener == null) return;
        if (!SpeechRecognizer.isRecognitionAvailable(getContext())) {
            Toast.makeText(getContext(), "本设备不支持语音识别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
            recognizer.setRecognitionListener(listener);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        // 正在识别时再次点击：取消上一次，重新开始
        recognizer.cancel();
        recognizer.startListening(intent);
    }

    private void stop() {
        if (recognizer != null) recognizer.cancel();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (!gainFocus) stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        super.onDetachedFromWindow();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
