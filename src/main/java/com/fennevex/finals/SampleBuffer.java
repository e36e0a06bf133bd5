package com.fennevex.finals;

/**
 * Receives one sample a {@link MediaSampleStream} reads, with its flags.
 */
public class SampleBuffer {
    private int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }
}
