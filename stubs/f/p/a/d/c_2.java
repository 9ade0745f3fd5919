// Stand-in for AppIntro's slide page (short name): from its builder b (a background and b bar colour, c title, d description, e image), a title, image and text.
package f.p.a.d;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c_2 {

    public final b page;

    public c_2(b page) {
        this.page = page;
    }

    public View view(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(context.getColor(page.a));
        TextView title = new TextView(context);
        title.setText(page.c);
        ImageView image = new ImageView(context);
        image.setImageResource(page.e);
        TextView description = new TextView(context);
        description.setText(page.d);
        view.addView(title);
        view.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        view.addView(description);
        title.setTextColor(0xFFFFFFFF);
        description.setTextColor(0xFFFFFFFF);
        return view;
    }

    public static class b {
        public int a, b, c, d, e;
    }
}
