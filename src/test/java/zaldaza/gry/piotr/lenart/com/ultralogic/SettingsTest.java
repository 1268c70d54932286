/*
 * Tests the Settings screen through Robolectric, starting from 4 slots with no repeats. It covers
 * the repeat box, the arrows that step the slot count, and the three ways to leave the screen: the
 * return button, the back key and play. Each of them writes the chosen values into GameData.sets.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zaldaza.gry.piotr.lenart.com.ultralogic.ViewChecks.background;
import static zaldaza.gry.piotr.lenart.com.ultralogic.ViewChecks.touch;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.GameData;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    private Settings settings;

    @Before
    public void openSettings()
    {
        GameData.Set(false, 4);
        // Robolectric's media player stand-in knows a sound only once it is told of it.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.click2),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // Built only after the sound is registered, so the screen's media player can prepare the
        // click.
        settings = Robolectric.buildActivity(Settings.class).setup().get();
    }

    @Test
    public void tapFlipsRepeatingBoxAndPressShowsHover()
    {
        View layout = settings.findViewById(R.id.CheckBoxLayout);
        View box = settings.findViewById(R.id.CheckBox);

        // A press shows the hover background and a release clears it to transparent. The box flips
        // to on only after the main looper runs the posted change. A plain click flips it back.
        touch(layout, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.hover_box, background(layout));
        touch(layout, MotionEvent.ACTION_UP);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) layout.getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.check_box_on, background(box));

        layout.performClick();
        assertEquals(R.drawable.check_box_off, background(box));
    }

    @Test
    public void arrowsStepTheCountBetweenMinimumAndMaximum()
    {
        View left = settings.findViewById(R.id.leftArrow);
        View right = settings.findViewById(R.id.rightArrow);
        TextView count = settings.findViewById(R.id.countNumber);

        // From 4, three left taps give 3, 2, and then 2 again, so 2 is the floor. From 2, six of
        // the seven right taps reach 8 and the seventh is ignored, so 8 is the ceiling.
        for (int i = 0; i < 3; i++)
            left.performClick();
        assertEquals("2", count.getText().toString());
        for (int i = 0; i < 7; i++)
            right.performClick();
        assertEquals("8", count.getText().toString());

        // Both arrows show the hover background while pressed.
        touch(left, MotionEvent.ACTION_DOWN);
        touch(right, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.hover_box, background(left));
        assertEquals(R.drawable.hover_box, background(right));
    }

    @Test
    public void returnButtonAndBackSaveAndClose()
    {
        settings.findViewById(R.id.CheckBoxLayout).performClick();
        settings.findViewById(R.id.rightArrow).performClick();
        settings.findViewById(R.id.ret).performClick();
        assertTrue(GameData.sets.IsRepeating());
        assertEquals(5, GameData.sets.CountSlots());
        assertTrue(settings.isFinishing());

        // A new screen opens with the values just saved: repeats on, 5 slots. One left tap gives
        // 4, and a full back key press saves that as well, leaving repeats on.
        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        again.findViewById(R.id.leftArrow).performClick();
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(GameData.sets.IsRepeating());
        assertEquals(4, GameData.sets.CountSlots());
        assertTrue(again.isFinishing());
    }

    @Test
    public void playSavesThenOpensGameAfter20Milliseconds()
    {
        ShadowActivity shadow = shadowOf(settings);
        settings.findViewById(R.id.rightArrow).performClick();
        // Play saves at once, before the Game screen is opened.
        settings.findViewById(R.id.play).performClick();
        assertEquals(5, GameData.sets.CountSlots());

        // The Game screen starts only after 20 ms of looper time, and Settings stays open beneath
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Game.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(settings.isFinishing());
    }
}
