// Stand-in for AndroidX SwipeRefreshLayout: a pull (pull()) shows the spinner and calls the refresh listener; setRefreshing shows or hides it.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    /** OnRefreshListener: a onRefresh */
    public interface h_2 {
        void a();
    }

    private h_2 listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(h_2 listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** The user's pull-down gesture. */
    public void pull() {
        refreshing = true;
        if (listener != null) {
            listener.a();
        }
    }
}
