package com.fennevex.finals;

/**
 * The audio files found on storage, listed like FinalsVideo's videos.
 */
public class FinalsBooAudio extends FinalsVideo {

    @Override
    protected int getTitleId() {
        return R.string.media_audios;
    }

    @Override
    protected String[] getExtensions() {
        return MediaScanner.AUDIO_EXTENSIONS;
    }
}
