/*
 * Robolectric tests of the login screen's lookups, run against a stub API server that is started
 * before each test and stopped after it. One test looks up team domains, the other work emails.
 * Actions go through click, which performs the click and then runs the main looper. Results are
 * read from the activity AppRunner.next hands back, from default preferences and the PBSignInData
 * singleton, or from the texts inside dialog fragments that dialogTexts gathers.
 */
package com.bravimex.bravimex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.AppRunner;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.PBSignInData;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity;
import com.bravimex.bravimex.ui.login.teams.PBTeamsListFragment;
import com.bravimex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.stop(server);
    }

    /** The texts shown in the activity's dialogs (snackbars, choosers). */
    public static List<String> dialogTexts(FragmentActivity activity) {
        // Only dialog fragments whose dialog exists are searched, so a fragment added but not yet
        // showing adds nothing. Texts from several dialogs are appended in fragment-manager order,
        // and duplicates are kept; the frequency check in the email test counts on that.
        List<String> texts = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /**
     * Depth-first walk. A TextView adds its text, and since EditText and Button extend TextView
     * their texts are added too. Any children are then visited in order.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks a view, then lets the main looper run (ButterKnife takes one click per frame). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the tasks already due on the main looper, so work posted by the click has
        // run by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTeamDomainIsLookedUpAndAKnownOneLeadsToItsBrandedSignIn() {
        PBLoginActivity login = AppRunner.launch(PBLoginActivity.class, null);
        click(login, R.id.pb_login_switch_email_team);
        EditText domain = login.findViewById(R.id.pb_login_team_name_input);

        domain.setText("initech.teamhub.example");
        click(login, R.id.pb_login_navigation_btn);
        // The first domain is expected to be unknown to the stub server, which shows as the
        // team-domain error text inside a dialog.
        AppRunner.waitUntil(() -> dialogTexts(login).contains(login.getString(R.string.pb_auth_team_domain_error)));

        domain.setText("globex.teamhub.example");
        click(login, R.id.pb_login_navigation_btn);
        // The second domain should open the branded sign-in. The asserts then check the tint saved
        // in default preferences, the company id on the sign-in singleton, and that the SAML
        // button is visible.
        Activity branded = AppRunner.next();

        assertEquals(PBBrandedSignInActivity.class, branded.getClass());
        assertEquals("#2E7D32", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("branding_tint_color", null));
        assertEquals(2, PBSignInData.getInstance().getCompanyId());
        assertTrue(branded.findViewById(R.id.branded_sign_in_saml).isShown());
    }

    @Test
    public void anEmailWithOneTeamGoesStraightOnAndOneWithSeveralShowsTheChooser() {
        PBLoginActivity login = AppRunner.launch(PBLoginActivity.class, null);
        EditText email = login.findViewById(R.id.pb_login_email_input);

        email.setText("nobody@acme.test");
        click(login, R.id.pb_login_navigation_btn);
        // After the error shows, the looper is run once more and the error must appear exactly
        // once. A second, identical dialog raised by the same click would fail the count.
        AppRunner.waitUntil(() -> dialogTexts(login).contains(login.getString(R.string.pb_auth_work_email_error)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(dialogTexts(login), login.getString(R.string.pb_auth_work_email_error)));

        // An email with a single team skips the chooser: the branded sign-in opens directly, and
        // the entered email is kept on the sign-in singleton.
        email.setText("ben@acme.test");
        click(login, R.id.pb_login_navigation_btn);
        assertEquals(PBBrandedSignInActivity.class, AppRunner.next().getClass());
        assertEquals("ben@acme.test", PBSignInData.getInstance().getEmailAddress());

        email.setText("ana@acme.test");
        click(login, R.id.pb_login_navigation_btn);
        // An email with several teams shows the chooser. Its rows are read through the dialog's
        // views, so the wait ends once both team names are on screen.
        AppRunner.waitUntil(() -> dialogTexts(login).containsAll(Arrays.asList("Acme", "Globex")));
        // The last PBTeamsListFragment in manager order is kept. If none is found, chooser stays
        // null and the lookup below throws.
        PBTeamsListFragment chooser = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PBTeamsListFragment) {
                chooser = (PBTeamsListFragment) f;
            }
        }
        RecyclerView list = chooser.getDialog().findViewById(R.id.pb_login_teams_list);
        // The row at adapter position 1 must lead to company id 2, the same id the second domain
        // gave in the other test.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity branded = AppRunner.next();

        assertEquals(PBBrandedSignInActivity.class, branded.getClass());
        assertEquals(2, PBSignInData.getInstance().getCompanyId());
    }
}
