/*
 * Holds a gradient as matching position and color arrays; lerp overwrites both with values between
 * two other gradients that are at least the same size.
 */
package com.fennevex.finals;

public class ColorGradient {
    final float[] positions;
    final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public int getSize() {
        return colors.length;
    }

    public void lerp(ColorGradient start, ColorGradient end, float progress) {
        for (int i = 0; i < colors.length; i++) {
            positions[i] = start.positions[i] + (end.positions[i] - start.positions[i]) * progress;
            colors[i] = lerpColor(start.colors[i], end.colors[i], progress);
        }
    }

    private static int lerpColor(int start, int end, float progress) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (start >>> shift) & 0xff;
            int to = (end >>> shift) & 0xff;
            // Each of the four bytes is blended separately; halfway from 0xFF000000 to 0xFFFFFFFF
            // gives 0xFF808080, since 127.5 rounds to 128.
            color |= Math.round(from + (to - from) * progress) << shift;
        }
        return color;
    }
}
