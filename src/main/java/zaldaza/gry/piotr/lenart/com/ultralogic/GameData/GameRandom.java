package zaldaza.gry.piotr.lenart.com.ultralogic.GameData;

import java.util.Random;

/**
 * Holds the shared generator. It starts as null and must be set before any solution is drawn.
 */
public class GameRandom {
    //Generator liczb losowych używany przy losowaniu rozwiązania
    public static Random random = null;
}
