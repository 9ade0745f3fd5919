/*
 * MainActivity hosts the app's main screen. onCreate wires up the login, sharing, duet and gift
 * bottom sheets and the bottom navigation, and it counts launches. That launch count then decides
 * whether to sync the device token, ask for an in-app review or check for an app update. Facebook,
 * Google and token-based logins all finish by exchanging credentials with ThreadApi; a token that
 * reaches handleLoginToken is stored and the task is restarted, so onCreate reads it again.
 * GiftViewModel holds the gift list, the per-item counts and the running total, and both the gift
 * adapter and addGiftCount read and update them. Clip sharing either builds a short dynamic link
 * or downloads the clip, optionally watermarks it, and shares the file.
 */
package id.karaoke.singing.activities;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.NewsListObserver;
import app.ui.handlers.ValueFieldMapper;
import app.ui.handlers.WalletLoadingVisibilityObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.k_2;
import com.facebook.login.o_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import d.l0.q_2;
import d.l0.t_2;
import d.l0.w.l_2;
import d.x.f_2;

import f.n.b.e.h.i.vh;
import f.n.b.g.a.a.w;
import f.n.b.g.a.i.n_2;
import f.n.b.g.a.i.r_2;
import f.n.d.r.e.j_2;
import f.s.a.g_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.Constants;
import id.karaoke.singing.DestinationDirections;
import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.RouteDirections;
import id.karaoke.singing.UserProfileDirections;
import id.karaoke.singing.ads.BannerAd;
import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.common.SharingTarget;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.data.models.Item;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.GiftDataSourceFactory;
import id.karaoke.singing.utils.TempUtil;
import id.karaoke.singing.workers.DeviceTokenWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Fallback for a missing launch_count, so the first launch is counted as 1.
     */
    public static final int DEFAULT_VALUE = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public f.n.b.e.c.a.e.a googleSignInClient;
    public f.j.e_2 callbackManager;
    /**
     * Assigned in onCreate, so addGiftCount and the gift adapter work only after onCreate has run.
     */
    public GiftViewModel viewModel;
    /**
     * Built in onCreate from the shared component; onResume registers installListener on it and
     * onPause unregisters it, so the listener is attached only while the activity is in the
     * foreground.
     */
    public f.n.b.g.a.a.b appUpdateManager;
    public final InstallStateListener installListener = new InstallStateListener(this);
    /**
     * Stays null when no advertisement is found for "login" and "banner"; showLoginSheet checks
     * for null before showing it.
     */
    public BannerAd loginBannerAd;

    /**
     * Adds count to the item's tally in giftCounts, adds price times count to totalAmount, and
     * returns the new tally. Example: price 50, stored tally 2, count 1 gives a tally of 3 and
     * adds 50 to the total. With count 0 nothing changes and the current tally is returned, which
     * is how onBindViewHolder reads it. The count is not clamped here, so a negative count lowers
     * both the tally and the total.
     */
    public static int addGiftCount(MainActivity activity, Item item, int count) {
        // An item with no entry yet counts as 0, so the first add stores count itself.
        int oldCount = activity.viewModel.giftCounts.containsKey(item.id) ? activity.viewModel.giftCounts.get(item.id) : 0;
        int newCount = oldCount + count;
        activity.viewModel.giftCounts.put(item.id, newCount);

        int deltaAmount = item.price * count;
        int totalAmount = activity.viewModel.totalAmount.d() + deltaAmount;
        activity.viewModel.totalAmount.i(totalAmount);

        return newCount;
    }

    /**
     * When forceInApp is false and the external_browser_enabled resource is true, the URL goes to
     * whatever app handles ACTION_VIEW. Otherwise the builder is configured with the title and URL
     * and FinestWebViewActivity is started with the builder as an extra.
     */
    public void openWebPage(String url, String title, boolean forceInApp) {
        if (!forceInApp && getResources().getBoolean(R.bool.external_browser_enabled)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } else {
            f.z.b.a builder = new f.z.b.a(this);
            // A null title leaves the builder's default title in place.
            if (title != null) {
                builder.i = title;
            }
            builder.m = url;
            builder.l = null;
            builder.c = System.identityHashCode(builder);
            if (!builder.b.isEmpty()) {
                new f.z.b.i.a(builder.a_4, builder.c, builder.b);
            }
            Intent intent = new Intent(builder.a_4, FinestWebViewActivity.class);
            intent.putExtra("builder", builder);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            f.z.a.a().startActivity(intent);
            Context builderContext = builder.a_4;
            // A transition override only makes sense on an Activity, so it is skipped when the
            // builder holds any other kind of context.
            if (builderContext instanceof Activity) {
                ((Activity) builderContext).overridePendingTransition(builder.j.intValue(), builder.k.intValue());
            }
        }
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instantiate User Interface
        setContentView(R.layout.activity_main);
        Window window = getWindow();
        // Keeps the display on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Advertisement advertisement = AppHelpers.findAdvertisement("login", "banner");
        if (advertisement != null) {
            loginBannerAd = new BannerAd(advertisement);
        }

        w component;
        // The shared instance in f.n.b.f.v.d_2.a_4 is created at most once, under a lock on that
        // class, and later launches reuse it; the application context is preferred so the instance
        // does not keep this activity alive.
        synchronized (f.n.b.f.v.d_2.class) {
            if (f.n.b.f.v.d_2.a_4 == null) {
                Context applicationContext = getApplicationContext();
                f.n.b.g.a.a.h_2 module = new f.n.b.g.a.a.h_2(applicationContext == null ? this : applicationContext);
                f.n.b.f.v.d_2.o(module, f.n.b.g.a.a.h_2.class);
                f.n.b.f.v.d_2.a_4 = new w(module);
            }
            component = f.n.b.f.v.d_2.a_4;
        }
        appUpdateManager = component.f_4.a();

        viewModel = new ViewModelProvider(this).get(GiftViewModel.class);

        String token = g_2.g("server_token", null);
        // A null or empty stored server_token means logged out; handleLoginToken writes this key
        // before restarting.
        viewModel.loggedIn = !TextUtils.isEmpty(token);

        // Reads, increments and saves the launch count before anything below uses it, so the
        // review and update checks see this launch's number. Example: a stored 4 becomes 5.
        // apply() writes in the background.
        int launchCount = g_2.f().getInt("launch_count", DEFAULT_VALUE) + 1;
        SharedPreferences.Editor editor = g_2.f().edit();
        editor.putInt("launch_count", launchCount);
        editor.apply();

        View loginSheet = findViewById(R.id.login_sheet);
        BottomSheetBehavior<View> loginSheetBehavior = BottomSheetBehavior.G(loginSheet);
        ImageButton headerBack = loginSheet.findViewById(R.id.header_back);
        headerBack.setImageResource(R.drawable.ic_baseline_close_24);
        // The header's back button becomes a close button; the same listener class closes the
        // sharing, duet and gift sheets below.
        headerBack.setOnClickListener(new LoginSheetCloseListener(loginSheetBehavior));
        TextView headerTitle = loginSheet.findViewById(R.id.header_title);
        headerTitle.setText(R.string.login_label);
        View headerMore = loginSheet.findViewById(R.id.header_more);
        headerMore.setVisibility(View.GONE);

        String privacyPolicy = getString(R.string.privacy_policy);
        String termOfUse = getString(R.string.term_of_use);
        // Both labels are formatted into one description so each can be found again by indexOf and
        // made clickable.
        String description = getString(R.string.privacy_terms_description, privacyPolicy, termOfUse);
        SpannableString string = new SpannableString(description);

        String privacyLink = getString(R.string.link_privacy_policy);
        LinkSpan privacyCallback = new LinkSpan(this, privacyLink);
        // The description must contain each label: indexOf returns -1 for a missing one, and
        // setSpan rejects a negative start. Example: "Privacy Policy" found at index 29 spans 29
        // to 43.
        int privacyLinkBegin = description.indexOf(privacyPolicy);
        int privacyLinkEnd = description.indexOf(privacyPolicy) + privacyPolicy.length();
        string.setSpan(privacyCallback, privacyLinkBegin, privacyLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String termsLink = getString(R.string.link_terms_of_use);
        LinkSpan termsCallback = new LinkSpan(this, termsLink);
        int termsLinkBegin = description.indexOf(termOfUse);
        int termsLinkEnd = description.indexOf(termOfUse) + termOfUse.length();
        string.setSpan(termsCallback, termsLinkBegin, termsLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView terms = loginSheet.findViewById(R.id.terms);
        // Without LinkMovementMethod, taps on the TextView never reach the LinkSpan ranges.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        terms.setText(string, TextView.BufferType.SPANNABLE);

        // Login with Facebook
        callbackManager = new com.facebook.internal.d_2();
        com.facebook.login.n_2 loginManager = com.facebook.login.n_2.a();
        f.j.e_2 manager = callbackManager;
        f.j.g_2 facebookCallback = new f.j.g_2<o_2>() {
            @Override
            public void onSuccess(o_2 result) {
                // A successful Facebook login sends its access token to the server, and the reply
                // goes to the same callback class used for Google login.
                MainApplication.container.a(ThreadApi.class).loginFacebook(result.accessToken.getToken()).enqueue(new GoogleLoginCallback(MainActivity.this));
            }
        };
        // The callback is written straight into this implementation's map below, so any other
        // manager type is refused.
        if (!(manager instanceof com.facebook.internal.d_2)) {
            throw new f.j.i_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        com.facebook.internal.d_2 callbackManagerImpl = (com.facebook.internal.d_2) manager;
        int loginRequestCode = ((com.facebook.internal.d_2.b) null).Login.f();
        k_2 loginCallback = new k_2(loginManager, facebookCallback);
        com.facebook.internal.b0.c(loginCallback, "callback");
        // Registers the login callback under its request code; onActivityResult looks up the same
        // map with the incoming request code.
        callbackManagerImpl.a.put(loginRequestCode, loginCallback);

        View facebookLogin = findViewById(R.id.facebook);
        facebookLogin.setOnClickListener(new FacebookLoginClickListener(this, loginSheetBehavior));

        boolean facebookEnabled = getResources().getBoolean(R.bool.facebook_login_enabled);
        // The button is hidden when the feature flag is off, but its click listener stays set.
        if (!facebookEnabled) {
            facebookLogin.setVisibility(View.GONE);
        }

        // Login with Google
        // Build the sign-in options from the defaults, requesting an ID token for the server client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.u;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        // Copies each field of the default options so the new options start from them and add the
        // ID-token request on top.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.b);
        boolean serverAuthCodeRequested = defaultOptions.j;
        boolean forceCodeForRefreshToken = defaultOptions.k;
        String serverClientId = defaultOptions.l;
        Account account = defaultOptions.c;
        String hostedDomain = defaultOptions.m;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.Q0(defaultOptions.n);
        String logSessionId = defaultOptions.o;
        scopes.add(GoogleSignInOptions.q);
        String clientId = getString(R.string.google_client_id);
        f.n.b.e.e.i_2.i(clientId);
        // Fails when the defaults already name a server client id that differs from
        // google_client_id; a null id or the same id passes.
        f.n.b.e.e.i_2.c(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.p);
        // When the set holds t, s is dropped from it.
        if (scopes.contains(GoogleSignInOptions.t)) {
            Scope scope = GoogleSignInOptions.s;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // q and p were added just above, so the set is never empty here and r is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.r);
        }
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);

        // Kept in a field; the Google sign-in result comes back through onActivityResult with
        // request code 60601.
        googleSignInClient = new f.n.b.e.c.a.e.a(this, googleSignInOptions);

        View googleLogin = findViewById(R.id.google);
        googleLogin.setOnClickListener(new GoogleLoginClickListener(this, loginSheetBehavior));

        boolean googleEnabled = getResources().getBoolean(R.bool.google_login_enabled);
        if (!googleEnabled) {
            googleLogin.setVisibility(View.GONE);
        }

        // Login with OTP
        View otpLogin = findViewById(R.id.otp);
        otpLogin.setOnClickListener(new OtpLoginClickListener(this, loginSheetBehavior));

        boolean otpEnabled = getResources().getBoolean(R.bool.otp_login_enabled);
        if (!otpEnabled) {
            otpLogin.setVisibility(View.GONE);
        }

        // Setup Bottom Navigation
        NavController navigator = getNavController();

        ImageButton navigationClips = findViewById(R.id.clips);
        navigationClips.setOnClickListener(new ClipsClickListener(navigator));

        ImageButton navigationNews = findViewById(R.id.news);
        navigationNews.setOnClickListener(new NewsClickListener(navigator));

        ImageButton navigationDiscover = findViewById(R.id.discover);
        navigationDiscover.setOnClickListener(new DiscoverClickListener(navigator));

        View navigationMore = findViewById(R.id.more);
        navigationMore.setOnClickListener(new MoreClickListener(this, navigator));

        View recordButton = findViewById(R.id.record);
        recordButton.setOnClickListener(new RecordClickListener(this));

        int activeColor = d.j.c.a.b(this, R.color.colorNavigationActive);
        int inactiveColor = d.j.c.a.b(this, R.color.colorNavigationInactive);

        boolean immersive = getResources().getBoolean(R.bool.immersive_mode_enabled);

        View navigationHost = findViewById(R.id.nav_host_fragment);
        View toolbar = findViewById(R.id.toolbar);

        // The listener receives the three navigation buttons, the active and inactive colors, the
        // immersive flag, and the host and toolbar views it acts on when the destination changes.
        NavigationChangeListener listener = new NavigationChangeListener(
                navigationClips,
                activeColor,
                inactiveColor,
                navigationNews,
                navigationDiscover,
                immersive,
                navigationHost,
                toolbar);

        // Apply the current destination right away, then follow later changes
        if (!navigator.h.isEmpty()) {
            f_2 destinationOnBackStack = navigator.h.peekLast();
            listener.a(navigator, destinationOnBackStack.b_3, destinationOnBackStack.c);
        }

        navigator.l.add(listener);

        // Setup Sharing Sheet
        View sharingSheet = findViewById(R.id.sharing_sheet);
        // Gets the same header setup as the login sheet: a close icon, a title and a hidden more
        // button.
        BottomSheetBehavior<View> sharingSheetBehavior = BottomSheetBehavior.G(sharingSheet);
        ImageButton sharingHeaderBack = sharingSheet.findViewById(R.id.header_back);
        sharingHeaderBack.setImageResource(R.drawable.ic_baseline_close_24);
        sharingHeaderBack.setOnClickListener(new LoginSheetCloseListener(sharingSheetBehavior));
        TextView sharingHeaderTitle = sharingSheet.findViewById(R.id.header_title);
        sharingHeaderTitle.setText(R.string.share_clip_chooser);
        View sharingHeaderMore = sharingSheet.findViewById(R.id.header_more);
        sharingHeaderMore.setVisibility(View.GONE);

        // Setup Duet and Solo Sheet
        View duetSheet = findViewById(R.id.duet_solo_sheet);
        // Gets the same header setup as the login sheet, with the duet and solo title.
        BottomSheetBehavior<View> duetSheetBehavior = BottomSheetBehavior.G(duetSheet);
        ImageButton duetHeaderBack = duetSheet.findViewById(R.id.header_back);
        duetHeaderBack.setImageResource(R.drawable.ic_baseline_close_24);
        duetHeaderBack.setOnClickListener(new LoginSheetCloseListener(duetSheetBehavior));
        TextView duetHeaderTitle = duetSheet.findViewById(R.id.header_title);
        duetHeaderTitle.setText(R.string.duet_solo_label);
        View duetHeaderMore = duetSheet.findViewById(R.id.header_more);
        duetHeaderMore.setVisibility(View.GONE);

        // Prepare the gift sheet
        View giftSheet = findViewById(R.id.gift_sheet);
        BottomSheetBehavior<View> giftSheetBehavior = BottomSheetBehavior.G(giftSheet);
        ImageButton giftHeaderBack = giftSheet.findViewById(R.id.header_back);
        giftHeaderBack.setImageResource(R.drawable.ic_baseline_close_24);
        giftHeaderBack.setOnClickListener(new LoginSheetCloseListener(giftSheetBehavior));
        TextView giftHeaderTitle = giftSheet.findViewById(R.id.header_title);
        giftHeaderTitle.setText(R.string.send_gift_label);
        giftSheet.findViewById(R.id.header_more).setVisibility(View.GONE);

        boolean giftEnabled = getResources().getBoolean(R.bool.gifts_enabled);
        // With gifts disabled the list gets no adapter and none of the view model's gift LiveData
        // are observed.
        if (giftEnabled) {
            GiftAdapter giftAdapter = new GiftAdapter();

            RecyclerView giftList = giftSheet.findViewById(R.id.items);
            giftList.setAdapter(giftAdapter);

            // Each new paged list of gifts is passed into the adapter.
            viewModel.giftPagedList.f(this, new NewsListObserver(giftAdapter));

            View refresher = giftSheet.findViewById(R.id.loading);
            // The loading state of the gift source decides whether the loading view is shown.
            viewModel.itemDetails.f(this, new WalletLoadingVisibilityObserver(refresher));

            TextView totalDisplay = giftSheet.findViewById(R.id.amount);
            // The total shown in the amount view changes with every write that addGiftCount makes
            // to totalAmount.
            viewModel.totalAmount.f(this, new AmountObserver(totalDisplay));
        }

        // Check token notification available
        String fcmToken = g_2.g("fcm_token", null);

        // The device token is sent at most once per SYNC_INTERVAL. A stored time of 0 means never
        // synced.
        if (!TextUtils.isEmpty(fcmToken)) {
            long syncedAt = g_2.d("fcm_token_synced_at", 0L);
            long syncThreshold = System.currentTimeMillis() - Constants.SYNC_INTERVAL;
            // Example with a six-hour interval: last synced at 10:00 and launched at 15:00 gives a
            // threshold of 09:00, so nothing is sent; launched at 17:00 gives 11:00, so the worker
            // is enqueued.
            if (syncedAt <= 0L || syncedAt < syncThreshold) {
                // The time is saved before the work is enqueued, so a failed send is not retried
                // until the interval passes again.
                g_2.n("fcm_token_synced_at", System.currentTimeMillis());

                d.l0.n_2 request = d.l0.n_2.b(DeviceTokenWorker.class);
                l_2 workManager = l_2.d(this);
                workManager.b(request);
            }
        }

        // Fetch pending promotion message
        long duration = g_2.d("promotions_seen_until", 0L);

        ThreadApi threadApi = MainApplication.container.a(ThreadApi.class);
        threadApi.listPromotions(duration).enqueue(new PromotionsCallback(this));

        boolean inAppReviewEnabled = getResources().getBoolean(R.bool.in_app_review_enabled);
        if (inAppReviewEnabled) {
            long reviewPromptedAt = g_2.d("review_prompted_at", 0L);
            boolean neverPrompted = reviewPromptedAt <= 0L;
            // && binds tighter than ||, so the test is (neverPrompted and launchCount equals the
            // delay) or launchCount is a multiple of the interval. Example: delay 5 and interval
            // 20 prompt on launch 5 only if never prompted before, and on launches 20, 40 and so
            // on every time. An interval resource of 0 would throw ArithmeticException.
            if (neverPrompted && launchCount == getResources().getInteger(R.integer.in_app_review_delay)
                    || launchCount % getResources().getInteger(R.integer.in_app_review_interval) == 0) {
                // The time is recorded before the request, so the delay rule can fire at most
                // once.
                g_2.n("review_prompted_at", System.currentTimeMillis());

                requestInAppReview();
            }
        }

        boolean inAppUpdateEnabled = getResources().getBoolean(R.bool.in_app_update_enabled);
        if (inAppUpdateEnabled) {
            int updateInterval = getResources().getInteger(R.integer.in_app_update_interval);
            // Checks on every updateInterval-th launch; for example, 3 checks on launches 3, 6 and
            // 9. The resource must not be 0.
            if (launchCount % updateInterval == 0) {
                r_2<f.n.b.g.a.a.a> task = appUpdateManager.c();
                task.b(f.n.b.g.a.i.e_2.a, new UpdateCheckListener(this));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps install updates tied to the visible
        // period.
        appUpdateManager.b(installListener);

        r_2<f.n.b.g.a.a.a> task = appUpdateManager.c();
        // Checks update state on every resume, separately from the launch-count check in onCreate.
        task.b(f.n.b.g.a.i.e_2.a, new UpdateResumeListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        appUpdateManager.d(installListener);
    }

    /**
     * Shows the login banner ad when one was configured in onCreate, then expands the login sheet.
     */
    public void showLoginSheet() {
        View loginSheet = findViewById(R.id.login_sheet);
        if (loginBannerAd != null) {
            loginBannerAd.show(this, new LoginBannerListener(this));
        }
        BottomSheetBehavior<View> loginSheetBehavior = BottomSheetBehavior.G(loginSheet);
        loginSheetBehavior.K(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Shows a progress dialog, downloads the clip into a new temporary .mp4 file through the work
     * manager, and hands the progress dialog, the sharing flag and the file to
     * DownloadClipObserver, with this activity as its lifecycle owner.
     */
    public final void downloadClip(Clip clip, boolean sharing) {
        f.s.a.e_2.b style = f.s.a.e_2.b.SPIN_INDETERMINATE;
        f.s.a.e_2 progress = new f.s.a.e_2(this);
        progress.e(style);
        progress.d(getString(R.string.progress_title));
        progress.c(false);
        progress.f();

        File file = TempUtil.createNewFile(this, ".mp4");

        t_2 request = AppHelpers.downloadWork(clip, file, false);
        l_2 manager = l_2.d(this);
        manager.b(request);

        manager.e(request.a).f(this, new DownloadClipObserver(this, progress, sharing, file));
    }

    /**
     * Saves the token under the key that onCreate reads to set loggedIn, then restarts the task so
     * a new MainActivity picks it up. Without the restart, the current screen keeps its logged-out
     * state.
     */
    public final void handleLoginToken(String token) {
        g_2.o("server_token", token);

        Toast.makeText(this, R.string.login_success, Toast.LENGTH_SHORT).show();
        Intent intent = Intent.makeRestartActivityTask(getComponentName());
        startActivity(intent);
    }

    /**
     * Starts a review request against a context that prefers the application context; the
     * resulting task goes to ReviewInfoListener together with the manager that created it.
     */
    public final void requestInAppReview() {
        f.n.b.f.v.d_2.m(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);

        Context applicationContext = getApplicationContext();
        Context context = applicationContext == null ? this : applicationContext;

        f.n.b.g.a.g.a manager = new f.n.b.g.a.g.a(new f.n.b.g.a.g.e_2(context));
        f.n.b.g.a.g.e_2 service = manager.a;
        f.n.b.g.a.g.e_2.c.b(4, "requestInAppReview (%s)", new Object[]{service.b_3});
        n_2 taskSource = new n_2<>();
        service.a.a(new f.n.b.g.a.g.c_2(service, taskSource, taskSource));
        r_2 task = taskSource.a;
        task.b(f.n.b.g.a.i.e_2.a, new ReviewInfoListener(this, manager));
    }

    /**
     * Navigates by route string. The three navigation helpers below differ only in the directions
     * object they pass to the controller from getNavController.
     */
    public void navigateToRoute(String route, Bundle args) {
        RouteDirections request = new RouteDirections(route, args, true, null);
        NavController navigator = getNavController();
        navigator.e(request);
    }

    public void navigateToDestination(int destinationId, Bundle args) {
        DestinationDirections request = new DestinationDirections(destinationId, args, null);
        NavController navigator = getNavController();
        navigator.e(request);
    }

    public void openUserProfile(int userId) {
        UserProfileDirections request = new UserProfileDirections(userId, null);
        NavController navigator = getNavController();
        navigator.e(request);
    }

    /**
     * Looks a user up by username while a progress dialog is shown, and opens the profile by id
     * when the lookup succeeds.
     */
    public void openProfileByUsername(String username) {
        f.s.a.e_2.b style = f.s.a.e_2.b.SPIN_INDETERMINATE;
        final f.s.a.e_2 progress = new f.s.a.e_2(this);
        progress.e(style);
        progress.d(getString(R.string.progress_title));
        progress.c(false);
        progress.f();

        ThreadApi threadApi = MainApplication.container.a(ThreadApi.class);
        Call<Wrappers.Single<User>> call = threadApi.findUser(username);
        call.enqueue(new Callback<Wrappers.Single<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
                // A null response counts as -1, so only a 200 status opens the profile.
                int statusCode = response != null ? response.code() : -1;
                if (statusCode == 200) {
                    User user = response.body().data;
                    openUserProfile(user.id);
                }
                // progress.a() runs on success, on any other status and on failure.
                progress.a();
            }

            @Override
            public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
                progress.a();
            }
        });
    }

    public final NavController getNavController() {
        // nav_host_fragment must be a NavHostFragment that is already attached; otherwise the cast
        // or the call fails.
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).r1();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 60601 carries a Google sign-in result. When no account is returned, the
        // returned status is used, or Status.m when there is none.
        if (requestCode == 60601 && resultCode == RESULT_OK && data != null) {
            Status nullStatus = Status.m;

            // Initialize status and account with the returned values.
            Status status = data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");

            // If the status is not available, then default to a nullStatus.
            f.n.b.e.c.a.e.b result;
            if (account == null) {
                result = new f.n.b.e.c.a.e.b(null, status != null ? status : nullStatus);
            } else {
                result = new f.n.b.e.c.a.e.b(account, Status.k);
            }

            GoogleSignInAccount acct = result.b;
            f.n.b.e.m.i_2 task;
            Status status2 = result.a;
            // Only a status that passes P0() with an account present leads to the account; every
            // other case becomes a failed task.
            if (status2.P0() && acct != null) {
                task = vh.e(acct);
            } else {
                task = vh.d(f.n.b.e.e.i_2.H(status2));
            }

            GoogleSignInAccount account2 = null;
            try {
                // A failed task throws f.n.b.e.e.k.b, which leaves account2 null, so nothing is
                // sent to the server.
                account2 = (GoogleSignInAccount) task.k(f.n.b.e.e.k.b.class);
            } catch (f.n.b.e.e.k.b ignored) {
            }
            if (account2 != null) {
                ThreadApi threadApi = MainApplication.container.a(ThreadApi.class);
                threadApi.loginGoogle(account2.c).enqueue(new GoogleLoginCallback(this));
            }
        }
        else if (requestCode == 60602 && resultCode == RESULT_OK && data != null) {
            // Request code 60602 delivers a ready server token in the "token" extra.
            String token = data.getStringExtra("token");
            handleLoginToken(token);
        }

        // Hand the result to the Facebook callbacks, falling back to the static ones
        com.facebook.internal.d_2.a callback = ((com.facebook.internal.d_2) callbackManager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            Integer key = requestCode;
            com.facebook.internal.d_2.a staticCallback;
            synchronized (com.facebook.internal.d_2.class) {
                staticCallback = com.facebook.internal.d_2.b.get(key);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
        // Called last, after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If the target's package is installed, the intent is pinned to it. Without a target, or when
     * the package is missing (getPackageInfo throws NameNotFoundException), the system chooser
     * titled share_clip_chooser is shown instead.
     */
    public final void startShareIntent(Intent original, SharingTarget target) {
        if (target != null) {
            boolean targetInstalled = true;
            try {
                getPackageManager().getPackageInfo(target.packageName, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
                targetInstalled = false;
            }
            if (targetInstalled) {
                original.setPackage(target.packageName);
            } else {
                original = Intent.createChooser(original, getString(R.string.share_clip_chooser));
            }
        } else {
            original = Intent.createChooser(original, getString(R.string.share_clip_chooser));
        }
        startActivity(original);
    }

    public final void shareFile(Context context, File file, SharingTarget target) {
        String message0 = "Showing sharing options for " + file;
        String authority = context.getPackageName();
        // The FileProvider authority is the package name, so the provider declared in the manifest
        // must use that same authority.
        Uri uri = FileProvider.a(context, authority).b(file);

        ComponentName callingActivity = getComponentName();
        d.j.b.r_2 builder = new d.j.b.r_2(this, callingActivity);
        // Ensures the built intent uses ACTION_SEND before the stream, text and video type are
        // attached.
        if (!Intent.ACTION_SEND.equals(builder.a.getAction())) {
            builder.a.setAction(Intent.ACTION_SEND);
        }
        builder.a.putExtra(Intent.EXTRA_STREAM, uri);
        String shareText = getString(R.string.share_clip_text, context.getPackageName());
        builder.a.putExtra(Intent.EXTRA_TEXT, (CharSequence) shareText);
        builder.a.setType("video/*");

        // The read-URI grant lets the receiving app open the content URI of the shared file.
        startShareIntent(builder.a().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), target);
    }

    /**
     * With sharing_links_enabled, a short dynamic link to the clip is built and shared. Otherwise
     * the clip file is shared: the cached copy if present, or else one downloaded now, optionally
     * watermarked.
     */
    public void shareClip(Clip clip, SharingTarget target) {
        f.s.a.e_2.b style = f.s.a.e_2.b.SPIN_INDETERMINATE;
        boolean longSharingEnabled = getResources().getBoolean(R.bool.sharing_links_enabled);
        if (longSharingEnabled) {
            f.s.a.e_2 progress = new f.s.a.e_2(this);
            progress.e(style);
            progress.d(getString(R.string.progress_title));
            progress.c(false);
            progress.f();

            Bundle fields = new Bundle();
            String shareSubject = getString(R.string.app_name);
            // The description, screenshot URI and share text are stored under the keys sd, si and
            // st and merged into the link parameters below.
            fields.putString("sd", getString(R.string.share_clip_description, shareSubject));
            fields.putParcelable("si", Uri.parse(clip.screenshot));
            String shareText;
            // An empty or null description falls back to share_clip_title formatted with "@" plus
            // the uploader's username.
            if (TextUtils.isEmpty(clip.description)) {
                String subject = "@" + clip.user.username;
                shareText = getString(R.string.share_clip_title, subject);
            } else {
                shareText = clip.description;
            }
            fields.putString("st", shareText);

            String domain = getString(R.string.sharing_links_domain);

            // Build a short dynamic link pointing to the clip
            f.n.d.r.a request = f.n.d.r.b.c().a();
            // Locale.US keeps the clip id in ASCII digits; for example, clip 42 gives the query
            // first=42.
            Uri downloadPage = Uri.parse(String.format(Locale.US, "https://%s/clips?first=%d", domain, clip.id));
            request.c.putParcelable("link", downloadPage);

            String prefix = String.format(Locale.US, "https://%s/", domain);
            if (prefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || prefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                String host = prefix.replace("https://", "");
                request.b.putString("domain", host);
            }
            // The prefix is always the sharing domain with a scheme and a trailing slash.
            request.b.putString("domainUriPrefix", prefix);

            request.c.putAll(fields);
            // Precondition: the request must already carry an apiKey, or IllegalArgumentException
            // is thrown.
            if (request.b.getString("apiKey") == null) {
                throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
            }

            f.n.d.r.e.e_2 links = request.a;
            Bundle parameters = request.b;
            Uri dynamicLink = parameters.getParcelable("dynamicLink");
            // The prefix set above is never empty, so this check cannot throw here.
            if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && dynamicLink == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }

            // The short-link result goes to ShortLinkListener with the progress dialog and target,
            // and this activity is passed as the activity for the listener.
            links.a.d(1, new j_2(parameters)).b(this, new ShortLinkListener(this, progress, target));
        } else {
            File clipDirectory = new File(getFilesDir(), "clips");
            boolean directoryOK = true;
            if (!clipDirectory.exists()) {
                directoryOK = clipDirectory.mkdirs();
                if (!directoryOK) {
                    String message0 = "Could not create directory at " + clipDirectory;
                }
            }

            // Clips are cached as files/clips/<id>.mp4; an existing file is shared at once, with
            // no download.
            File clipFile = new File(clipDirectory, clip.id + ".mp4");
            if (clipFile.exists()) {
                shareFile(this, clipFile, target);
            } else {
                l_2 manager = l_2.d(this);

                boolean asyncSharing = getResources().getBoolean(R.bool.sharing_async_enabled);
                boolean watermarkEnabled = getResources().getBoolean(R.bool.sharing_watermark_enabled);
                d.l0.n_2 request;
                // The download writes tempFile and the watermark step reads it to produce
                // clipFile, so the two requests are chained into one sequence. request holds the
                // watermark step, which is the last step observed below.
                if (watermarkEnabled) {
                    // Download clip
                    File tempFile = TempUtil.createNewFile(this, ".mp4");

                    d.l0.n_2 downloadRequest = AppHelpers.downloadWork(clip, tempFile, asyncSharing);
                    q_2 work = manager.a(downloadRequest);

                    // Watermark clip
                    request = AppHelpers.watermarkWork(clip, tempFile, clipFile, asyncSharing);

                    work.b(request).a();
                } else {
                    // Without a watermark, the clip downloads straight into the cached path.
                    request = AppHelpers.downloadWork(clip, clipFile, asyncSharing);
                    manager.b(request);
                }

                // In async mode only a toast is shown and the user can carry on; otherwise a
                // progress dialog stays until DismissProgressObserver sees the work report.
                if (asyncSharing) {
                    Toast toast = Toast.makeText(this, R.string.message_sharing_async, Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    f.s.a.e_2 progress = new f.s.a.e_2(this);
                    progress.e(style);
                    progress.d(getString(R.string.progress_title));
                    progress.c(false);
                    progress.f();

                    manager.e(request.a).f(this, new DismissProgressObserver(progress));
                }

                // In both modes ShareClipObserver watches the last request and gets the cached
                // file and the target.
                manager.e(request.a).f(this, new ShareClipObserver(this, clipFile, target));
            }
        }
    }

    public void navigateUp() {
        getNavController().f();
    }

    public void openClip(int clipId, Bundle params) {
        getNavController().e(new app.ClipDestination(clipId, params));
    }

    /** Opens the clips sung to a song, under its title. */
    public void showSong(String title, Bundle params) {
        navigateToRoute(title, params);
    }

    /**
     * Holds the views of one item_gift_to_send row: image, name, price, the minus and plus
     * buttons, and the count.
     */
    public static class GiftViewHolder extends RecyclerView.a0 {
        public SimpleDraweeView thumbnail;
        public TextView nameView;
        public TextView priceView;
        public Button minusButton;
        public TextView countView;
        public Button plusButton;

        public GiftViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
            priceView = view.findViewById(R.id.price);
            minusButton = view.findViewById(R.id.minus);
            countView = view.findViewById(R.id.count);
            plusButton = view.findViewById(R.id.plus);
        }
    }

    /**
     * A paged adapter whose diff callback compares items through GiftIdFunction; each row reads
     * and changes the counts in the activity's view model.
     */
    public class GiftAdapter extends d.y.k_2 {
        public final MainActivity this$0 = MainActivity.this;

        public GiftAdapter() {
            super(new SimpleItemCallback<>(GiftIdFunction.INSTANCE));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.a0 holder, int position) {
            GiftViewHolder viewHolder = (GiftViewHolder) holder;
            Item item = (Item) c.a(position);
            viewHolder.thumbnail.setImageURI(item.image);
            viewHolder.nameView.setText(item.name);
            viewHolder.priceView.setText("@ " + item.price);

            // Listeners are set again on every bind so a recycled holder acts on the item it now
            // shows.
            viewHolder.plusButton.setOnClickListener(new GiftPlusClickListener(this, item, viewHolder));
            viewHolder.minusButton.setOnClickListener(new GiftMinusClickListener(this, item, viewHolder));

            // Passing 0 reads the stored tally without touching the total, so a rebound row shows
            // the count kept in the view model.
            int amount = addGiftCount(MainActivity.this, item, 0);
            viewHolder.countView.setText(amount+"");
        }

        @Override
        public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_gift_to_send,
                    parent, false);
            return new GiftViewHolder(itemView);
        }
    }

    /**
     * Obtained through ViewModelProvider in onCreate, so the gift list, counts and total are
     * shared with that provider's scope instead of the activity's fields.
     */
    public static class GiftViewModel extends ViewModel {
        public final GiftDataSourceFactory giftDataSourceFactory;
        public boolean loggedIn;
        public final LiveData<d.y.j_2<Item>> giftPagedList;
        public final LiveData<LoadState> itemDetails;

        public final MutableLiveData<String> searchQuery;
        public final MutableLiveData<Integer> totalAmount;

        /**
         * Per-item tallies keyed by item id; addGiftCount is the only code shown that writes to
         * it.
         */
        public final Map<Integer, Integer> giftCounts;

        public boolean isEnabled;
        public boolean isRefreshing;

        public GiftViewModel() {
            searchQuery = new MutableLiveData<>();
            // Starts at 0 so the first addGiftCount reads a number rather than null.
            totalAmount = new MutableLiveData<>(0);
            giftCounts = new HashMap<>();

            Executor networkExecutor = ArchTaskExecutor.getIOThreadExecutor();
            d.y.j_2.b config = new d.y.j_2.b(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            giftDataSourceFactory = new GiftDataSourceFactory();
            // itemDetails is derived from the factory's source through ValueFieldMapper and drives
            // the gift sheet's loading view.
            itemDetails = d.j.b.f_2.q0(giftDataSourceFactory.source, ValueFieldMapper.INSTANCE);
            Executor mainThreadExecutor = ArchTaskExecutor.getMainThreadExecutor();
            // The paged list is built from the same factory, using the I/O executor and the
            // main-thread executor.
            giftPagedList = new d.y.g_2(networkExecutor, null, giftDataSourceFactory, config, mainThreadExecutor, networkExecutor).b;
        }
    }
}
