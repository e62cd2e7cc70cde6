/*
 * A bottom-anchored dialog that records microphone audio while the start view is held, for at most
 * 60 seconds, then lets the user replay it over a waveform and returns the WAV path through
 * OnRecordListener. Pressing starts a WaveRecorder and a one-second Rx timer; releasing, or the
 * timer reaching its limit, stops recording, and a background thread decodes the WAV into a
 * SoundFile and Player before the UI switches to the WaveformView. During playback the handler
 * re-posts itself every 10 ms to move the waveform cursor until the end frame or completion.
 * Dismissing stops the animation, recorder, player, handler loop and timers.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import audio.Player;
import audio.VoiceStore;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.widget.wave.utils.SoundFile;
import com.lantalix.wonderfulprinter.widget.wave.utils.view.WaveSurfaceView;
import com.lantalix.wonderfulprinter.widget.wave.utils.view.WaveformView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import recording.WaveRecorder;

public class RecordVoiceDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

    // 录制时间
    public TextView timeView;
    /**
     * Shows the current limit as "/Ns": 60 while recording, or the recording length during
     * playback.
     */
    public TextView maxTimeView;

    public WaveSurfaceView waveSurfaceView;
    public View waveView;
    public View recordView;
    public LottieAnimationView animationView;
    public TextView startView;

    public View playView;
    public TextView cleanView;
    public TextView playButton;

    public boolean playing = false;


    /**
     * The WAV path is getVoiceDir() + fileBaseName + ".wav"; no separator is added, so the
     * directory string has to end with one.
     */
    public String fileBaseName = "voice";
    /**                           IO操作                          **/
    public File voiceFile;
    /**                           IO操作                          **/

    /**                           音频操作                         **/
    // 录音缓冲区大小
    public int bufferSize;
    /**
     * Created only on the first initAudioRecord call and reused by every later recording.
     */
    public AudioRecord audioRecord;
    /**                           音频操作                         **/

    public SoundFile soundFile;
    /**
     * Background thread that decodes the finished WAV; the UI thread never touches the file.
     */
    public Thread recordThread;
    /**
     * Gates the switch to the waveform view once decoding has finished.
     */
    public boolean isLoading;
    public WaveformView waveformView;

    /**
     * Both are playback positions from waveformView; updatePlayback pauses once the player reaches
     * endFrame.
     */
    public int startFrame;
    public int endFrame;
    /**
     * Null until a recording has decoded, so playFrom does nothing before then.
     */
    public Player player;

    /**
     * Elapsed seconds of the last recording, written by the timer; it is the duration reported on
     * confirm and the limit of the playback timer.
     */
    public int recordSeconds;
    /**
     * Only the latest timer; cancelTimer disposes this one alone, while disposables also lets
     * dismiss clear any earlier ones.
     */
    public Disposable timerDisposable;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public WaveRecorder recorder;

    public OnRecordListener onRecordListener;

    public final int UPDATE_WHAT = 100;

    /**
     * The no-argument Handler binds to the constructing thread's Looper. Each message schedules
     * the next one 10 ms later before updating the cursor, so the loop runs until
     * removeMessages(UPDATE_WHAT).
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Message message = new Message();
            message.what = UPDATE_WHAT;
            handler.sendMessageDelayed(message, 10);
            updatePlayback();
        }
    };

    /**
     * Views are bound only in onCreate, so methods that touch views need the dialog to have been
     * shown.
     */
    public RecordVoiceDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Confirm does nothing but show a toast unless this listener is set.
     */
    public void setOnClickListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public interface OnRecordListener {
        /**
         * recordTime is in seconds and url is the local WAV file path.
         */
        void onRecordFinished(int recordTime, String url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches it.
        setContentView(R.layout.dialog_record_voice);
        initViews();
        setupWindow();
    }

    public final void initViews() {
        timeView = findViewById(R.id.tv_time);
        maxTimeView = findViewById(R.id.tv_time_max);
        ImageView btnCancel = findViewById(R.id.btn_cancel);
        ImageView btnConfirm = findViewById(R.id.btn_confirm);

        waveView = findViewById(R.id.rl_wave);
        recordView = findViewById(R.id.fl_record_view);
        waveSurfaceView = findViewById(R.id.wavesfv);

        waveformView = findViewById(R.id.waveview);

        animationView = findViewById(R.id.animation_view);
        startView = findViewById(R.id.tv_start);

        playView = findViewById(R.id.rl_play_view);
        cleanView = findViewById(R.id.tv_clean);
        playButton = findViewById(R.id.tv_play);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        startView.setOnClickListener(this);
        cleanView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        startView.setOnTouchListener(this);

        // 将 SurfaceView 置于窗口顶层
        if (waveSurfaceView != null) {
            waveSurfaceView.setZOrderOnTop(true);
            waveSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);//translucent半透明 transparent透明
        }

        // Teardown for every exit path. The recorder is nulled so the next press creates a fresh
        // one, and clear() (unlike dispose()) leaves the composite usable if the dialog is shown
        // again.
        setOnDismissListener(dialog -> {
            if (animationView.isAnimating()) {
                animationView.pauseAnimation();
            }

            if (recorder != null) {
                recorder.stop();
                recorder = null;
            }

            if (player != null && player.isPlaying()) {
                player.stop();
            }
            handler.removeMessages(UPDATE_WHAT);

            if (disposables != null && !disposables.isDisposed()) {
                disposables.clear();
            }
        });
    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The buffer is sized for 16 kHz mono 16-bit PCM and recomputed on every press, but the
     * AudioRecord built with it is kept from the first call.
     */
    public void initAudioRecord() {
        // 音频采样频率
        int rate = 16000;
        // 返回音频数据大小
        bufferSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_DEFAULT, bufferSize);
        }
        VoiceStore.prepare();
    }

    public final String getVoiceDir() {
        return VoiceStore.dirPath;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // voiceFile is set only after a recording is kept and is nulled by resetRecording,
                // so confirming before recording shows the toast. notifyResultAndDismiss is handed
                // to startLoginIfNeeded as its callback.
                if (onRecordListener != null && voiceFile != null) {
                    LoginActivity.startLoginIfNeeded(getContext(), this::notifyResultAndDismiss);
                } else {
                    ToastUtils.showShort(R.string.please_record_voice);
                }
                break;
            case R.id.tv_clean:
                if (player != null && player.isPlaying())
                    player.stop();

                // 重新录制
                resetRecording();
                break;
            case R.id.tv_play:
                playing = !playing;
                if (playing) {
                    // moveOn false keeps recordSeconds and uses it as the limit; a 12-second
                    // recording counts 0s to 12s against "/12s", and takeWhile completes at 13.
                    startTimer(false, recordSeconds);
                    playFrom(0);
                    Drawable img_on = getContext().getResources().getDrawable(R.drawable.wanzhitiao_yuyin_zantingbofang_normal);
                    img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                    playButton.setCompoundDrawables(null, img_on, null, null);
                    playButton.setText(getContext().getString(R.string.stop_playing));
                } else {
                    // Restores the idle display of the recording length against the 60-second
                    // limit.
                    cancelTimer();
                    timeView.setText(recordSeconds + "s");
                    maxTimeView.setText("/" + 60 + "s");
                    if (player != null && player.isPlaying())
                        player.stop();
                    handler.removeMessages(UPDATE_WHAT);
                    Drawable img_on = getContext().getResources().getDrawable(R.drawable.wanzhitiao_yuyin_kaishishiting_normal);
                    img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                    playButton.setCompoundDrawables(null, img_on, null, null);
                    playButton.setText(getContext().getString(R.string.start_listener));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A new recording starts only when none is running. Returning false leaves the event to
        // the view, so the click also arrives in onClick, where tv_start falls to default.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (recorder == null || !recorder.isRecording) {
                //开始录音
                showRecordingState();
                initAudioRecord();
                startRecording();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //结束录音
            stopRecording();
        }
        return false;
    }

    public final void startRecording() {
        recorder = new WaveRecorder();
        // Uses the surface's laid-out height, so it is 0 if the surface has not been measured yet.
        recorder.baseLine = waveSurfaceView.getHeight() / 2;
        recorder.start(audioRecord, bufferSize, waveSurfaceView, fileBaseName, getVoiceDir(),
                msg -> true);

        // 开始计时
        startTimer(true, 60);
    }

    /**
     * moveOn true is recording mode: recordSeconds restarts at 0 and the timer stops recording at
     * the limit. interval emits 0 at once and then once per second, and takeWhile lets 0 through
     * countLimit pass, so the subscription ends on its own after countLimit + 1 ticks.
     */
    public final void startTimer(boolean moveOn, int countLimit) {
        if (moveOn) recordSeconds = 0;
        timeView.setText(recordSeconds + "s");
        maxTimeView.setText("/" + countLimit + "s");
        timerDisposable = Flowable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(Long second) throws Exception {
                        return second <= countLimit;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) throws Exception {
                        // stopRecording runs before recordSeconds is updated for this tick, so it
                        // sees 59 when the limit is 60, and the tick then writes 60.
                        if (second >= countLimit) {
                            if (moveOn) {
                                stopRecording();
                            }
                        }
                        if (moveOn) {
                            recordSeconds = (int) (0L + second);
                            // From 50 seconds on, the counter turns red as the 60-second limit
                            // nears.
                            if (recordSeconds >= 50) {
                                timeView.setTextColor(getContext().getResources().getColor(R.color.text_color_FF0606));
                            } else {
                                timeView.setTextColor(getContext().getResources().getColor(R.color.text_color_333333));
                            }
                        } else {
                            timeView.setTextColor(getContext().getResources().getColor(R.color.text_color_333333));
                        }
                        timeView.setText(second + "s");
                    }
                });

        disposables.add(timerDisposable);
    }

    public final void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Reached from ACTION_UP and from the timer limit. A press shorter than one second leaves
     * recordSeconds at 0, since only tick 0 was seen, so the take is discarded and the UI reset.
     */
    public final void stopRecording() {
        if (recorder != null) {
            recorder.stop();
        }
        cancelTimer();
        if (recordSeconds < 1) {
            ToastUtils.showLong(R.string.recording_time_is_too_short);
            resetRecording();
        } else {
            showPlayState();
            beginLoadingSound();
        }
    }

    public final void beginLoadingSound() {
        loadRecordedSound();
    }

    /**
     * Both callers run on the main thread, which this sleep blocks for 300 ms before the file is
     * opened.
     */
    public final void loadRecordedSound() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        voiceFile = new File(getVoiceDir() + fileBaseName + ".wav");
        isLoading = true;
        recordThread = new Thread() {
            public void run() {
                try {
                    // If decoding returns null or throws, player keeps its old value and the live
                    // surface stays visible.
                    soundFile = SoundFile.create(voiceFile.getAbsolutePath(), null);
                    if (soundFile == null) {
                        return;
                    }
                    player = new Player(soundFile);
                } catch (final Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (isLoading) {
                    Runnable runnable = new Runnable() {
                        public void run() {
                            setupWaveform();
                            waveSurfaceView.setVisibility(View.INVISIBLE);
                            waveformView.setVisibility(View.VISIBLE);
                        }
                    };
                    // The dialog's context must wrap an Activity; otherwise unwrapActivity returns
                    // null and this call throws on the loader thread.
                    unwrapActivity(getContext()).runOnUiThread(runnable);
                }
            }
        };
        recordThread.start();
    }

    public final void setupWaveform() {
        waveformView.setSoundFile(soundFile);
        waveformView.computeLayout(ScreenUtils.getScreenDensity());
    }

    /**
     * Follows getBaseContext() through ContextWrapper layers until an Activity is found; a chain
     * that ends in neither yields null.
     */
    public static Activity unwrapActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * The path is rebuilt the same way as voiceFile's. dismiss() then runs the teardown in the
     * dismiss listener.
     */
    private void notifyResultAndDismiss() {
        onRecordListener.onRecordFinished(recordSeconds, getVoiceDir() + fileBaseName + ".wav");
        dismiss();
    }

    /**
     * Any running playback is paused and its update messages are removed first, so only one 10 ms
     * loop is ever active. The first UPDATE_WHAT message sent at the end starts that loop.
     */
    public final synchronized void playFrom(int frame) {
        if (player == null)
            return;

        if (player.isPlaying()) {
            player.pause();
            handler.removeMessages(UPDATE_WHAT);
        }

        startFrame = waveformView.toPlayPosition(frame);
        endFrame = waveformView.getEndPlayPosition();

        player.setOnCompletionListener(new Player.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // A cursor of -1 clears the playback marker before the final redraw.
                waveformView.setPlayback(-1);
                updatePlayback();
                handler.removeMessages(UPDATE_WHAT);
                ToastUtils.showShort(R.string.play_completion);
                playing = false;
                cancelTimer();
                Drawable img_on = getContext().getResources().getDrawable(R.drawable.wanzhitiao_yuyin_kaishishiting_normal);
                img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                playButton.setCompoundDrawables(null, img_on, null, null);
                playButton.setText(getContext().getString(R.string.start_listener));
            }
        });

        player.seekTo(startFrame);
        player.start();
        handler.sendMessage(new Message().obtain(null,UPDATE_WHAT));
    }

    /**
     * Requires a non-null player; the handler loop is started only from playFrom after that check.
     * Reaching endFrame sets the finished flag and pauses playback, which also ends the loop.
     */
    public final void updatePlayback() {
        final int frame = player.getCurrentPosition();
        int pos = waveformView.toPixelPosition(frame);
        waveformView.setPlayback(pos);
        if (frame >= endFrame) {
            waveformView.setPlayFinish(1);
            if (player != null && player.isPlaying()) {
                player.pause();
                handler.removeMessages(UPDATE_WHAT);
            }
        } else {
            waveformView.setPlayFinish(0);
        }
        waveformView.invalidate();
    }

    /**
     * Hides the idle animation, shows the live recording surface and hides the playback controls.
     */
    public final void showRecordingState() {
        if (animationView.isAnimating()) {
            animationView.pauseAnimation();
        }
        animationView.setVisibility(View.GONE);

        startView.setBackground(getContext().getDrawable(R.drawable.bg_333333_circle));
        startView.setText(getContext().getString(R.string.on_recording));

        waveView.setVisibility(View.VISIBLE);
        waveSurfaceView.setVisibility(View.VISIBLE);
        waveformView.setVisibility(View.INVISIBLE);

        recordView.setVisibility(View.VISIBLE);
        playView.setVisibility(View.GONE);
    }

    /**
     * Keeps the live surface visible; the loader thread swaps in the WaveformView once decoding
     * finishes.
     */
    public final void showPlayState() {
        waveView.setVisibility(View.VISIBLE);
        waveSurfaceView.setVisibility(View.VISIBLE);
        waveformView.setVisibility(View.INVISIBLE);
        recordView.setVisibility(View.GONE);
        playView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the idle, long-press-to-record state. Clearing voiceFile makes confirm ask for a
     * recording again.
     */
    public final void resetRecording() {
        voiceFile = null;
        if (recorder != null) {
            recorder.release();
        }
        recorder = null;


        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
        animationView.setVisibility(View.VISIBLE);

        startView.setBackground(getContext().getDrawable(R.drawable.bg_main_color_circle));
        startView.setText(getContext().getString(R.string.long_press_recorded));

        waveView.setVisibility(View.VISIBLE);
        waveSurfaceView.setVisibility(View.VISIBLE);
        waveformView.setVisibility(View.INVISIBLE);

        recordView.setVisibility(View.VISIBLE);
        playView.setVisibility(View.GONE);

        timeView.setText("0s");
        maxTimeView.setText("/" + 60 + "s");
    }
}
