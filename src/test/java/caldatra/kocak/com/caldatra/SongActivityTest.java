/*
 * Drives SongActivity through Robolectric: the layout and banner, sound playback and shaking on
 * clicks, the interstitial schedule, the about and exit dialogs, and the banner helper. Each test
 * builds a fresh activity in setUp and calls idle() after any step whose result is posted to the
 * main looper. Without that call, the dialogs, the ads and the closing would not yet have happened
 * when checked. The activity's fields educ and ClickCounter are read directly to see its state.
 */
package caldatra.kocak.com.caldatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {

    private SongActivity activity;

    @Before
    public void setUp() {
        // The ad tasks run at once, so their work on the UI thread waits only for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric's media player shadow needs media info for each data source before it can
        // prepare it. Each sound here lasts 1000 ms and prepares with no delay. Only bird and dog
        // are registered; other sounds are never started in these tests.
        for (int raw : new int[] {R.raw.bird, R.raw.dog})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://caldatra.kocak.com.caldatra/" + raw),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(SongActivity.class).setup().get();
        // Runs what setup posted, such as the banner's ad work, so every test starts from a
        // settled screen.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenShowsEveryAnimalWithItsPictureAndTheBanner() {
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.btnBird).getParent();
        // All animal buttons share one parent, so counting its children counts the animals: 22
        // expected.
        assertEquals(22, buttons.getChildCount());
        for (int i = 0; i < buttons.getChildCount(); i++)
            assertTrue(buttons.getChildAt(i).getBackground() instanceof BitmapDrawable);
        ViewGroup banner = activity.findViewById(R.id.Banner_Layout);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void clickPlaysItsSoundAndShakesUntilTheNextClickStopsIt() {
        View bird = activity.findViewById(R.id.btnBird);
        bird.performClick();
        // educ holds the educator of the most recent click, so it must be read before the next
        // click replaces it.
        Animal first = (Animal) activity.educ;
        ShadowMediaPlayer birdPlayer = shadowOf(first.player);
        assertEquals(R.raw.bird, birdPlayer.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, birdPlayer.getState());
        assertNotNull(bird.getAnimation());

        // The shake runs again while the sound plays.
        bird.clearAnimation();
        // Calls the animation listener as the shake's end would; while the sound still plays it
        // restarts the same animation.
        first.onAnimationEnd(first.anim);
        assertSame(first.anim, bird.getAnimation());

        activity.findViewById(R.id.btnDog).performClick();
        // The dog click ends the bird's player before starting its own.
        assertEquals(ShadowMediaPlayer.State.END, birdPlayer.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.educ.player).getState());
        bird.clearAnimation();
        first.onAnimationEnd(first.anim);
        // Once the bird's player has ended, the end of its shake no longer restarts it.
        assertNull(bird.getAnimation());
    }

    @Test
    public void viewWithNoSoundPlaysNothingButCounts() {
        // A view with no id has no sound: no player is made and nothing shakes, yet the click
        // still counts.
        View other = new View(activity);
        activity.imgBtnAnimalClick(other);
        assertNull(activity.educ.player);
        assertNull(other.getAnimation());
        assertEquals(1, activity.ClickCounter);
    }

    @Test
    public void interstitialComesOnClicksTwoAndEight() {
        // shownAfter[n] is the number of dialogs expected after click n+1. Index 1 (click 2) gives
        // the first, and index 7 (click 8) gives the second.
        int[] shownAfter = {0, 1, 1, 1, 1, 1, 1, 2};
        for (int n = 0; n < shownAfter.length; n++) {
            activity.findViewById(R.id.btnCat).performClick();
            // InterstitialAd.loadAd answers onAdLoaded through the main looper, so idling lets
            // that callback run before dialogs are counted.
            idle();
            assertEquals("after click " + (n + 1), shownAfter[n], ShadowDialog.getShownDialogs().size());
        }
        // Nothing presses Close, so the dialog from click 8 is still up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutShowsTheAppsName() {
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Animal Sounds", ((TextView) about.findViewById(R.id.alertTitle)).getText().toString());
        // The message only has to begin with the name and version; any text after that is not
        // checked.
        assertTrue(((TextView) about.findViewById(android.R.id.message)).getText().toString().startsWith("Animal Sounds V1.1"));
        ((AlertDialog) about).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(about.isShowing());
    }

    @Test
    public void backAsksFirstAndYesStopsTheSoundAndLeaves() {
        activity.findViewById(R.id.btnBird).performClick();
        ShadowMediaPlayer player = shadowOf(activity.educ.player);

        // Back only asks; pressing the negative button must leave the activity running.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.action_exit);
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to leave?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        // The exit menu item opens the same question, and yes both ends the bird's player and
        // finishes the activity.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slaytAdsAddsAFullBannerToTheGivenLayout() {
        LinearLayout layout = new LinearLayout(activity);
        new SlaytAds(activity, layout);
        idle();
        // AdView.loadAd sets "Ad " plus the size's toString, and FULL_BANNER gives 468x60. idle()
        // lets the ad work reach the layout first.
        assertEquals("Ad 468x60", ((AdView) layout.getChildAt(0)).getText().toString());
    }
}
