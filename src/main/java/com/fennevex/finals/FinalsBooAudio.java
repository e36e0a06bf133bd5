/*
 * The audio list screen reuses the video list and changes only its title and the file extensions
 * it looks for.
 */
package com.fennevex.finals;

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
