/*
 * Creates the Content for one layer node within its LayerHost.
 */
package com.fennevex.finals;

public interface ContentFactory {
    Content createContent(LayerHost layerHost, LayerNode layer);
}
