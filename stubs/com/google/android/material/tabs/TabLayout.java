// Stand-in for Material TabLayout: a row of tab labels; a tap selects the tab and tells the listener, the selected tab is marked.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.IntConsumer;

public class TabLayout extends LinearLayout {

    public static class Tab {
        public final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(int resId) {
            view.setText(resId);
            return this;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    public IntConsumer onTabSelected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the tab to the row at once, unlike Material's TabLayout, where newTab only creates a
     * tab and addTab adds it.
     */
    public Tab newTab() {
        TextView view = new TextView(getContext());
        int position = getChildCount();
        view.setOnClickListener(v -> {
            select(position);
            if (onTabSelected != null) {
                onTabSelected.accept(position);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return new Tab(view);
    }

    public int getTabCount() {
        return getChildCount();
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
