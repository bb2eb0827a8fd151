/*
 * Orders search results: the better matchRank comes first, then the shorter normalized name, then
 * alphabetical order of normalized names. The query is used as given, so it should already have
 * gone through normalizeText, as FoodViewModel does.
 */
package app.food;

import java.util.Comparator;

import model.Food2;

public final class FoodRelevanceComparator implements Comparator<Food2> {
    public final String query;

        public FoodRelevanceComparator(String query) {
            this.query = query;
        }

        @Override
        public final int compare(Food2 o1, Food2 o2) {
            String name1 = FoodIndex.normalizeText(o1.name);
            String name2 = FoodIndex.normalizeText(o2.name);
            int type1 = FoodIndex.matchRank(name1, this.query);
            int type2 = FoodIndex.matchRank(name2, this.query);
            if (type1 != type2) {
                return Integer.compare(type1, type2);
            }
            int lengthDiff = Integer.compare(name1.length(), name2.length());
            if (lengthDiff != 0) {
                return lengthDiff;
            }
            return name1.compareTo(name2);
        }
    }
