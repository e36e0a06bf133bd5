package com.fennevex.finals;

/**
 * One layer of a drawing.
 */
public class LayerNode {
}
