// Stand-in for AndroidX LinearLayoutManager: lays the rows out in a row or a column, reversed (position 0 at the end) when asked.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final boolean reverseLayout;
    private boolean stackFromEnd;
    private int laidOut;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** setStackFromEnd: rows gather at the end of the list. */
    public void P1(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }

    /** findLastVisibleItemPosition: every laid out row is on screen; -1 when there is none. */
    public int w1() {
        return laidOut - 1;
    }

    @Override
    void layout(RecyclerView list, List<View> rows) {
        list.setOrientation(orientation);
        if (stackFromEnd) {
            list.setGravity(orientation == VERTICAL ? Gravity.BOTTOM : Gravity.END);
        }
        for (View row : rows) {
            if (reverseLayout) {
                list.addView(row, 0);
            } else {
                list.addView(row);
            }
        }
        laidOut = rows.size();
    }
}
