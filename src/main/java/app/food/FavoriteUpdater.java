/*
 * Sets a food's favorite flag in its database store and in the shared Lucene index, then reloads
 * the food lists. It picks the store from categoryId, finds the indexed document by the key
 * FoodIndex.buildDocKey makes, and rewrites that document with the new flag. Last, it queues
 * FoodViewModel.loadFoods on the view model's executor.
 */
package app.food;

import android.util.Log;

import java.io.IOException;

import model.Food2;

import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.util.Version;

public final class FavoriteUpdater implements Runnable {
    public final FoodViewModel viewModel;
    /**
     * Does double duty: "0" selects primaryStore and anything else selects secondaryStore, and it
     * is also passed to buildDocKey as the source, where only "1" gives a "u_" key.
     */
    public final String categoryId;
    public final int foodId;
    public final int favoriteFlag;

    public FavoriteUpdater(FoodViewModel viewModel, String categoryId, int foodId, int favoriteFlag) {
        this.viewModel = viewModel;
        this.categoryId = categoryId;
        this.foodId = foodId;
        this.favoriteFlag = favoriteFlag;
    }

    @Override
    public final void run() {
        FoodViewModel foodViewModel = this.viewModel;

        String categoryId = this.categoryId;

        int foodId = this.foodId;

        int n2 = this.favoriteFlag;
        if ("0".equals(categoryId)) {
            foodViewModel.primaryStore.updateFavorite(foodId, n2);
        } else {
            foodViewModel.secondaryStore.updateFavorite(foodId, n2);
        }
        // This is the same monitor as FoodIndex's static synchronized methods, so this writer
        // never overlaps with theirs; Lucene lets only one IndexWriter hold a directory at a time.
        synchronized (FoodIndex.class) {
            IndexWriter writer = null;
            IndexReader reader = null;
            try {
                reader = DirectoryReader.open(FoodIndex.indexDirectory);
                IndexSearcher searcher = new IndexSearcher(reader);
                TermQuery query = new TermQuery(new Term("key", FoodIndex.buildDocKey(foodId, categoryId)));
                ScoreDoc[] hits = searcher.search(query, 1).scoreDocs;
                if (hits.length != 0) {
                    // toFood restores created_at from the stored fields, so addFoodDocument
                    // recomputes the same key and updateDocument replaces the old document instead
                    // of adding a second one.
                    Food2 updatedFood = FoodIndex.toFood(searcher.doc(hits[0].doc));
                    if (updatedFood != null) {
                        updatedFood.favorite = n2;
                        IndexWriterConfig config = new IndexWriterConfig(Version.LUCENE_47, FoodIndex.analyzer);
                        writer = new IndexWriter(FoodIndex.indexDirectory, config);
                        FoodIndex.addFoodDocument(writer, updatedFood);
                        writer.commit();
                    }
                }
            } catch (Exception exception) {
                Log.e("Lucene", "Error updating favorite in index", exception);
            } finally {
                FoodIndex.closeWriter(writer);
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // Reloading goes through the executor, so it runs after any task already queued there.
        foodViewModel.runInBackground(foodViewModel::loadFoods);
    }
}
