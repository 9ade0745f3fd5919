/*
 * Lets the user edit their own profile: it fetches the current profile once, binds a text field
 * for each editable value, and offers a redemption mode with an address and a replaceable photo.
 * Each text field's changes feed a subscription whose handler object is given this fragment, and
 * every subscription goes into one list so they can all be disposed together. The nested view
 * model keeps the edited strings plus three live data holders (user, load state, errors).
 * Observers bound to the view lifecycle receive these holders together with the field layouts they
 * affect. showErrors turns a server error response into the errors holder, and a cropped image's
 * path is kept in the view model and shown by updatePhoto.
 */
package id.karaoke.singing.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImage;

import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.common.LoadState;
import app.ui.handlers.TiktokChangeAction;
import app.ui.handlers.LoadingVisibilityObserver;
import app.ui.handlers.UserLoadCallback;
import app.ui.handlers.UsernameChangeAction;
import app.ui.handlers.YoutubeChangeAction;
import app.ui.handlers.ProfileNameWatcher;
import app.main.core.ui.InstagramChangeAction;
import app.ui.handlers.RedemptionAddressToggleListener;
import app.ui.handlers.ProfileEditorTextWatcher;
import app.ui.handlers.FacebookChangeAction;
import app.ui.handlers.ProfileFieldsObserver;
import app.ui.handlers.TwitterChangeAction;
import app.ui.handlers.ProfileEditorTextListener;
import app.main.core.ui.EmailChangeAction;
import app.main.core.ui.SnapchatChangeAction;
import app.ui.handlers.HeaderBackClickListener;
import app.ui.handlers.ValidationObserver;
import app.ui.handlers.RedemptionPaypalListener;
import app.ui.handlers.EditorSaveClickListener;
import app.main.core.ui.LinkedinChangeAction;
import app.ui.handlers.UpiCheckedChangeListener;
import app.ui.handlers.EditorPhotoClickListener;
import app.ui.handlers.PhoneChangeAction;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEditorFragment extends Fragment {
    /**
     * The public string fields carry no change notification, so the only observable state here is
     * the three live data holders below.
     */
    public static class ProfileEditorViewModel extends ViewModel {
        public String name;
        public String username;
        public String email;
        public String phone;
        public String bio;
        public String facebook;
        public String instagram;
        public String linkedin;
        public String snapchat;
        public String tiktok;
        public String twitter;
        public String youtube;
        public String redemptionAddress;
        public String redemptionMode;
        /**
         * Set from the crop result's file path; when non-empty it wins over the user's stored
         * photo in updatePhoto.
         */
        public String photoPath;

        /**
         * Keyed by field name; showErrors fills it with at most the keys username, bio, name,
         * email and phone.
         */
        public final MutableLiveData<Map<String, String>> errors
                = new MutableLiveData<>();
        /**
         * Has no initial value, so it reads as null before the first load, and the fetch guard
         * treats null like any state other than LOADING.
         */
        public final MutableLiveData<LoadState> loadState
                = new MutableLiveData<>();

        /**
         * Null until a user is set; the fetch guard uses null here to decide whether to request
         * the profile.
         */
        public final MutableLiveData<User> user
                = new MutableLiveData<>();
    }

    public static final int INITIAL_MODE = 0;

    public ProfileEditorViewModel viewModel;
    public MainActivity.GiftViewModel mainViewModel;
    /**
     * Holds every text-change subscription made while building the view; F0 disposes and clears
     * them so the next view build starts from an empty list.
     */
    public final List<Disposable> subscriptions = new ArrayList<>();

    /**
     * Linear scan that returns the first link whose type matches by TextUtils.equals, so a null
     * type matches a null link type; a null list or no match returns null. Example: type facebook
     * against [twitter, facebook, facebook] returns the second element.
     */
    public static User.UserLink findUserLink(String type, List<User.UserLink> links) {
        if (links != null) {
            for (User.UserLink link : links) {
                if (TextUtils.equals(link.type, type)) {
                    return link;
                }
            }
        }
        return null;
    }

    public static void showErrors(ProfileEditorFragment fragment, JSONObject res)
            throws JSONException {
        // Throws JSONException when the response has no errors object, and the exception
        // propagates to the caller.
        final JSONObject errorObject = res.getJSONObject("errors");
        final Map<String,String> errors = new HashMap<>();

        // Only these five keys are checked; any other keys in the response, such as social links,
        // are ignored.
        for (final String key : new String[] {
                "username",
                "bio", "name", "email",
                "phone"
        }) {
            // A key that is absent or not an array is left out of the map rather than mapped to an
            // empty message.
            final JSONArray messages = errorObject.optJSONArray(key);

            if (messages != null) {
                // Only the first message is kept, so a key with messages [a, b] shows a; an empty
                // array makes getString throw JSONException.
                final String msg = messages.getString(0);

                errors.put(key, msg);
            }
        }

        // The whole map replaces the previous value, so a field whose error no longer appears is
        // absent from the new map; if none of the five keys has messages, the map is empty.
        fragment.viewModel.errors.i(errors);
    }

    @Override
    public void B0(@Nullable Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        viewModel = new ViewModelProvider(this)
                .get(ProfileEditorViewModel.class);
        mainViewModel = new ViewModelProvider(b1())
                .get(MainActivity.GiftViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater.inflate(
                R.layout.fragment_profile_editor,
                container,
                false);
    }

    /**
     * Disposing here stops every text handler created for the view; clearing the list prevents
     * disposing the same subscriptions again later.
     */
    @Override
    public void F0() {
        super.F0();
        for (final Disposable subscription : subscriptions) {
            subscription.dispose();
        }
        subscriptions.clear();
    }

    @Override
    public void R0() {
        super.R0();
        final User user = viewModel.user.d();
        final LoadState loadState = viewModel.loadState.d();
        // Requests only when no user is held and no request is in flight. Example: user null and
        // loadState null sends the request; user null with LOADING, or any held user, sends
        // nothing.
        if (user == null && loadState != LoadState.LOADING) {
            // Marked LOADING before enqueueing so a repeat call that comes before the response
            // sees LOADING and skips.
            viewModel.loadState.k(LoadState.LOADING);
            final ThreadApi tiktokApi = MainApplication.container.a(ThreadApi.class);
            // The callback is given this fragment so it can act on it when the response arrives.
            tiktokApi.getMyProfile().enqueue(new UserLoadCallback(this));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The shared header is reused: the back button shows a close icon and the more button
        // shows a check icon that runs EditorSaveClickListener.
        final ImageButton headerBack = view.findViewById(R.id.header_back);
        headerBack.setImageResource(R.drawable.ic_baseline_close_24);
        headerBack.setOnClickListener(new HeaderBackClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.edit_label);
        final ImageButton headerMore = view.findViewById(R.id.header_more);
        headerMore.setImageResource(R.drawable.ic_baseline_check_24);
        headerMore.setOnClickListener(new EditorSaveClickListener(this));

        ((SimpleDraweeView) view.findViewById(R.id.photo)).setOnClickListener(new EditorPhotoClickListener(this));

        // setup name text field
        final TextInputLayout nameLayout = view.findViewById(R.id.name);
        final f.r.a.a<f.r.a.c.a> nameObservable = f.p.a.a.e(nameLayout.getEditText());

        // Each subscription is added to subscriptions so F0 can dispose it; one left out would
        // keep its handler subscribed after the view is gone.
        Disposable nameSubscription = nameObservable.new a_2().subscribe(new ProfileNameWatcher(this));

        subscriptions.add(nameSubscription);

        // setup username text field
        final TextInputLayout usernameLayout = view.findViewById(R.id.username);
        final f.r.a.a<f.r.a.c.a> usernameObservable = f.p.a.a.e(usernameLayout.getEditText());
        Disposable usernameSubscription = usernameObservable.new a_2().subscribe(new UsernameChangeAction(this));
        subscriptions.add(usernameSubscription);
        // setup email text field
        final TextInputLayout emailLayout = view.findViewById(R.id.email);
        final f.r.a.a<f.r.a.c.a> emailObservable = f.p.a.a.e(emailLayout.getEditText());
        Disposable emailSubscription = emailObservable.new a_2().subscribe(new EmailChangeAction(this));
        subscriptions.add(emailSubscription);
        // setup phone text field
        final TextInputLayout phoneLayout = view.findViewById(R.id.phone);
        final f.r.a.a<f.r.a.c.a> phoneObservable = f.p.a.a.e(phoneLayout.getEditText());
        Disposable phoneSubscription = phoneObservable.new a_2().subscribe(new PhoneChangeAction(this));
        subscriptions.add(phoneSubscription);
        // setup bio text field
        final TextInputLayout bioLayout = view.findViewById(R.id.bio);
        final f.r.a.a<f.r.a.c.a> bioObservable = f.p.a.a.e(bioLayout.getEditText());
        Disposable bioSubscription = bioObservable.new a_2().subscribe(new ProfileEditorTextWatcher(this));
        subscriptions.add(bioSubscription);
        // setup facebook text field
        final TextInputLayout facebookLayout = view.findViewById(R.id.facebook);
        final f.r.a.a<f.r.a.c.a> facebookObservable = f.p.a.a.e(facebookLayout.getEditText());
        Disposable facebookSubscription = facebookObservable.new a_2().subscribe(new FacebookChangeAction(this));
        subscriptions.add(facebookSubscription);
        // setup instagram text field
        final TextInputLayout instagramLayout = view.findViewById(R.id.instagram);
        final f.r.a.a<f.r.a.c.a> instagramObservable = f.p.a.a.e(instagramLayout.getEditText());
        Disposable instagramSubscription = instagramObservable.new a_2().subscribe(new InstagramChangeAction(this));
        subscriptions.add(instagramSubscription);
        // setup linkedin text field
        final TextInputLayout linkedinLayout = view.findViewById(R.id.linkedin);
        final f.r.a.a<f.r.a.c.a> linkedinObservable = f.p.a.a.e(linkedinLayout.getEditText());
        Disposable linkedinSubscription = linkedinObservable.new a_2().subscribe(new LinkedinChangeAction(this));
        subscriptions.add(linkedinSubscription);
        // setup snapchat text field
        final TextInputLayout snapchatLayout = view.findViewById(R.id.snapchat);
        final f.r.a.a<f.r.a.c.a> snapchatObservable = f.p.a.a.e(snapchatLayout.getEditText());
        Disposable snapchatSubscription = snapchatObservable.new a_2().subscribe(new SnapchatChangeAction(this));
        subscriptions.add(snapchatSubscription);
        // setup tiktok text field
        final TextInputLayout tiktokLayout = view.findViewById(R.id.tiktok);
        final f.r.a.a<f.r.a.c.a> tiktokObservable = f.p.a.a.e(tiktokLayout.getEditText());
        Disposable tiktokSubscription = tiktokObservable.new a_2().subscribe(new TiktokChangeAction(this));
        subscriptions.add(tiktokSubscription);
        // setup twitter text field
        final TextInputLayout twitterLayout = view.findViewById(R.id.twitter);
        final f.r.a.a<f.r.a.c.a> twitterObservable = f.p.a.a.e(twitterLayout.getEditText());
        Disposable twitterSubscription = twitterObservable.new a_2().subscribe(new TwitterChangeAction(this));
        subscriptions.add(twitterSubscription);
        // setup youtube text field
        final TextInputLayout youtubeLayout = view.findViewById(R.id.youtube);
        final f.r.a.a<f.r.a.c.a> youtubeObservable = f.p.a.a.e(youtubeLayout.getEditText());
        Disposable youtubeSubscription = youtubeObservable.new a_2().subscribe(new YoutubeChangeAction(this));
        subscriptions.add(youtubeSubscription);
        // setup redemption text field
        final TextInputLayout redemptionAddressLayout = view.findViewById(R.id.redemption_address);
        final f.r.a.a<f.r.a.c.a> redemptionObservable = f.p.a.a.e(redemptionAddressLayout.getEditText());
        // The redemption address, like the other fields, reaches its handler through the fragment
        // passed to it, not through the layout.
        Disposable redemptionSubscription = redemptionObservable.new a_2().subscribe(new ProfileEditorTextListener(this));
        subscriptions.add(redemptionSubscription);

        final View content = view.findViewById(R.id.content);
        final View loading = view.findViewById(R.id.loading);

        // ValidationObserver gets six layouts, but showErrors never adds a key for the redemption
        // address.
        viewModel.errors.f(getViewLifecycleOwner(), new ValidationObserver(nameLayout, usernameLayout, emailLayout, phoneLayout, bioLayout, redemptionAddressLayout));

        // Bound to the view lifecycle so the observer detaches when the view is destroyed; the
        // loading and content views are toggled from loadState.
        viewModel.loadState.f(getViewLifecycleOwner(), new LoadingVisibilityObserver(loading, content));

        final RadioButton redemptionModeNone = view.findViewById(R.id.redemption_mode_none);
        // Each of the three mode buttons gets its own listener that holds the address layout, so
        // checking a mode can act on that field.
        redemptionModeNone.setOnCheckedChangeListener(new RedemptionAddressToggleListener(this, redemptionAddressLayout));

        final RadioButton redemptionModePaypal = view.findViewById(R.id.redemption_mode_paypal);
        redemptionModePaypal.setOnCheckedChangeListener(new RedemptionPaypalListener(this, redemptionAddressLayout));

        final RadioButton redemptionModeUpi = view.findViewById(R.id.redemption_mode_upi);
        redemptionModeUpi.setOnCheckedChangeListener(new UpiCheckedChangeListener(this, redemptionAddressLayout));

        // One user value drives every field layout and mode button passed here; LiveData
        // redelivers the held user to a newly created view, so fields refill after recreation
        // without a new request.
        viewModel.user.f(getViewLifecycleOwner(), new ProfileFieldsObserver(this, nameLayout, usernameLayout, emailLayout, phoneLayout, bioLayout, redemptionModePaypal, redemptionModeUpi, redemptionModeNone, redemptionAddressLayout, facebookLayout, instagramLayout, linkedinLayout, snapchatLayout, tiktokLayout, twitterLayout, youtubeLayout));

        // Each social field is shown or hidden by a boolean resource, so the visible links can
        // change through resources alone; hidden fields still keep their subscriptions.
        facebookLayout.setVisibility(getResources().getBoolean(R.bool.profile_link_facebook) ? View.VISIBLE : View.GONE);
        instagramLayout.setVisibility(getResources().getBoolean(R.bool.profile_link_instagram) ? View.VISIBLE : View.GONE);
        linkedinLayout.setVisibility(getResources().getBoolean(R.bool.profile_link_linkedin) ? View.VISIBLE : View.GONE);
        snapchatLayout.setVisibility(getResources().getBoolean(R.bool.profile_link_snapchat) ? View.VISIBLE : View.GONE);
        tiktokLayout.setVisibility(getResources().getBoolean(R.bool.profile_link_tiktok) ? View.VISIBLE : View.GONE);
        twitterLayout.setVisibility(getResources().getBoolean(R.bool.profile_link_twitter) ? View.VISIBLE : View.GONE);
        youtubeLayout.setVisibility(getResources().getBoolean(R.bool.profile_link_youtube) ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the image in priority order: a cropped local file, then the placeholder when there is
     * no user or no photo URL, otherwise the user's photo URL. Example: empty photoPath with an
     * empty user.photo shows the placeholder; after a crop, the file wins even if user.photo is
     * set.
     */
    public final void updatePhoto() {
        final User user = viewModel.user.d();
        final SimpleDraweeView photoView = K.findViewById(R.id.photo);
        if (!TextUtils.isEmpty(viewModel.photoPath)){
            photoView.setImageURI(Uri.fromFile(new File(viewModel.photoPath)));
        }else if (user == null || TextUtils.isEmpty(user.photo)) {
            photoView.setActualImageResource(R.drawable.photo_placeholder);
        } else {
            photoView.setImageURI(user.photo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 203 is the crop activity's request code
        if (requestCode == 203) {
            // Any other result, including a cancelled crop, leaves photoPath and the shown image
            // unchanged.
            if (resultCode == Activity.RESULT_OK) {

                Uri resultUri = (data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null).b;
                String msg = "Copped image as saved to " + resultUri;
                // Keeping the path in the view model lets the choice outlive view recreation;
                // updatePhoto then loads it as a file URI.
                viewModel.photoPath = resultUri.getPath();
                updatePhoto();
            }
        }
    }
}
