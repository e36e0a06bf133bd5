/*
 * An empty interface that adds no methods to a type that implements it.
 */
package com.fennevex.finals;

public interface FileKey {
}
