/*
 * Prepared listener that takes no action when the MediaPlayer finishes preparing.
 */
package com.transsion.gamead.proguard;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
    }
}
