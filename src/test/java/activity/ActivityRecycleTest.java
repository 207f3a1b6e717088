/*
 * Robolectric tests of ActivityRecycle: the four rows it shows and their order, the name a "nome"
 * extra puts in textNomeCanal, and that a tap and a long press on a row arrive with that row's
 * position.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvalio.tvabertabrasiltvonline.R;
import com.welvalio.tvabertabrasiltvonline.Screens;

import listener.RecyclerItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityRecycleTest {

    /**
     * Builds one event 5 px inside the row's top-left corner, in the list's coordinates as
     * findChildViewUnder expects, and dispatches it to the list so its item touch listeners see
     * it.
     */
    private static void touch(RecyclerView list, int action, View row) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getX() + 5, row.getY() + 5, 0));
    }

    @Test
    public void showsTheFourChannelsInOrder() {
        ActivityRecycle screen = Robolectric.buildActivity(ActivityRecycle.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.Recycler_ch);
        List<String> shown = new ArrayList<>();
        // Reads the laid-out children, so this needs all four rows to fit on the Robolectric
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("sbt", "globo", "record", "band"), shown);
    }

    @Test
    public void anIntentWithExtrasShowsTheChannelItCarries() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRecycle.class).putExtra("nome", "band");
        ActivityRecycle screen = Robolectric.buildActivity(ActivityRecycle.class, intent).setup().get();
        assertEquals("band", ((TextView) screen.findViewById(R.id.textNomeCanal)).getText().toString());
    }

    @Test
    public void aTapReachesOnItemClickWithTheRowsPosition() {
        ActivityRecycle screen = Robolectric.buildActivity(ActivityRecycle.class).setup().get();
        final List<Integer> read = new ArrayList<>();
        // Replaces Channel with a copy that records each index read through get; the assertion
        // then expects the tap to read index 2 and nothing else. Channel must stay a public,
        // non-final list for this swap.
        screen.Channel = new ArrayList<String>(screen.Channel) {
            @Override
            public String get(int index) {
                read.add(index);
                return super.get(index);
            }
        };
        RecyclerView list = screen.findViewById(R.id.Recycler_ch);
        // A down and an up with no wait between them make a single tap on the third row.
        touch(list, MotionEvent.ACTION_DOWN, list.getChildAt(2));
        touch(list, MotionEvent.ACTION_UP, list.getChildAt(2));
        assertEquals(Arrays.asList(2), read);
    }

    @Test
    public void aLongPressReachesOnLongItemClickWithTheRowsPosition() {
        ActivityRecycle screen = Robolectric.buildActivity(ActivityRecycle.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.Recycler_ch);
        final List<Integer> pressed = new ArrayList<>();
        // Registers a listener of the test's own so the long-pressed position can be recorded.
        list.addOnItemTouchListener(new RecyclerItemClickListener(screen, list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onLongItemClick(View view, int position) {
                pressed.add(position);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        }));
        touch(list, MotionEvent.ACTION_DOWN, list.getChildAt(1));
        // Runs the main looper past the long-press timeout so the detector's delayed long press
        // fires; no up is sent, so the press is still held.
        Screens.idle(ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(Arrays.asList(1), pressed);
    }
}
