package com.fennevex.finals;

/**
 * Names a file in a {@link FileStore}.
 */
public interface FileKey {
}
