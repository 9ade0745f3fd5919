// Stand-in for MaterialAboutLibrary's MaterialAboutFragment: lists the cards r1 makes, each title then its rows.
package f.g.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class a extends Fragment {

    public abstract f.g.a.f.b r1(Context context);

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds a plain LinearLayout in a ScrollView, whereas the library shows its cards in a
        // RecyclerView.
        LinearLayout list = new LinearLayout(d1());
        list.setOrientation(LinearLayout.VERTICAL);
        for (f.g.a.f.a card : r1(d1()).a) {
            if (card.a != 0) {
                TextView title = new TextView(d1());
                title.setText(card.a);
                list.addView(title);
            }
            for (f.g.a.e.a item : card.b) {
                list.addView(item.view(d1()));
            }
        }
        ScrollView scroll = new ScrollView(d1());
        scroll.addView(list);
        return scroll;
    }
}
