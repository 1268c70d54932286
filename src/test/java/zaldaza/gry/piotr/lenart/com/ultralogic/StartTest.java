/*
 * Launches the app the way the launcher would and checks that it lands on Settings showing 4 slots
 * with repeats off. It also checks that the shared generator is set, which the Application's
 * onCreate does before any activity runs.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static zaldaza.gry.piotr.lenart.com.ultralogic.ViewChecks.background;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.GameRandom;

/**
 * Starts the app as Android does: the launch intent that the package manager gives for the
 * package, with the manifest's Application class already run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void launcherOpensSettingsWithCurrentSettings() throws Exception
    {
        Application application = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest through the package manager rather than
        // named in the test, so a change to the manifest's launcher shows up here.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(Settings.class, activity.getClass());
        assertEquals("4", ((TextView) activity.findViewById(R.id.countNumber)).getText().toString());
        assertEquals(R.drawable.check_box_off, background(activity.findViewById(R.id.CheckBox)));
        assertNotNull(GameRandom.random);
    }
}
