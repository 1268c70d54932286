/*
 * Draws a secret code of color indices from the current settings and scores guesses against it.
 * The constructor fills the solution using GameRandom.random, which must be assigned first.
 * IsCorrect checks for an exact match, and GetTip returns black and white peg counts in an Output.
 */
package zaldaza.gry.piotr.lenart.com.ultralogic.GameData;

import java.util.Vector;

public class GameLogic {
    private int[] solution;

    public GameLogic(GameData sets) {
        solution = new int[sets.CountSlots()];
        if (sets.IsRepeating()) {
            for (int i = 0; i < sets.CountSlots(); i++) {
                solution[i] = GameRandom.random.nextInt(GameData.colors.length);
            }
        } else {
            // Without repeats, each drawn index is removed from the pool, so slots must not exceed
            // the eight colors, or nextInt gets a zero bound and throws.
            Vector<Integer> availableColors = new Vector<>();
            for (int i = 0; i < GameData.colors.length; i++) availableColors.add(i);
            for (int i = 0; i < sets.CountSlots(); i++) {
                int pos = GameRandom.random.nextInt(availableColors.size());
                solution[i] = availableColors.get(pos);
                availableColors.remove(pos);
            }
        }
    }




    public boolean IsCorrect(int[] guess) {
        if (guess.length != solution.length)
            return false;
        for (int i = 0; i < guess.length; i++) {
            if (guess[i] != solution[i])
                return false;
        }
        return true;
    }

    public Output GetTip(int[] guess) {

        if (guess.length != solution.length)
            return new Output(0, 0);
        // These mark positions left unmatched by the exact pass, and the second pass may pair each
        // of them at most once.
        boolean[] guessUnmatched = new boolean[guess.length];
        boolean[] solutionUnmatched = new boolean[solution.length];
        int countOfCorrectFields = 0;
        for (int j = 0; j < guess.length; j++) {
            if (guess[j] == solution[j]) {
                countOfCorrectFields++;
                guessUnmatched[j] = false;
                solutionUnmatched[j] = false;
            } else {
                guessUnmatched[j] = true;
                solutionUnmatched[j] = true;
            }
        }

        int countOfUnCorrectFields = 0;
        // Each unmatched guess peg is paired with one unmatched solution peg of the same color.
        // For example, solution 0,1,2,3 and guess 1,0,2,2 give one black at index 2 and two
        // whites, while the last 2 finds no free match.
        for (int j = 0; j < guess.length; j++) {
            for (int k = 0; k < guess.length; k++) {
                if (guess[j] == solution[k] && guessUnmatched[j] && solutionUnmatched[k]) {
                    countOfUnCorrectFields++;
                    guessUnmatched[j] = false;
                    solutionUnmatched[k] = false;
                }
            }
        }

        return new Output(countOfCorrectFields, countOfUnCorrectFields);
    }

    public class Output {
        private int countOfCorrectFields;
        private int countOfUnCorrectFields;

        public int GetWhite() {
            return countOfUnCorrectFields;
        }

        public int GetBlack() {
            return countOfCorrectFields;
        }

        private Output(int countOfCorrectFields, int countOfUnCorrectFields) {
            this.countOfCorrectFields = countOfCorrectFields;
            this.countOfUnCorrectFields = countOfUnCorrectFields;
        }
    }
}
