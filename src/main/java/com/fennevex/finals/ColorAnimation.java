/*
 * Declares no fields or methods.
 */
package com.fennevex.finals;

public class ColorAnimation {
}
