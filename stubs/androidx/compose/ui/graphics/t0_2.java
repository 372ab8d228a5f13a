// Stand-in for the path or brush that DrawScope's drawing operations take; the drawscope code only passes it along.
package androidx.compose.ui.graphics;

public interface t0_2 {
}
