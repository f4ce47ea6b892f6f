package com.braviro.study.home.englishstudy;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

/**
 * Plays a word's sound from its URL, one sound at a time, on one shared MediaPlayer.
 */
public class ExamMediaPlayer {

    /**
     * Created on first getIntance; only that accessor is synchronized, while play, stop and
     * release are not.
     */
    private static ExamMediaPlayer instance;

    private MediaPlayer mediaPlayer;

    private ExamMediaPlayer() {
    }

    public static synchronized ExamMediaPlayer getIntance() {
        if (instance == null) {
            instance = new ExamMediaPlayer();
        }
        return instance;
    }

    /**
     * Stops any sound playing and starts url once it has loaded. An empty url plays nothing.
     */
    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // stop resets the player to idle; setDataSource on a player already used throws
        // IllegalStateException.
        stop();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            // prepareAsync returns before loading, so playback begins only from this callback.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // Returning true marks the error handled; reset lets the next play set a new source.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return true;
            });
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    /**
     * Stops the sound playing, if any; the player can play again.
     */
    public void stop() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                // Not yet prepared: reset below covers it.
            }
            mediaPlayer.reset();
        }
    }

    /**
     * Frees the player; a later play makes a new one.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // A released player cannot be reused, so the next play builds a fresh one.
            mediaPlayer = null;
        }
    }
}
