package zaldaza.gry.piotr.lenart.com.ultralogic.GameData;

import java.util.Vector;

public class GameLogic {
    private int[] solution;

    /**
     * Solution values are indexes into GameData.colors. GameRandom.random must be assigned before
     * this runs.
     */
    public GameLogic(GameData sets) {
        solution = new int[sets.CountSlots()];
        if (sets.IsRepeating()) {
            for (int i = 0; i < sets.CountSlots(); i++) {
                solution[i] = GameRandom.random.nextInt(GameData.colors.length);
            }
        } else {
            // Without repeats, each pick removes its index from the pool. Slots may not exceed
            // colors.length, or nextInt(0) throws.
            Vector<Integer> vteh = new Vector<>();
            for (int i = 0; i < GameData.colors.length; i++) vteh.add(i);
            for (int i = 0; i < sets.CountSlots(); i++) {
                int pos = GameRandom.random.nextInt(vteh.size());
                solution[i] = vteh.get(pos);
                vteh.remove(pos);
            }
        }
    }




    public boolean IsCorrect(int[] pean) {
        if (pean.length != solution.length)
            return false;
        for (int i = 0; i < pean.length; i++) {
            if (pean[i] != solution[i])
                return false;
        }
        return true;
    }

    /**
     * Black counts exact matches. White counts right colors in wrong places, and each solution
     * slot is used at most once. For example, solution 1,2,3,4 with guess 2,1,3,5 gives black 1
     * and white 2.
     */
    public Output GetTip(int[] pean) {

        // A guess of a different length scores zero of both.
        if (pean.length != solution.length)
            return new Output(0, 0);
        boolean[] statepowa = new boolean[pean.length];
        boolean[] statetheresa = new boolean[solution.length];
        int countOfCorrectFields = 0;
        for (int j = 0; j < pean.length; j++) {
            if (pean[j] == solution[j]) {
                countOfCorrectFields++;
                statepowa[j] = false;
                statetheresa[j] = false;
            } else {
                statepowa[j] = true;
                statetheresa[j] = true;
            }
        }

        int countOfUnCorrectFields = 0;
        for (int j = 0; j < pean.length; j++) {
            for (int k = 0; k < pean.length; k++) {
                if (pean[j] == solution[k] && statepowa[j] && statetheresa[k]) {
                    countOfUnCorrectFields++;
                    statepowa[j] = false;
                    statetheresa[k] = false;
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
