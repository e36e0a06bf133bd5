/*
 * An empty public class that holds no state and defines no behaviour.
 */
package com.fennevex.finals;

public class LayerNode {
}
