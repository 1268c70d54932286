/*
 * Tests GameLogic's scoring on known codes, which come from fixing the shared generator before
 * GameData.Set draws one. They check black and white counts, when a guess counts as correct, and
 * that the draw follows the repeat setting and the slot count.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic.GameData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Random;

public class GameLogicTest
{
    /**
     * Draws the code 1,2,3,4 without repeats, 1,1,1,1 with them.
     */
    private static GameLogic drawWithOnes(boolean repeat)
    {
        GameRandom.random = new FixedRandom(1);
        GameData.Set(repeat, 4);
        return new GameLogic(GameData.sets);
    }

    private static void assertTip(int black, int white, GameLogic.Output tip)
    {
        assertEquals(black, tip.GetBlack());
        assertEquals(white, tip.GetWhite());
    }

    @Test
    public void tipCountsEachCodeSlotOnce()
    {
        GameLogic logic = drawWithOnes(false);
        // Against 1,2,3,4, guess 2,1,3,5 gets black for the 3 and white for the swapped 2 and 1.
        // Guess 2,2,2,2 matches slot 1 and gets no white for its extra 2s. Guess 5,1,1,1 holds the
        // code's single 1 out of place, so it gets one white.
        assertTip(1, 2, logic.GetTip(new int[]{2, 1, 3, 5}));
        assertTip(1, 0, logic.GetTip(new int[]{2, 2, 2, 2}));
        assertTip(0, 1, logic.GetTip(new int[]{5, 1, 1, 1}));
    }

    @Test
    public void guessOfAnotherLengthScoresNothingAndIsNotCorrect()
    {
        GameLogic logic = drawWithOnes(false);
        assertTip(0, 0, logic.GetTip(new int[]{1, 2, 3}));
        assertFalse(logic.IsCorrect(new int[]{1, 2, 3}));
    }

    @Test
    public void isCorrectOnlyForTheExactCode()
    {
        GameLogic logic = drawWithOnes(false);
        assertTrue(logic.IsCorrect(new int[]{1, 2, 3, 4}));
        assertFalse(logic.IsCorrect(new int[]{1, 2, 4, 3}));
    }

    @Test
    public void drawFollowsTheRepeatSetting()
    {
        assertTrue(drawWithOnes(true).IsCorrect(new int[]{1, 1, 1, 1}));

        // The guess holds each index 0 to 7 once, so whatever order the real generator gives, all
        // 8 slots must score.
        GameRandom.random = new Random();
        GameData.Set(false, 8);
        GameLogic.Output tip = new GameLogic(GameData.sets).GetTip(new int[]{0, 1, 2, 3, 4, 5, 6, 7});
        assertEquals(8, tip.GetBlack() + tip.GetWhite());
    }
}
