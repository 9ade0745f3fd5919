/*
 * Tests the login sheet's Google, Facebook and phone sign-ins and its terms links, with the app
 * running under Robolectric against the server that ServerTest holds. The three sign-in tests
 * share signIn, which opens the sheet and taps a provider button. It drives the activity that
 * button starts, hands that activity's result back to MainActivity and checks that the app
 * restarts logged in. loggedInAs then maps the resulting server_token through the server's tokens
 * and users to a username. The last test sets an ads_config entry before launching, then checks
 * the banner and the first terms link.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.Consumer;

import f.s.a.g_2;

import id.karaoke.singing.activities.MainActivity;

import otp.OtpLoginActivity;

import server.BackendServer;

/**
 * Job 4: the login sheet and its three sign-ins; job 7: its terms links open in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    /** Taps the sheet's button, completes the stand-in sign-in and hands its result back. */
    private <A extends Activity> void signIn(int button, Class<A> signInClass, Consumer<A> fillIn) {
        MainActivity activity = launchMain();
        activity.showLoginSheet();
        activity.findViewById(button).performClick();
        // The button must start exactly signInClass for a result. The same started intent is used
        // both to build that activity and as the request that receiveResult later answers.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(signInClass.getName(), started.intent.getComponent().getClassName());
        // Building from started.intent gives the sign-in activity the same extras MainActivity
        // sent with the request.
        A signIn = Robolectric.buildActivity(signInClass, started.intent).setup().get();
        fillIn.accept(signIn);
        // The sign-in activity's result code and intent are read only after it is finishing, so
        // that the values handed back are final.
        await(signIn::isFinishing);
        shadowOf(activity).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        // A non-null server_token from g_2.g is the condition that marks the login as done. The
        // restart checks come only after it.
        await(() -> g_2.g("server_token", null) != null);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // FLAG_ACTIVITY_CLEAR_TASK on the next started intent shows that MainActivity was
        // relaunched as a fresh task rather than stacked on the old screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A brand-new MainActivity is built so the check covers a fresh instance, not only the one
        // that performed the sign-in.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().viewModel.loggedIn);
    }

    private String loggedInAs() {
        // If the token is not in server.tokens, get returns null and unboxing it to long throws a
        // NullPointerException, which fails the test.
        long userId = server.tokens.get(g_2.g("server_token", null));
        return BackendServer.byId(server.users, userId).get("username").asText();
    }

    @Test
    public void googleSignInLogsInWithTheServersToken() {
        signIn(R.id.google, SignInHubActivity.class, hub -> {
            hub.email.setText("alice@example.com");
            hub.button.performClick();
        });
        assertEquals("alice", loggedInAs());
    }

    @Test
    public void facebookLoginLogsInWithTheServersToken() {
        signIn(R.id.facebook, FacebookActivity.class, facebook -> {
            facebook.email.setText("new.singer@example.com");
            facebook.button.performClick();
        });
        assertEquals("new.singer", loggedInAs());
    }

    @Test
    public void phoneLoginLogsInWithTheServersToken() {
        signIn(R.id.otp, OtpLoginActivity.class, otp -> {
            otp.phone.setText("+628123456789");
            otp.button.performClick();
        });
        // The phone number is expected to resolve to the existing user citra rather than to a
        // newly made account.
        assertEquals("citra", loggedInAs());
    }

    @Test
    public void sheetShowsItsBannerAndTermsLinkOpensInTheWebView() {
        // This single ads_config entry, with location login and type banner, is what should give
        // the sheet's banner layout its one child.
        g_2.o("ads_config", "[{\"location\":\"login\",\"type\":\"banner\",\"network\":\"admob\",\"unit\":\"u\"}]");
        MainActivity activity = launchMain();
        activity.showLoginSheet();
        View sheet = activity.findViewById(R.id.login_sheet);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        await(() -> ((LinearLayout) sheet.findViewById(R.id.banner)).getChildCount() == 1);

        TextView terms = sheet.findViewById(R.id.terms);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected in the terms text. The first one is the one
        // asserted to open the privacy-policy link.
        assertEquals(2, links.length);
        links[0].onClick(terms);
        // The web view is started from the application rather than from the activity, so the
        // intent is read from the application's shadow.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The builder extra is cast to f.z.b.a and its m field is compared with the
        // link_privacy_policy string.
        assertEquals(activity.getString(R.string.link_privacy_policy), ((f.z.b.a) web.getSerializableExtra("builder")).m);
    }
}
