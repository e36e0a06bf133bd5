/*
 * Empty class with no fields or methods.
 */
package com.fennevex.finals;

public class OpacityAnimation {
}
