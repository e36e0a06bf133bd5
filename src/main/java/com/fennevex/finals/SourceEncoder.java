package com.fennevex.finals;

/** Only held: the loader has no disk cache to encode sources into. */
public interface SourceEncoder<T> {
}
