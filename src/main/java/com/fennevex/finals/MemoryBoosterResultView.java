/*
 * Shows the released amount either as a number or as preformatted text.
 */
package com.fennevex.finals;

public interface MemoryBoosterResultView extends ActivityView {
    void showReleased(double releasedSize);

    void showReleasedText(String released);
}
