package com.fennevex.finals;

/**
 * What a layer draws, built by a {@link ContentFactory}.
 */
public interface Content {
}
