/*
 * Groups media constants: a 7.1 channel mask chosen by platform level, several named UUIDs, and
 * conversions between microseconds and milliseconds that pass two special values through
 * unchanged.
 */
package com.fennevex.finals;

import android.media.AudioFormat;
import android.os.Build;

import java.util.UUID;

public final class TimeUtils {

  /**
   * Below Android M (API 23) the older CHANNEL_OUT_7POINT1 constant is used, otherwise
   * CHANNEL_OUT_7POINT1_SURROUND.
   */
  public static final int SURROUND_CHANNEL_MASK = DeviceUtils.SDK_INT < Build.VERSION_CODES.M
      ? AudioFormat.CHANNEL_OUT_7POINT1 : AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;

  public static final UUID NIL_UUID =
      new UUID(0L, 0L);

  public static final UUID COMMON_PSSH_UUID =
            new UUID(1186680826959645954L, -5988876978535335093L);

    public static final UUID CLEARKEY_UUID =
            new UUID(-2129748144642739255L, 8654423357094679310L);

    public static final UUID WIDEVINE_UUID =
            new UUID(-1301668207276963122L, -6645017420763422227L);

    public static final UUID PLAYREADY_UUID =
            new UUID(-7348484286925749626L, -6083546864340672619L);

  /**
   * Divides the value by 1000, keeping the special values -9223372036854775807 and
   * {@link Long#MIN_VALUE} unchanged.
   */
  public static long usToMs(long timeUs) {
    // Long division truncates toward zero, so 1500 gives 1 and -1500 gives -1; the special values
    // are checked first and never divided.
    return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : (timeUs / 1000);
  }


  /**
   * Multiplies the value by 1000, keeping the special values -9223372036854775807 and
   * {@link Long#MIN_VALUE} unchanged.
   */
  public static long msToUs(long timeMs) {
    // Plain long multiplication, so 3 gives 3000 and -2 gives -2000; the special values are
    // checked first and never scaled.
    return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : (timeMs * 1000);
  }

}
