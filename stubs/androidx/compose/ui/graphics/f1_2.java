// Stand-in for Compose's ImageBitmap as the drawscope code uses it: an image with a width and a height in pixels.
package androidx.compose.ui.graphics;

public interface f1_2 {
    int getWidth();

    int getHeight();
}
