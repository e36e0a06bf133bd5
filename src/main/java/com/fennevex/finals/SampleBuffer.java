/*
 * Holds one int of flags, which is set and read as a whole.
 */
package com.fennevex.finals;

public class SampleBuffer {
    private int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }
}
