/*
 * Drives OnboardingActivity through its four pages and the text fields that save intentions to
 * prefs when Done is pressed. It also covers swiping past the last page to reach home, surviving
 * recreation, the prefs key chosen for a field, and taps on the step strip. JUnit builds a new
 * test instance for each test, and these field initialisers with it, so each test gets a fresh
 * activity.
 */
package com.elrimex.sainte_rita_de_cascia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    private ViewPager2 pager = activity.findViewById(R.id.viewPager);

    private void moveTo(int page) {
        pager.setCurrentItem(page);
        // Two seconds of main-looper time let the page change settle before the page's views are
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private EditText field() {
        // pager.findViewById returns the first edtxt1 under the pager, which the tests use as the
        // field of the page just moved to.
        return pager.findViewById(R.id.edtxt1);
    }

    @Test
    public void fourPagesKeepTheIntentionAndLeavingTheLastOpensHome() {
        assertEquals(4, pager.getAdapter().getItemCount());
        moveTo(1);
        field().setText("Peace at home");
        field().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Peace at home", Constants.getPrefsByKey(activity, "intention1"));

        moveTo(3);
        long now = SystemClock.uptimeMillis();
        // A leftward drag from x 300 to 0 in 50 px steps over 300 ms tries to go past the last
        // page. That must start MainActivity, set ONBOARDING_DONE and finish the activity.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int x = 250; x > 0; x -= 50) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 0, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Constants.getBoolPrefsByKey(activity, Constants.ONBOARDING_DONE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageSurvivesRotation() {
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        controller.get().<ViewPager2>findViewById(R.id.viewPager).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(controller.get().findViewById(R.id.edtxt1));
    }

    @Test
    public void keysFallBackByScreenAndEmptyTextKeepsTheSavedValue() {
        EditText untagged = new EditText(RuntimeEnvironment.getApplication());
        // With no tag, the key comes from the screen: intention1 for screen 2 and gratitude1 for
        // screen 3. Once a tag is set, it is used instead.
        assertEquals("intention1", Constants.getKeyByTag(untagged, Constants.ONBOARDING_SCREEN_2));
        assertEquals("gratitude1", Constants.getKeyByTag(untagged, Constants.ONBOARDING_SCREEN_3));
        untagged.setTag("own_key");
        assertEquals("own_key", Constants.getKeyByTag(untagged, Constants.ONBOARDING_SCREEN_2));

        moveTo(2);
        field().setText("My family");
        field().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Pressing Done on empty text must not overwrite the value saved just before.
        field().setText("");
        field().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("My family", Constants.getPrefsByKey(activity, "gratitude1"));
    }

    @Test
    public void tapOnTheStripMovesThePager() {
        StepPagerStrip strip = activity.findViewById(R.id.strip);
        // With 4 pages, a tap at 0.6 of the strip's width gives (int)(0.6 × 4) = 2.
        float x = strip.getWidth() * 0.6f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }
}
