/*
 * Declares a store that maps a FileKey to a File, in which put hands the entry to a FileAcceptor
 * and a Provider creates store instances.
 */
package com.fennevex.finals;

import java.io.File;

public interface FileStore {

    File get(FileKey key);

    void put(FileKey key, FileAcceptor acceptor);

    void remove(FileKey key);

    interface Provider {
        FileStore create();
    }

    interface FileAcceptor {
        boolean accept(File file);
    }
}
