// Stand-in for MaterialAboutLibrary's MaterialAboutActionItem: a row of icon, text and subtext (c) whose tap runs its action (a); b is its builder.
package f.g.a.e;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class a {

    public c_2 a;
    public String c;
    public int icon, text;

    public TextView view(Context context) {
        TextView row = new TextView(context);
        row.setText(context.getString(text) + (c == null ? "" : "\n" + c));
        Drawable image = context.getDrawable(icon);
        image.setBounds(0, 0, row.getLineHeight(), row.getLineHeight());
        row.setCompoundDrawablesRelative(image, null, null, null);
        if (a != null) {
            row.setOnClickListener(view -> a.a());
        }
        return row;
    }

    /** b icon, d text, c subtext, a() build. */
    public static class b extends a {
        public b b(int resId) {
            icon = resId;
            return this;
        }

        public b c(String subText) {
            c = subText;
            return this;
        }

        public b d(int resId) {
            text = resId;
            return this;
        }

        public a a() {
            return this;
        }
    }
}
