/*
 * Holds the callback FlareBar fires on a tap: the tapped view, the new index and the previous
 * index.
 */
package com.renvovia.ekhidmat.BottomNavigation;

import android.widget.LinearLayout;

public class TabEventObject {

    public interface TabChangedListener {
        void onTabChanged(LinearLayout v, int index, int prevIndex);
    }
}
