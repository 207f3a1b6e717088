/*
 * Robolectric tests that each menu button starts the screen it names, found by the text it shows:
 * assertOpens taps through Screens.tap and compares the started intent's class name with the
 * expected one.
 */
package com.welvalio.tvabertabrasiltvonline;

import static com.welvalio.tvabertabrasiltvonline.Screens.idle;
import static com.welvalio.tvabertabrasiltvonline.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import activity.ActivityChVip;
import activity.ActivityEscolha01;
import activity.ActivityLoginVip;
import activity.ActivityPage2;
import activity.ActivityRecycle;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * The text doubles as the failure message, so a broken entry names its button.
     */
    private static void assertOpens(Activity screen, String text, Class<?> expected) {
        assertEquals(text, expected.getName(), tap(screen, text).getComponent().getClassName());
    }

    @Test
    public void openingReachesTheGuideOnceItsCountdownHasRun() {
        Abertura abertura = Robolectric.buildActivity(Abertura.class).setup().get();
        // The opening starts ActivityGuiaTv between 1.9 s and 2.1 s: nothing by 1900 ms, the guide
        // by 2100 ms.
        idle(1900);
        assertNull(shadowOf(abertura).getNextStartedActivity());
        idle(200);
        assertEquals(ActivityGuiaTv.class.getName(),
                shadowOf(abertura).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideOpensTheHomeScreen() {
        assertOpens(Robolectric.buildActivity(ActivityGuiaTv.class).setup().get(), "Início", MainActivity.class);
    }

    @Test
    public void homeOpensEveryScreenThatNothingElseStarts() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // texts and screens are parallel arrays; an entry added to one needs its match at the same
        // index in the other.
        String[] texts = {"SBT", "TV", "Gospel", "Cam", "Impd", "Bobosp", "Cinemax", "HBO", "Escolha",
                "Página 2", "VIP", "Canais"};
        Class<?>[] screens = {Activity01.class, Activity05.class, Activity06.class, Activity07.class,
                Activity08.class, Activity45.class, Activity46.class, Activity47.class, ActivityEscolha01.class,
                ActivityPage2.class, ActivityLoginVip.class, ActivityRecycle.class};
        for (int i = 0; i < texts.length; i++) {
            assertOpens(home, texts[i], screens[i]);
        }
    }

    @Test
    public void pageTwoOpensItsChannelsTheSearchAndTheTutorial() throws Exception {
        ActivityPage2 page = Robolectric.buildActivity(ActivityPage2.class).setup().get();
        // Reflection builds Activity28 to Activity40 from the number, so each button text canalN
        // must open ActivityN, Activity39 included.
        for (int n = 28; n <= 40; n++) {
            assertOpens(page, "canal" + n, Class.forName("com.welvalio.tvabertabrasiltvonline.Activity" + n));
        }
        assertOpens(page, "Canais VIP", ActivityChVip.class);
        // Tutorial fires an ACTION_VIEW intent for its link instead of a screen of the app.
        Intent tutorial = tap(page, "Tutorial");
        assertEquals(Intent.ACTION_VIEW, tutorial.getAction());
        assertEquals("https://videos.example/tutorial", tutorial.getDataString());
    }

    @Test
    public void choiceOpensItsThreeChannels() {
        ActivityEscolha01 choice = Robolectric.buildActivity(ActivityEscolha01.class).setup().get();
        // Rec opens Activity09 while Rec 02 opens Activity009, the class Activity09 extends.
        assertOpens(choice, "Rec", Activity09.class);
        assertOpens(choice, "canal50", Activity50.class);
        assertOpens(choice, "Rec 02", Activity009.class);
    }
}
