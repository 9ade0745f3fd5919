// Stand-in for AndroidX DividerItemDecoration (short name): draws the theme's list divider between the rows.
package d.b0.b;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class o_2 extends RecyclerView.ItemDecoration {

    private final Context context;

    public o_2(Context context, int orientation) {
        this.context = context;
    }

    @Override
    protected void attach(RecyclerView list) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        list.setDividerDrawable(a.getDrawable(0));
        a.recycle();
        list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
