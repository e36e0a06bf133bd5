/*
 * A marker type with no methods, returned by ContentFactory.
 */
package com.fennevex.finals;

public interface Content {
}
