// Stand-in for the photo filters' native processor (a JNI library, not served): the same pixel operations in Java.
package com.zomato.photofilters.imageprocessors;

/** Pixels are ARGB ints; alpha is kept, each colour channel is clamped to 0..255. */
public final class NativeImageProcessor {
    private NativeImageProcessor() {
    }

    public static int[] applyRGBCurve(int[] pixels, int[] rgb, int width, int height) {
        return applyChannelCurves(pixels, rgb, rgb, rgb, width, height);
    }

    /** Each curve is a 256-entry lookup table; a null curve leaves its channel alone. */
    public static int[] applyChannelCurves(int[] pixels, int[] r, int[] g, int[] b, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            int red = (p >> 16) & 0xff, green = (p >> 8) & 0xff, blue = p & 0xff;
            pixels[i] = argb(p, r != null ? r[red] : red, g != null ? g[green] : green, b != null ? b[blue] : blue);
        }
        return pixels;
    }

    public static void doBrightness(int[] pixels, int value, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            pixels[i] = argb(p, ((p >> 16) & 0xff) + value, ((p >> 8) & 0xff) + value, (p & 0xff) + value);
        }
    }

    /** Stretches each channel around the middle level by the factor (1 = unchanged). */
    public static void doContrast(int[] pixels, float value, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            pixels[i] = argb(p, contrast((p >> 16) & 0xff, value), contrast((p >> 8) & 0xff, value), contrast(p & 0xff, value));
        }
    }

    /** Moves each channel away from the pixel's luminance by the factor (0 = gray, 1 = unchanged). */
    public static void doSaturation(int[] pixels, float level, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            int red = (p >> 16) & 0xff, green = (p >> 8) & 0xff, blue = p & 0xff;
            float gray = 0.299f * red + 0.587f * green + 0.114f * blue;
            pixels[i] = argb(p, Math.round(gray + (red - gray) * level), Math.round(gray + (green - gray) * level),
                    Math.round(gray + (blue - gray) * level));
        }
    }

    private static int contrast(int channel, float value) {
        return Math.round(((channel / 255f - 0.5f) * value + 0.5f) * 255f);
    }

    private static int argb(int pixel, int red, int green, int blue) {
        return (pixel & 0xff000000) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
