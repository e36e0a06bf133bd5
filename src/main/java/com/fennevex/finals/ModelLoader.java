/*
 * Turns a model of type T into data of type Y and may fail with IOException.
 */
package com.fennevex.finals;

import java.io.IOException;

public interface ModelLoader<T, Y> {
    Y getData(T model) throws IOException;
}
