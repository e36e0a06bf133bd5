/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.fennevex.finals;

public class LayerHost {
}
