/*
 * Plain holder pairing a background ColorDrawable with an int level.
 */
package app.ads;

import android.graphics.drawable.ColorDrawable;

public final class ViewStyle
{
  public ColorDrawable background;
  public int colorLevel;
  
  public ViewStyle() {}
}
