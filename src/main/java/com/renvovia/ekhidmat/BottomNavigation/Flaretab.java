package com.renvovia.ekhidmat.BottomNavigation;

import android.graphics.drawable.Drawable;

/**
 * One tab of the FlareBar: its icon, its label and the colour (as "#RRGGBB") that marks it when
 * selected.
 */
public class Flaretab {
    public Drawable icon;
    public String title;
    public String color;

    public Flaretab(Drawable icon, String title, String color) {
        this.icon = icon;
        this.title = title;
        this.color = color;
    }
}
