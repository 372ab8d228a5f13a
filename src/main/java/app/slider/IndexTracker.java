package app.slider;

/**
 * It is a tracker class it track the item change and its attribute
 *
 */
public abstract class IndexTracker {

   public int fromIndex = -1;
   public int toIndex = -1;


   public abstract int getCount();


   /**
    * It is call when item change.
    */
   public abstract void onItemChanged();


   /**
    * When progress change of slider it call.
    *
    * @param progress Progress of slider
    * @param fromPos  Index of first item
    * @param toPos    Index of the next item.
    */
   public abstract void onInterpolate(float progress, int fromPos, int toPos);


   /**
    * Maps a fractional position to the pair of items around it. For example, with 5 items, index 2
    * and progress 0.25 give onInterpolate(0.25, 2, 3). Index 4 with progress 0 becomes 3.9999,
    * giving (≈1, 3, 4).
    */
   public final void moveTo(int index, float progress) {
      float value = index + progress;
      float maxIndex = getCount() - 1;
      // Stay just below the last index so that a following item always exists.
      float position = value == maxIndex ? (maxIndex - 0.0001F) : value;
      int fromPosition = (int) position;
      int toPosition = fromPosition + 1;
      // Positions outside the list are ignored: no callback fires and fromIndex/toIndex keep their
      // old values.
      if (toPosition <= maxIndex && fromPosition >= 0) {
         this.onInterpolate(position % 1, fromPosition, toPosition);
         int prevFromIndex = this.fromIndex;
         // The first valid move only records the indices and fires no onItemChanged.
         if (prevFromIndex != -1) {
            if (fromPosition > prevFromIndex) {
               kotlin.collections.IntIterator forwardIterator = kotlin.ranges.RangesKt.until(prevFromIndex, fromPosition).iterator();
               while (forwardIterator.hasNext()) {
                  forwardIterator.nextInt();
                  this.onItemChanged();
               }
            }
            // Moving backward always fires onItemChanged at least once, plus once per step of the
            // range.
            if (toPosition < this.toIndex) {
               this.onItemChanged();
               kotlin.collections.IntIterator backwardIterator = new kotlin.ranges.IntRange(toPosition + 1, this.toIndex).iterator();
               while (backwardIterator.hasNext()) {
                  backwardIterator.nextInt();
                  this.onItemChanged();
               }
            }
         }
         this.fromIndex = fromPosition;
         this.toIndex = toPosition;
      }
   }
}
