/*
 * Plain holder of one sound; every field, price included, is a public String.
 */
package com.obrimex.airhornsound.OtherUtils;

/**
 * One sound: its file key, shown name, price in coins ("0" when free) and colour.
 */
public class SoundModel {
    public String file;
    public String sName;
    public String price;
    public String color;
}
