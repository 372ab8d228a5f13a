// Stand-in for Compose's graphics Canvas as the drawscope code calls it: m translates, n rotates, i scales and k clips to a rectangle. Compose's public Canvas has no rotate or scale without arguments.
package androidx.compose.ui.graphics;

public interface v0_2 {
    void m(float dx, float dy);

    void n();

    void i();

    void k(float left, float top, float right, float bottom, int clipOp);
}
