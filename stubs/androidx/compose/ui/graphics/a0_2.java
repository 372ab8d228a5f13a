// Stand-in for the arc option (useCenter) that DrawScope.drawArc takes; the drawscope code only passes it along.
package androidx.compose.ui.graphics;

public interface a0_2 {
}
