package com.lantalix.wonderfulprinter.Service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RecordingService extends Service  {

    public String fileName = null;
    public String filePath = null;
    public MediaRecorder recorder = null;
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());

    public long startTime = 0;
    public long duration = 0;
    public int state = 0;

    public RecordingCallback listener = null;

    public Timer timer = null;
    public TimerTask timerTask = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startRecording();
        // START_STICKY lets the system recreate the service after it is killed, which calls
        // onStartCommand again and starts a new file.
        return START_STICKY;
    }

    /**
     * Retries until the timestamped path is not an existing file; inside one millisecond the name
     * repeats, so it spins until the clock moves.
     */
    public void generateFileName() {
        for (;;) {
            fileName = "Recording_" + System.currentTimeMillis() + ".mp4";
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            filePath += "/ExamplePrint/" + fileName;
            File file = new File(filePath);
            if(!file.exists() || file.isDirectory()){
                break;
            }
        }
    }

    public void startRecording() {
        generateFileName();

        recorder = new MediaRecorder();

        // MediaRecorder needs the source, then the output format, then the file and encoder, all
        // before prepare().
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        recorder.setOutputFile(filePath);

        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Mono AAC at 44100 Hz and 192000 bit/s, that is 192 kbit/s.
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(192000);

        try {
            recorder.prepare();
            recorder.start();
            // Set only after start() succeeds, so the duration counts from the real start.
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            Log.e("RecordingService", "prepare() failed");
            // a recorder that never started cannot be stopped later
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Needs a started recorder. Duration is in milliseconds, e.g. start 1000 and stop 61000 give
     * 60000.
     */
    public void stopRecording() {

        recorder.stop();
        duration = System.currentTimeMillis() - startTime;
        recorder.release();

        Log.i("RecordingService", "保存到 " + filePath);

        if(timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        recorder = null;
    }

    @Override
    public void onDestroy() {
        // A failed start leaves recorder null, so only a running recorder is stopped here.
        if(recorder != null) {
            stopRecording();
        }

        super.onDestroy();
    }

    public interface RecordingCallback {

    }
}
