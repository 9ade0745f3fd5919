/*
 * Observer that maps a field-name-to-message map onto six TextInputLayouts. It sets every field on
 * each change, so errors from an earlier map never linger.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

/**
 * Shows each field's server error under its input and clears the others.
 */
public final class ValidationObserver implements Observer {
    public final TextInputLayout name, username, email, phone, bio, redemptionAddress;

    public ValidationObserver(TextInputLayout name, TextInputLayout username, TextInputLayout email,
            TextInputLayout phone, TextInputLayout bio, TextInputLayout redemptionAddress) {
        this.name = name;
        this.username = username;
        this.email = email;
        this.phone = phone;
        this.bio = bio;
        this.redemptionAddress = redemptionAddress;
    }

    @Override
    public final void onChanged(Object object) {
        // A key missing from the map gives null, and setError(null) clears that field. For
        // example, a map holding only email shows its message under email and clears the other
        // five.
        Map<?, ?> errors = (Map<?, ?>) object;
        name.setError((String) errors.get("name"));
        username.setError((String) errors.get("username"));
        email.setError((String) errors.get("email"));
        phone.setError((String) errors.get("phone"));
        bio.setError((String) errors.get("bio"));
        // The map uses the key redemption_address for this field.
        redemptionAddress.setError((String) errors.get("redemption_address"));
    }
}
