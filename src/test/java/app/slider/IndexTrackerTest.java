/*
 * Drives an anonymous IndexTracker over five items and checks the interpolation calls and the
 * item-change count it reports while positions move forward, out of range and back to the start.
 */
package app.slider;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class IndexTrackerTest {

    private final List<String> calls = new ArrayList<>();
    private int changes;

    /**
     * The stub reports a fixed count of five, counts item changes, and records each interpolation
     * as the rounded percent and the from-to positions, so progress 0.25 from 2 to 3 becomes
     * 25:2-3.
     */
    private final IndexTracker tracker = new IndexTracker() {
        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public void onItemChanged() {
            changes++;
        }

        @Override
        public void onInterpolate(float progress, int fromPos, int toPos) {
            calls.add(Math.round(progress * 100) + ":" + fromPos + "-" + toPos);
        }
    };

    @Test
    public void moveToMapsPositionsAndCountsItemChanges() {
        tracker.moveTo(2, 0.25f);
        assertEquals(0, changes);
        // Position 4 with offset 0 is reported as full progress from 3 to 4 rather than zero
        // progress from 4, and it is the first call to count an item change.
        tracker.moveTo(4, 0f);
        assertEquals(1, changes);
        assertEquals(3, tracker.fromIndex);
        assertEquals(4, tracker.toIndex);
        // Positions 5 and -2 lie outside the five items. No interpolation is recorded for them and
        // toIndex stays 4, yet together with the move back to 0 they raise the change count from 1
        // to 5.
        tracker.moveTo(5, 0f);
        tracker.moveTo(-2, 0f);
        assertEquals(4, tracker.toIndex);
        tracker.moveTo(0, 0.5f);
        assertEquals(5, changes);
        assertEquals(List.of("25:2-3", "100:3-4", "50:0-1"), calls);
    }
}
