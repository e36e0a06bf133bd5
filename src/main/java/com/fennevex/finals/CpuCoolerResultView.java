/*
 * The view of the CPU cooler result screen; it adds nothing to ActivityView.
 */
package com.fennevex.finals;

public interface CpuCoolerResultView extends ActivityView {
}
