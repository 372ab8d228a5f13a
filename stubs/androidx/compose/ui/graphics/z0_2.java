// Stand-in for Compose's ColorFilter, which DrawScope's drawing operations take; the drawscope code only passes it along.
package androidx.compose.ui.graphics;

public interface z0_2 {
}
