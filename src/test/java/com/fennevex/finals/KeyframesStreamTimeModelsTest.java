/*
 * Unit checks of small model classes. They cover a ShapeKeyframeAnimator interpolating
 * ColorGradient values between keyframes, ShapeFill creating its content, an EmptySampleStream
 * read, the TimeUtils microsecond and millisecond conversions, and FileItem's file name. Each test
 * builds its objects directly and asserts on their fields or return values.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Path;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Robolectric because TimeUtils reads the platform's SDK level when it loads. */
@RunWith(RobolectricTestRunner.class)
public class KeyframesStreamTimeModelsTest {
    /**
     * Builds a two-stop gradient; positions and colors pair up by index.
     */
    private static ColorGradient gradient(float p0, float p1, int c0, int c1) {
        return new ColorGradient(new float[] {p0, p1}, new int[] {c0, c1});
    }

    @Test
    public void valueInsideSecondKeyframeIsLerpOfItsEnds() {
        // The first keyframe covers progress 0 to 0.5, and the second covers 0.5 to 1.
        ShapeKeyframeAnimator animator = new ShapeKeyframeAnimator(Arrays.asList(
                new AnimKeyframe<>(gradient(0f, 0f, 0, 0), gradient(0f, 0f, 0, 0), 0f, 0.5f),
                new AnimKeyframe<>(gradient(0f, 0.5f, 0xFF000000, 0xFF0000FF),
                        gradient(1f, 1f, 0x00FFFFFF, 0xFFFF0000), 0.5f, 1f)));
        // Progress 0.75 lies halfway through the second keyframe, so its fraction is (0.75 - 0.5)
        // / (1 - 0.5) = 0.5.
        animator.setProgress(0.75f);
        ColorGradient value = (ColorGradient) animator.getValue();
        // Halfway from positions {0, 0.5} to {1, 1} gives {0.5, 0.75}.
        assertArrayEquals(new float[] {0.5f, 0.75f}, value.positions, 1e-6f);
        // Colors move halfway channel by channel: from 0x00 to 0xFF lands on 0x80, and from 0xFF
        // to 0x00 also lands on 0x80. So 0xFF000000 to 0x00FFFFFF gives 0x80808080, and 0xFF0000FF
        // to 0xFFFF0000 gives 0xFF800080.
        assertArrayEquals(new int[] {0x80808080, 0xFF800080}, value.colors);
    }

    @Test
    public void nullFirstStartGivesSizeZeroAndEmptyListThrows() {
        ShapeKeyframeAnimator animator = new ShapeKeyframeAnimator(Collections.singletonList(
                new AnimKeyframe<>(null, gradient(1f, 1f, 1, 1), 0f, 1f)));
        // A null start value does not throw. It yields a gradient of size 0, even though the end
        // value has two stops.
        animator.setProgress(0.5f);
        assertEquals(0, ((ColorGradient) animator.getValue()).getSize());
        // The constructor itself fails on an empty keyframe list.
        assertThrows(IndexOutOfBoundsException.class,
                () -> new ShapeKeyframeAnimator(Collections.emptyList()));
    }

    @Test
    public void shapeFillGivesContentForTheLayer() {
        ShapeFill fill = new ShapeFill("#ff0000", true, Path.FillType.WINDING, null, null);
        LayerHost host = new LayerHost();
        LayerNode layer = new LayerNode();
        // createContent returns a ShapeFillContent that holds the exact host, layer and fill
        // objects it was given.
        ShapeFillContent content = (ShapeFillContent) fill.createContent(host, layer);
        assertSame(host, content.layerHost);
        assertSame(layer, content.layer);
        assertSame(fill, content.fill);
    }

    @Test
    public void emptyStreamReadsEndOfStream() {
        SampleBuffer buffer = new SampleBuffer();
        // Reading with the third argument true returns -4 and leaves flag 4 set on the buffer.
        assertEquals(-4, new EmptySampleStream().readData(new MediaFormatHolder(), buffer, true));
        assertEquals(4, buffer.getFlags());
    }

    @Test
    public void timeConversionsKeepSpecialValues() {
        // Integer division drops the remainder: 1500999 µs becomes 1500 ms.
        assertEquals(1500, TimeUtils.usToMs(1500999));
        // -1500 µs becomes -1 ms, because Java division truncates toward zero instead of flooring
        // to -2.
        assertEquals(-1, TimeUtils.usToMs(-1500));
        assertEquals(1500000, TimeUtils.msToUs(1500));
        // Both values pass through both conversions unchanged. Multiplying Long.MIN_VALUE by 1000
        // would overflow, so these values must bypass the arithmetic.
        for (long special : new long[] {-9223372036854775807L, Long.MIN_VALUE}) {
            assertEquals(special, TimeUtils.usToMs(special));
            assertEquals(special, TimeUtils.msToUs(special));
        }
    }

    @Test
    public void fileNameIsAfterLastSlashOrWholePath() {
        FileItem item = new FileItem();
        item.setPath("/sdcard/a/b.mp4");
        // The name is the text after the last slash; a path with no slash is returned whole.
        assertEquals("b.mp4", item.getFileName());
        item.setPath("c.mp3");
        assertEquals("c.mp3", item.getFileName());
    }
}
