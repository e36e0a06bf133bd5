/*
 * Holds a shape fill together with the layer it belongs to and that layer's host, as one Content.
 */
package com.fennevex.finals;

public class ShapeFillContent implements Content {
    final LayerHost layerHost;
    final LayerNode layer;
    final ShapeFill fill;

    public ShapeFillContent(LayerHost layerHost, LayerNode layer, ShapeFill fill) {
        this.layerHost = layerHost;
        this.layer = layer;
        this.fill = fill;
    }
}
