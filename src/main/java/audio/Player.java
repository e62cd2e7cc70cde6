package audio;

import android.media.MediaPlayer;

import com.lantalix.wonderfulprinter.widget.wave.utils.SoundFile;

import java.io.IOException;

/**
 * Plays a decoded clip from its file. Positions are in milliseconds.
 */
public class Player {

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private OnCompletionListener onCompletionListener;

    public Player(SoundFile soundFile) throws IOException {
        try {
            mediaPlayer.setDataSource(soundFile.getPath());
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            throw e;
        }
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Stops and goes back to the start, ready to play again. */
    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.seekTo(0);
    }

    public void seekTo(int msec) {
        mediaPlayer.seekTo(msec);
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void release() {
        mediaPlayer.release();
    }
}
