/*
 * Keeps one in-memory Lucene index of food names, shared process-wide through static state, and
 * builds the queries and rankings used to search it. Documents are keyed by buildDocKey, so
 * writing a food again replaces its document. rebuildIndex fills the index once until clearIndex
 * empties it, and insertFood adds single foods in between. buildSearchQuery turns user text into a
 * query, collectResults runs it and maps hits back to foods with toFood, and matchRank with
 * normalizeText supports the final ordering. The writing methods lock on FoodIndex.class, and
 * outside writers take the same lock.
 */
package app.food;

import android.util.Log;

import app.dispatch.TextFormatter;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.Food2;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.fa.PersianAnalyzer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.util.CharArraySet;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.FuzzyQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.RAMDirectory;
import org.apache.lucene.util.Version;

public abstract class FoodIndex {
    public static final RAMDirectory indexDirectory = new RAMDirectory();
    /**
     * With an empty stop-word set no word of a name is dropped, and the same analyzer tokenizes
     * both names and queries, so their terms agree.
     */
    public static final PersianAnalyzer analyzer = new PersianAnalyzer(Version.LUCENE_47, CharArraySet.EMPTY_SET);
    /**
     * True after a successful rebuildIndex and false again after clearIndex; volatile so a value
     * set on one thread is seen by callers on another.
     */
    public static volatile boolean indexed = false;

    public static void addFoodDocument(IndexWriter writer, Food2 food) throws IOException {
        // A food without a name is skipped silently; FoodViewModel sets name from nameFa before
        // indexing.
        if (food == null || food.name == null) {
            return;
        }
        String id = String.valueOf(food.id);
        String source = food.createdAt;
        // Example: id 42 with createdAt "1" gives "u_42"; any other createdAt, null included,
        // gives "s_42".
        String key = FoodIndex.buildDocKey(food.id, source);
        Document doc = new Document();
        doc.add(new StringField("key", key, Field.Store.NO));
        doc.add(new StringField("id", id, Field.Store.YES));
        doc.add(new TextField("name", food.name, Field.Store.YES));
        // Holds the whole normalized name without spaces as one untokenized term, so a space-free
        // query prefix can match across word boundaries.
        doc.add(new StringField("name_ns", FoodIndex.normalizeText(food.name).replace(" ", ""), Field.Store.NO));
        doc.add(new StoredField("favorite", String.valueOf(food.favorite)));
        if (food.createdAt != null) {
            doc.add(new StringField("created_at", food.createdAt, Field.Store.YES));
        }
        // updateDocument deletes any document with this key before adding, which keeps one
        // document per food when a food is written twice.
        writer.updateDocument(new Term("key", key), doc);
    }

    public static synchronized void insertFood(Food2 food) {
        IndexWriter writer = null;
        try {
            IndexWriterConfig config = new IndexWriterConfig(Version.LUCENE_47, analyzer);
            writer = new IndexWriter(indexDirectory, config);
            FoodIndex.addFoodDocument(writer, food);
            writer.commit();
            Log.d("Lucene", "Inserted Food: id=" + food.id + " name=" + food.name);
        }
        catch (Exception e) {
            Log.e("Lucene", "Error adding food to index", e);
        }
        finally {
            FoodIndex.closeWriter(writer);
        }
    }

    public static BooleanQuery buildSearchQuery(String query) {
        ArrayList<String> tokens = new ArrayList<String>();
        TokenStream stream = null;
        try {
            stream = analyzer.tokenStream("name", new StringReader(query));
            CharTermAttribute termAttr = stream.addAttribute(CharTermAttribute.class);
            stream.reset();
            while (stream.incrementToken()) {
                tokens.add(termAttr.toString());
            }
            stream.end();
        }
        catch (IOException e) {
            Log.e("Lucene", "Error analyzing query", e);
        }
        finally {
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException iOException) {}
            }
        }
        BooleanQuery tokenQuery = new BooleanQuery();
        for (int i = 0; i < tokens.size(); ++i) {
            String token = tokens.get(i);
            Term term = new Term("name", token);
            BooleanQuery shouldQuery = new BooleanQuery();
            Query exact = new TermQuery(term);
            // For each token, an exact match weighs most, then a prefix match, then, for tokens
            // over 2 characters, a match one edit away; MUST means every token has to match in one
            // of these ways.
            exact.setBoost(10.0f);
            shouldQuery.add(exact, BooleanClause.Occur.SHOULD);
            Query prefix = new PrefixQuery(term);
            prefix.setBoost(5.0f);
            shouldQuery.add(prefix, BooleanClause.Occur.SHOULD);
            if (token.length() > 2) {
                FuzzyQuery fuzzy = new FuzzyQuery(term, 1);
                fuzzy.setBoost(1.0f);
                shouldQuery.add(fuzzy, BooleanClause.Occur.SHOULD);
            }
            tokenQuery.add(shouldQuery, BooleanClause.Occur.MUST);
        }
        // Both parts are SHOULD, so a food matches if all its tokens match or if its space-free
        // name starts with the space-free query, and a food matching both scores higher. Returns
        // null when there are no tokens and the compact text is under 2 characters.
        BooleanQuery combined = new BooleanQuery();
        if (!tokens.isEmpty()) {
            combined.add(tokenQuery, BooleanClause.Occur.SHOULD);
        }
        String compact = FoodIndex.normalizeText(query).replace(" ", "");
        if (compact.length() >= 2) {
            PrefixQuery prefixNs = new PrefixQuery(new Term("name_ns", compact));
            prefixNs.setBoost(3.0f);
            combined.add(prefixNs, BooleanClause.Occur.SHOULD);
        }
        if (combined.clauses().isEmpty()) {
            return null;
        }
        return combined;
    }

    public static synchronized void clearIndex() {
        IndexWriter writer = null;
        try {
            IndexWriterConfig config = new IndexWriterConfig(Version.LUCENE_47, analyzer);
            writer = new IndexWriter(indexDirectory, config);
            writer.deleteAll();
            writer.commit();
            indexed = false;
        }
        catch (Exception e) {
            Log.e("Lucene", "Error clearing index", e);
        }
        finally {
            FoodIndex.closeWriter(writer);
        }
    }

    public static void closeWriter(IndexWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            }
            catch (IOException e) {
                Log.e("Lucene", "Error closing IndexWriter", e);
            }
        }
    }

    public static void collectResults(IndexSearcher searcher, BooleanQuery query, LinkedHashMap<String, Food2> output) throws IOException {
        // Takes at most 100 hits, best score first; the LinkedHashMap keeps that order, the key
        // check keeps only the first hit per food, and hits whose stored id does not parse are
        // skipped.
        TopDocs results = searcher.search(query, 100);
        Log.d("Lucene", "hits=" + results.totalHits + " returned=" + results.scoreDocs.length);
        for (ScoreDoc hit : results.scoreDocs) {
            String source;
            Food2 f = FoodIndex.toFood(searcher.doc(hit.doc));
            if (f == null || output.containsKey(FoodIndex.buildDocKey(f.id, source = f.createdAt))) continue;
            output.put(FoodIndex.buildDocKey(f.id, source), f);
        }
    }

    public static synchronized void rebuildIndex(ArrayList<Food2> foods) {
        IndexWriter writer;
        // Returns at once after a successful build, so later calls with other lists change nothing
        // until clearIndex. A failed build leaves indexed false, and the next call tries again.
        if (indexed) {
            return;
        }
        IndexWriter iw = null;
        try {
            IndexWriterConfig config = new IndexWriterConfig(Version.LUCENE_47, analyzer);
            iw = writer = new IndexWriter(indexDirectory, config);
            for (Food2 food : foods) {
                FoodIndex.addFoodDocument(writer, food);
            }
            writer.commit();
            indexed = true;
            Log.d("Lucene", "Indexed " + writer.numDocs() + " foods");
        }
        catch (Exception e) {
            Log.e("Lucene", "Error indexing foods", e);
        }
        finally {
            FoodIndex.closeWriter(iw);
        }
    }

    public static String buildDocKey(int id, String source) {
        return ("1".equals(source) ? "u_" : "s_") + id;
    }

    public static String normalizeText(String s) {
        if (s == null) {
            return "";
        }
        // Maps Arabic yeh and kaf to their Persian forms and a zero-width non-joiner to a space,
        // so names typed either way compare equal; null becomes an empty string.
        return s.replace('\u064a', '\u06cc').replace('\u0643', '\u06a9').replace('\u200c', ' ').toLowerCase().trim();
    }

    /**
     * A lower number is a better match: 0 for an equal name, 1 when the name starts with q plus a
     * space, 2 on the TextFormatter check, 3 for a prefix with or without spaces, and 4 otherwise.
     * Example with q "ab": "ab" gives 0 and "ab cd" gives 1. Both arguments should already be
     * normalized.
     */
    public static int matchRank(String name, String q) {
        if (name.equals(q)) {
            return 0;
        }
        if (name.startsWith(q + " ")) {
            return 1;
        }
        if (TextFormatter.concatWildcard(" ", name, " ").contains(" " + q + " ")) {
            return 2;
        }
        if (name.startsWith(q)) {
            return 3;
        }
        if (name.replace(" ", "").startsWith(q.replace(" ", ""))) {
            return 3;
        }
        return 4;
    }

    public static Food2 toFood(Document doc) {
        try {
            Food2 f = new Food2();
            f.name = doc.get("name");
            f.createdAt = doc.get("created_at");
            // A missing or non-numeric id throws NumberFormatException and makes the result null;
            // a missing favorite reads as 0.
            f.id = Integer.parseInt(doc.get("id"));
            String fav = doc.get("favorite");
            f.favorite = fav != null ? Integer.parseInt(fav) : 0;
            return f;
        }
        catch (NumberFormatException e) {
            Log.e("Lucene", "Invalid id in index", e);
            return null;
        }
    }
}
