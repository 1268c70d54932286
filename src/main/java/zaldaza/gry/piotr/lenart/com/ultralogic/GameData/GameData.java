/*
 * Holds the game settings (whether colors may repeat and how many slots a code has) as one shared
 * static instance that Set replaces, alongside the palette of ball colors.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic.GameData;

import android.graphics.Color;

public class GameData {
    private boolean repeat;
    private int slots;
    public boolean IsRepeating()
    {
        return repeat;
    }
    public int CountSlots()
    {
        return slots;
    }
    private GameData(boolean repeat, int slots)
    {
        this.repeat = repeat;
        this.slots = slots;
    }
    //Kolory kulek dostępne w grze
    public static int[] colors = new int[]
            {
                    Color.BLUE,
                    Color.GREEN,
                    Color.WHITE,
                    Color.MAGENTA,
                    Color.RED,
                    0xFF656565,
                    Color.CYAN,
                    Color.YELLOW
            };

    /**
     * Default settings are four slots with no repeated colors.
     */
    public static GameData sets = new GameData(false, 4);

    public static void Set(boolean repeat, int slots)
    {
        sets = new GameData(repeat, slots);
    }

    /**
     * The most balls allowed is the palette size, eight colors here.
     */
    public static int MaximumCountBalls()
    {
        return colors.length;
    }
    public static int MinimumCountBalls()
    {
        return 2;
    }
}
