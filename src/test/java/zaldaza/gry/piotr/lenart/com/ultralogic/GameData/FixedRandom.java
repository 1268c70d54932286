package zaldaza.gry.piotr.lenart.com.ultralogic.GameData;

import java.util.Random;

/**
 * A generator that always answers the same index, so a test knows the code that is drawn: without
 * repeats, answer a gives a, a+1, a+2, ...; with repeats, a in every slot.
 */
public class FixedRandom extends Random
{
    private final int answer;

    public FixedRandom(int answer)
    {
        this.answer = answer;
    }

    @Override
    public int nextInt(int bound)
    {
        return answer;
    }
}
