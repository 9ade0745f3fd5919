// Stand-in for AndroidX GridLayoutManager: lays the rows out spanCount to a line, each taking an equal share of the width.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    void layout(RecyclerView list, List<View> rows) {
        list.setOrientation(LinearLayout.VERTICAL);
        LinearLayout line = null;
        for (int i = 0; i < rows.size(); i++) {
            if (i % spanCount == 0) {
                line = new LinearLayout(list.getContext());
                line.setWeightSum(spanCount);
                list.addView(line);
            }
            // Each row keeps the height its layout gives it.
            line.addView(rows.get(i), new LinearLayout.LayoutParams(0, rows.get(i).getLayoutParams().height, 1));
        }
    }
}
