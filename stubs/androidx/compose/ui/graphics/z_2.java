// Stand-in for the shape that DrawScope.drawShape draws; the drawscope code only passes it along.
package androidx.compose.ui.graphics;

public interface z_2 {
}
