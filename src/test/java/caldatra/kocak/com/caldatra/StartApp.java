/*
 * Runs the app's real start path in Robolectric and prints what the user would first see. It
 * resolves the launcher Intent from the package manager, builds that activity, then builds
 * whatever activity it started, handing each its Intent.
 */
package caldatra.kocak.com.caldatra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in Robolectric, run by name (see README): launches MainActivity as the launcher
 * does, follows the Intent that it starts, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("caldatra.kocak.com.caldatra");
        // The class comes from the Intent, not a hard-coded name, so it follows whatever the
        // manifest declares as launcher.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();

        ViewGroup banner = screen.findViewById(R.id.Banner_Layout);
        // Waits for the banner's ad view. It sleeps 10 ms and drains the main looper each time, up
        // to 500 tries (about 5 seconds), then goes on even if the banner is still empty.
        for (int i = 0; i < 500 && banner.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        ViewGroup buttons = (ViewGroup) screen.findViewById(R.id.btnBird).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++)
            System.out.println("Button: " + ((TextView) buttons.getChildAt(i)).getText());
        for (int i = 0; i < banner.getChildCount(); i++)
            System.out.println("Banner_Layout: " + banner.getChildAt(i).getClass().getSimpleName()
                    + " " + ((TextView) banner.getChildAt(i)).getText());
    }
}
