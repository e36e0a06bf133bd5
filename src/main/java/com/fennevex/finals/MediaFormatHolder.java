/*
 * Empty class that is passed to MediaSampleStream.readData; it holds no fields.
 */
package com.fennevex.finals;

public class MediaFormatHolder {
}
