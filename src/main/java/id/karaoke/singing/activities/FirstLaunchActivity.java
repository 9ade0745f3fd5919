/*
 * Builds a two-slide first-launch intro. Each slide is a c_2.b filled with a title string, a
 * description string, an image drawable and two colour resources, then wrapped in c_2 and passed
 * to the inherited n0.
 */
package id.karaoke.singing.activities;

import android.os.Bundle;

import f.p.a.c.a;
import f.p.a.d.c_2;

import id.karaoke.singing.R;

public class FirstLaunchActivity extends a {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        c_2.b slide1 = new c_2.b();
        slide1.c = R.string.slide_1_title;
        slide1.d = R.string.slide_1_description;
        slide1.e = R.drawable.slide_1_image;
        slide1.a = R.color.colorPrimary;
        slide1.b = R.color.colorPrimaryDark;
        n0(new c_2(slide1));

        c_2.b slide2 = new c_2.b();
        slide2.c = R.string.slide_2_title;
        slide2.d = R.string.slide_2_description;
        slide2.e = R.drawable.slide_2_image;
        slide2.a = R.color.colorAccent;
        slide2.b = R.color.colorAccentDark;
        n0(new c_2(slide2));
    }
}
