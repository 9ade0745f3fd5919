/*
 * Builds the data for an About screen as three sections of rows: app header with version, support
 * contacts, then legal links, returned wrapped in an f.g.a.f.b. The support section is filled
 * first but added to the config second. Support rows depend on string resources, while the header,
 * version and legal rows are always added. Each contact row carries an action object bound to the
 * same string it shows.
 */
package id.karaoke.singing.fragments;

import android.content.Context;
import android.text.TextUtils;

import f.g.a.e.d_2;

import id.karaoke.singing.R;

import karaoke.app.core.handlers.TermsOfUseAction;
import app.ui.handlers.DialPhoneAction;
import app.ui.handlers.PrivacyPolicyAction;
import karaoke.app.core.handlers.OpenWebsiteAction;
import karaoke.app.core.handlers.SendEmailAction;

public class AboutChildFragment extends f.g.a.a {

    /**
     * Only rows whose support string is non-empty get added, so with all three strings empty the
     * support section still goes into the result, holding just its support_label title.
     */
    @Override
    public f.g.a.f.b r1(Context context) {
        f.g.a.f.a.b section = new f.g.a.f.a.b();
        section.a = R.string.support_label;
        String website = getString(R.string.support_website);
        // A blank support_website resource means no website row; the same check guards the email
        // and phone rows below.
        if (!TextUtils.isEmpty(website)) {
            f.g.a.e.a.b builder = new f.g.a.e.a.b();
            builder.b(R.drawable.ic_about_website);
            builder.d(R.string.website_label);
            builder.c(website);
            builder.a = new OpenWebsiteAction(this, website);
            f.g.a.e.a item = builder.a();
            section.b.add(item);
        }
        String email = getString(R.string.support_email);
        if (!TextUtils.isEmpty(email)) {
            f.g.a.e.a.b builder = new f.g.a.e.a.b();
            builder.b(R.drawable.ic_about_email);
            builder.d(R.string.email_label);
            builder.c(email);
            builder.a = new SendEmailAction(this, email);
            f.g.a.e.a item = builder.a();
            section.b.add(item);
        }
        String phone = getString(R.string.support_phone);
        if (!TextUtils.isEmpty(phone)) {
            f.g.a.e.a.b builder = new f.g.a.e.a.b();
            builder.b(R.drawable.ic_about_phone);
            builder.d(R.string.phone_label);
            builder.c(phone);
            builder.a = new DialPhoneAction(this, phone);
            f.g.a.e.a item = builder.a();
            section.b.add(item);
        }
        // config.a collects the sections in the order they are added below: about first, then
        // support, then legal.
        f.g.a.f.b.b_2 config = new f.g.a.f.b.b_2();
        f.g.a.f.a.b about = new f.g.a.f.a.b();
        d_2.b info = new d_2.b();
        info.a = R.string.app_name;
        info.b = R.mipmap.ic_launcher;
        d_2 header = new d_2(info, null);
        about.b.add(header);
        f.g.a.e.a.b version = new f.g.a.e.a.b();
        version.d(R.string.version_label);
        // The version row shows this fixed string, set directly on the field rather than through
        // c(...) as the other rows are.
        version.c = "3.0.0";
        version.b(R.drawable.ic_about_version);
        f.g.a.e.a item = version.a();
        about.b.add(item);
        f.g.a.f.a section1 = about.a();
        config.a.add(section1);
        f.g.a.f.a section2 = section.a();
        config.a.add(section2);
        f.g.a.f.a.b legal = new f.g.a.f.a.b();
        legal.a = R.string.legal_label;
        // Unlike the contact rows, both legal rows are added without an emptiness check, and their
        // actions take only the fragment, not the link string shown.
        f.g.a.e.a.b item1 = new f.g.a.e.a.b();
        item1.b(R.drawable.ic_baseline_link_24);
        item1.d(R.string.privacy_policy);
        item1.c(getString(R.string.link_privacy_policy));
        item1.a = new PrivacyPolicyAction(this);
        f.g.a.e.a action = item1.a();
        legal.b.add(action);
        f.g.a.e.a.b item2 = new f.g.a.e.a.b();
        item2.b(R.drawable.ic_baseline_link_24);
        item2.d(R.string.term_of_use);
        item2.c(getString(R.string.link_terms_of_use));
        item2.a = new TermsOfUseAction(this);
        f.g.a.e.a action1 = item2.a();
        legal.b.add(action1);
        f.g.a.f.a section3 = legal.a();
        config.a.add(section3);
        return new f.g.a.f.b(config, null);
    }
}
