/*
 * Copies a loaded User into the profile editor's widgets each time the observed value changes.
 * Text fields get the user's plain fields, and one radio button is checked from the redemption
 * mode. Seven link fields are filled by type from user.links, and the editor then redraws its
 * photo.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import id.karaoke.singing.data.models.User;
import id.karaoke.singing.fragments.ProfileEditorFragment;

/**
 * Fills the editor's fields, redemption mode and photo from the loaded profile.
 */
public final class ProfileFieldsObserver implements Observer {
    public final ProfileEditorFragment fragment;
    public final TextInputLayout name, username, email, phone, bio, redemptionAddress;
    public final RadioButton paypal, upi, none;
    public final TextInputLayout facebook, instagram, linkedin, snapchat, tiktok, twitter, youtube;

    public ProfileFieldsObserver(ProfileEditorFragment fragment, TextInputLayout name, TextInputLayout username,
            TextInputLayout email, TextInputLayout phone, TextInputLayout bio, RadioButton paypal, RadioButton upi,
            RadioButton none, TextInputLayout redemptionAddress, TextInputLayout facebook, TextInputLayout instagram,
            TextInputLayout linkedin, TextInputLayout snapchat, TextInputLayout tiktok, TextInputLayout twitter,
            TextInputLayout youtube) {
        this.fragment = fragment;
        this.name = name;
        this.username = username;
        this.email = email;
        this.phone = phone;
        this.bio = bio;
        this.paypal = paypal;
        this.upi = upi;
        this.none = none;
        this.redemptionAddress = redemptionAddress;
        this.facebook = facebook;
        this.instagram = instagram;
        this.linkedin = linkedin;
        this.snapchat = snapchat;
        this.tiktok = tiktok;
        this.twitter = twitter;
        this.youtube = youtube;
    }

    @Override
    public final void onChanged(Object object) {
        User user = (User) object;
        name.getEditText().setText(user.name);
        username.getEditText().setText(user.username);
        email.getEditText().setText(user.email);
        phone.getEditText().setText(user.phone);
        // After bio, the redemption mode picks the button: "paypal" checks paypal, "upi" checks
        // upi, and anything else, null included, checks none, since TextUtils.equals treats null
        // as unequal to both strings.
        bio.getEditText().setText(user.bio);
        (TextUtils.equals(user.redemptionMode, "paypal") ? paypal
                : TextUtils.equals(user.redemptionMode, "upi") ? upi : none).setChecked(true);
        redemptionAddress.getEditText().setText(user.redemptionAddress);
        // links and types are parallel and in the same order. For example, index 1 looks up the
        // instagram link and fills the instagram field.
        TextInputLayout[] links = {facebook, instagram, linkedin, snapchat, tiktok, twitter, youtube};
        String[] types = {"facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube"};
        for (int i = 0; i < links.length; i++) {
            // A type with no link gives null, which leaves its field empty. For example, a user
            // with only an instagram link clears the other six link fields.
            User.UserLink link = ProfileEditorFragment.findUserLink(types[i], user.links);
            links[i].getEditText().setText(link != null ? link.url : null);
        }
        // The photo is refreshed only after every field is set; this observer sets no photo
        // itself.
        fragment.updatePhoto();
    }
}
