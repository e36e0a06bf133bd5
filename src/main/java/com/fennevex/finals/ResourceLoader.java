/*
 * Decodes a source of type T into a resource Z and may throw IOException.
 */
package com.fennevex.finals;

import java.io.IOException;

public interface ResourceLoader<T, Z> {
    Z decode(T source) throws IOException;
}
