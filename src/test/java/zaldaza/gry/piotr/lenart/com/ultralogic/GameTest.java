/*
 * Drives the Game screen through Robolectric with the code fixed at 0,1,2,3,4. Each test reads the
 * rows of views that the screen builds: the colour swatches at the top, the guess rows on the
 * left, and on the right the tip rows followed by the check button. Swatches and cells are tapped
 * with performClick, so each test walks the same path as a player: pick a colour, paint the cells
 * of the newest row, press check.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zaldaza.gry.piotr.lenart.com.ultralogic.ViewChecks.background;
import static zaldaza.gry.piotr.lenart.com.ultralogic.ViewChecks.touch;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.FixedRandom;
import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.GameData;
import zaldaza.gry.piotr.lenart.com.ultralogic.GameData.GameRandom;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
    private Game game;
    private LinearLayout topPanel;
    private LinearLayout leftContent;
    private LinearLayout rightContent;

    @Before
    public void openGame()
    {
        // The code is 0,1,2,3,4.
        GameRandom.random = new FixedRandom(0);
        GameData.Set(false, 5);
        // setup() runs the activity through its start-up lifecycle, so the board is built before
        // the views are looked up.
        game = Robolectric.buildActivity(Game.class).setup().get();
        topPanel = game.findViewById(R.id.topPanel);
        leftContent = game.findViewById(R.id.leftContent);
        rightContent = game.findViewById(R.id.rightContent);
    }

    /**
     * The fill colour of each cell of a row; null for a cell left empty.
     */
    private static List<Integer> colours(View row)
    {
        // A cell holds one coloured child once it is filled. A cell with no child gives null,
        // which is how an empty tip row shows up.
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++)
        {
            ViewGroup cell = (ViewGroup) ((ViewGroup) row).getChildAt(i);
            colours.add(cell.getChildCount() == 0 ? null : ((ColorDrawable) cell.getChildAt(0).getBackground()).getColor());
        }
        return colours;
    }

    private void guess(int... colourIndexes)
    {
        // Only the newest left row takes input. Each slot is painted by selecting its swatch first
        // and then tapping the cell.
        ViewGroup input = (ViewGroup) leftContent.getChildAt(leftContent.getChildCount() - 1);
        for (int i = 0; i < colourIndexes.length; i++)
        {
            topPanel.getChildAt(colourIndexes[i]).performClick();
            input.getChildAt(i).performClick();
        }
        // While the code is unsolved, the last child on the right is the check button, because
        // each tip row goes in above it.
        rightContent.getChildAt(rightContent.getChildCount() - 1).performClick();
    }

    @Test
    public void boardHasSwatchesOneGuessRowAndCheckButton()
    {
        int width = game.getResources().getDisplayMetrics().widthPixels;
        assertEquals(8, topPanel.getChildCount());
        // Each of the 8 swatches takes an equal share of the screen width. The first swatch starts
        // selected.
        assertEquals(width / 8, topPanel.getChildAt(0).getLayoutParams().width);
        assertEquals(R.drawable.select_color, background(topPanel.getChildAt(0)));
        assertEquals(R.drawable.no_select_color, background(topPanel.getChildAt(1)));

        assertEquals(1, leftContent.getChildCount());
        View row = leftContent.getChildAt(0);
        assertEquals(Collections.nCopies(5, GameData.colors[0]), colours(row));
        assertEquals((width - 5) / 10, ((ViewGroup) row).getChildAt(0).getLayoutParams().width);
        assertEquals("Sprawdź", ((Button) rightContent.getChildAt(0)).getText().toString());
    }

    @Test
    public void swatchTapMovesTheHighlight()
    {
        topPanel.getChildAt(3).performClick();
        assertEquals(R.drawable.select_color, background(topPanel.getChildAt(3)));
        assertEquals(R.drawable.no_select_color, background(topPanel.getChildAt(0)));
    }

    @Test
    public void cellTapPaintsThePickedColourAndPressShowsBorder()
    {
        topPanel.getChildAt(6).performClick();
        View cell = ((ViewGroup) leftContent.getChildAt(0)).getChildAt(2);

        // Pressing shows the selected border and releasing restores the thin one. The picked
        // colour only reaches the cell after the main looper runs the work that was posted.
        touch(cell, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.thin_border_select, background(cell));
        touch(cell, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.thin_border, background(cell));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameData.colors[6], (int) colours(leftContent.getChildAt(0)).get(2));
    }

    @Test
    public void checkAddsGuessAndTipRowsUntilTheCodeIsFound()
    {
        // Guess 5,5,5,5,5 shares no colour with 0,1,2,3,4. Its tip row therefore holds a single
        // empty cell, and a fresh input row filled with colour 0 is added below it.
        guess(5, 5, 5, 5, 5);
        assertEquals(Collections.nCopies(5, GameData.colors[5]), colours(leftContent.getChildAt(0)));
        assertEquals(Collections.singletonList(null), colours(rightContent.getChildAt(0)));
        assertEquals(Collections.nCopies(5, GameData.colors[0]), colours(leftContent.getChildAt(1)));

        // Guess 1,0,2,3,4 has slots 2 to 4 right, giving three greens, and has 0 and 1 swapped,
        // giving two yellows. The right side now holds two tip rows plus the button.
        guess(1, 0, 2, 3, 4);
        assertEquals(Arrays.asList(Color.GREEN, Color.GREEN, Color.GREEN, Color.YELLOW, Color.YELLOW),
                colours(rightContent.getChildAt(1)));
        assertEquals(3, rightContent.getChildCount());

        // Once the code is found, no new input row appears. The button's place on the right is
        // taken by the all-green tip row, so both sides end with 3 children.
        guess(0, 1, 2, 3, 4);
        assertEquals(Collections.nCopies(5, Color.GREEN), colours(rightContent.getChildAt(2)));
        assertEquals(3, leftContent.getChildCount());
        assertEquals(3, rightContent.getChildCount());
    }
}
