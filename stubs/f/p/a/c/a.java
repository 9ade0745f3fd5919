// Stand-in for AppIntro's activity: the added slides (n0) in a pager, one at a time; skip, and done after the last, finish it.
package f.p.a.c;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import f.p.a.d.c_2;

import java.util.ArrayList;
import java.util.List;

public class a extends AppCompatActivity {

    public final List<c_2> slides = new ArrayList<>();
    public FrameLayout pager;
    public LinearLayout bar;
    public Button skip, next;
    public int current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new FrameLayout(this);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        bar = new LinearLayout(this);
        skip = new Button(this);
        skip.setText("Skip");
        // Skip finishes the activity here, while AppIntro calls onSkipPressed and leaves finishing
        // to the subclass; Done below works the same way.
        skip.setOnClickListener(view -> finish());
        next = new Button(this);
        next.setOnClickListener(view -> {
            if (current + 1 < slides.size()) {
                show(current + 1);
            } else {
                finish();
            }
        });
        bar.addView(skip);
        bar.addView(next);
        root.addView(bar);
        setContentView(root);
    }

    /** addSlide */
    public void n0(c_2 slide) {
        slides.add(slide);
        show(current);
    }

    void show(int position) {
        current = position;
        c_2.b page = slides.get(position).page;
        pager.removeAllViews();
        pager.addView(slides.get(position).view(this));
        bar.setBackgroundColor(getColor(page.b));
        next.setText(position + 1 < slides.size() ? "Next" : "Done");
    }
}
