/*
 * Robolectric tests of the VIP path: ActivityLoginVip's field checks and toasts, the VIP area
 * opening ActivityChVip, and the channel search loading a player page and hiding its controls
 * until Back.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SearchView;

import com.welvalio.tvabertabrasiltvonline.R;
import com.welvalio.tvabertabrasiltvonline.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Fills both fields, clicks Entrar and returns the latest toast, which is still an earlier one
     * if this click showed none.
     */
    private static String login(ActivityLoginVip screen, String name, String password) {
        ((EditText) screen.findViewById(R.id.editLoginEmail)).setText(name);
        ((EditText) screen.findViewById(R.id.editLoginSenha)).setText(password);
        screen.findViewById(R.id.buttonEntrar).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginTellsEachMissingOrWrongFieldAndOpensTheVipAreaForItsPair() {
        ActivityLoginVip screen = Robolectric.buildActivity(ActivityLoginVip.class).setup().get();
        // Each check is tried with the other field filled; case counts, so TVBR1 is refused.
        assertEquals("Preencha o nome!", login(screen, "", "tvbr1"));
        assertEquals("Preencha a senha!", login(screen, "tvbr1", ""));
        assertEquals("Dados incorretos", login(screen, "tvbr2", "tvbr1"));
        assertEquals("Dados incorretos", login(screen, "tvbr1", "TVBR1"));
        // No refused attempt started a screen or closed this one.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        login(screen, "tvbr1", "tvbr1");
        // Only the exact pair opens Activity_tv02, and the login screen finishes so Back does not
        // return to it.
        assertEquals(Activity_tv02.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void vipAreaOpensTheChannelSearch() {
        Activity_tv02 area = Robolectric.buildActivity(Activity_tv02.class).setup().get();
        assertEquals(ActivityChVip.class.getName(), Screens.tap(area, "Buscar canal").getComponent().getClassName());
    }

    @Test
    public void searchLoadsTheNamedChannelAndBackBringsTheSearchBack() {
        ActivityChVip screen = Robolectric.buildActivity(ActivityChVip.class).setup().get();
        SearchView search = screen.findViewById(R.id.pesquisa03);
        int[] controls = {R.id.pesquisa03, R.id.button8, R.id.button9, R.id.Buttomlista};
        search.setQuery("globo", true);
        // The query is appended to a fixed player address as its canal parameter.
        assertEquals("https://stream-signal.example/player3/ch.php?canal=globo",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        for (int id : controls) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        // Back while the player shows restores all four controls instead of closing the screen.
        screen.onBackPressed();
        for (int id : controls) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
        assertFalse(screen.isFinishing());
    }
}
