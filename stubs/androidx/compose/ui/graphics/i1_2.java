// Stand-in for the patch block that DrawScope.drawPatch draws; the drawscope code only passes it along.
package androidx.compose.ui.graphics;

public interface i1_2 {
}
