/*
 * Test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which
 * the SDK 35 runtime lacks, so loading the shadow fails without it.
 */
package android.app.wallpaper;

/**
 * Has no members; only the class name has to resolve when the shadow loads.
 */
public final class WallpaperDescription {
}
