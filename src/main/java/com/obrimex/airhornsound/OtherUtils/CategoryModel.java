/*
 * Plain holder of one category with public, mutable fields; sound is the category's list of
 * SoundModel.
 */
package com.obrimex.airhornsound.OtherUtils;

import java.util.List;

/**
 * One catalogue category: its name, image name, colour ("#RRGGBB") and sounds.
 */
public class CategoryModel {
    public String name;
    public String image;
    public String color;
    public List<SoundModel> sound;
}
