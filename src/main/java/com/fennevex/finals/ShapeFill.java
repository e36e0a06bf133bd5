/*
 * Holds an immutable description of a shape fill: a color string, an on/off switch, a path fill
 * rule, and optional color and opacity animations. As a ContentFactory, it passes itself to a new
 * ShapeFillContent for each layer that asks.
 */
package com.fennevex.finals;

import android.graphics.Path;
import android.support.annotation.Nullable;

public class ShapeFill implements ContentFactory {

    private final String color;
    private final boolean fillEnabled;
    private final Path.FillType fillType;
    /**
     * Either animation may be null, so callers of these getters must check for null before use.
     */
    @Nullable
    private final ColorAnimation colorAnimation;
    @Nullable
    private final OpacityAnimation opacityAnimation;

    public ShapeFill(String color, boolean fillEnabled, Path.FillType fillType,
              @Nullable ColorAnimation colorAnimation, @Nullable OpacityAnimation opacityAnimation) {
        this.color = color;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.colorAnimation = colorAnimation;
        this.opacityAnimation = opacityAnimation;
    }

    public String getColor() {
        return color;
    }

    @Nullable
    public ColorAnimation getColorAnimation() {
        return colorAnimation;
    }

    @Nullable
    public OpacityAnimation getOpacityAnimation() {
        return opacityAnimation;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    @Override
    public Content createContent(LayerHost layerHost, LayerNode layer) {
        // Each call builds a separate content object bound to the given host and layer, so one
        // ShapeFill can back several layers.
        return new ShapeFillContent(layerHost, layer, this);
    }

    @Override
    public String toString() {
        return "ShapeFill{" +
                "color=" +
                ", fillEnabled=" + fillEnabled +
                '}';
    }
}
