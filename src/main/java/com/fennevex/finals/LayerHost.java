package com.fennevex.finals;

/**
 * The drawing that holds the layers.
 */
public class LayerHost {
}
