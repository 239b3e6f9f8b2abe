/*
 * Builds a horizontal bottom bar from tabList and keeps one tab marked as selected. attachTabs
 * must run after setTabList; it clears the bar and adds one child per Flaretab, with an icon at
 * child 0 and a label at child 1. selectTab walks the children by position and reads the colour
 * from tabList at the same position, so the children and tabList must stay in the same order. A
 * tap runs selectTab first and then the listener.
 */
package com.renvovia.ekhidmat.BottomNavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Bottom bar with one LinearLayout per Flaretab. The selected tab shows its icon and label in the
 * tab's colour, the others are grey. A tap selects the tab and reports it to the listener.
 */
public class FlareBar extends LinearLayout {
    public ArrayList<Flaretab> tabList = new ArrayList<>();
    public TabEventObject.TabChangedListener tabChangedListener;
    /**
     * attachTabs reapplies this value, so a rebuilt bar keeps the previous selection.
     */
    public int selectedIndex = 0;

    public FlareBar(Context context) {
        super(context);
    }

    public FlareBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabList(ArrayList<Flaretab> tabList) {
        this.tabList = tabList;
    }

    public void setTabChangedListener(TabEventObject.TabChangedListener tabChangedListener) {
        this.tabChangedListener = tabChangedListener;
    }

    public void attachTabs(Context context) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < tabList.size(); i++) {
            Flaretab flaretab = tabList.get(i);
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(context);
            icon.setImageDrawable(flaretab.icon);
            // 24 dp in pixels; at a density of 2.0 this is 48.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            tab.addView(icon, new LayoutParams(size, size));

            TextView label = new TextView(context);
            label.setText(flaretab.title);
            label.setTextSize(12);
            tab.addView(label);

            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before selectTab overwrites selectedIndex, so the listener still gets
                    // the old index; tapping the selected tab again reports equal index and
                    // prevIndex.
                    int prevIndex = selectedIndex;
                    selectTab(index, prevIndex);
                    if (tabChangedListener != null) {
                        tabChangedListener.onTabChanged((LinearLayout) v, index, prevIndex);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Applies the selected and grey colours to the newly built tabs; with an empty tabList
        // there are no children and nothing changes.
        selectTab(selectedIndex, selectedIndex);
    }

    /**
     * Marks the tab at index as selected and every other tab, prevIndex among them, as not
     * selected. It does not call the listener.
     */
    public void selectTab(int index, int prevIndex) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            // Color.parseColor throws on a colour string it cannot parse.
            int color = i == index ? Color.parseColor(tabList.get(i).color) : Color.GRAY;
            tab.setSelected(i == index);
            ((ImageView) tab.getChildAt(0)).setColorFilter(color);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
        }
    }
}
