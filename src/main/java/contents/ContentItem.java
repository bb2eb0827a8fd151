package contents;

/** One recipe row of Contents: id, category (sub_id), title, instructions and favourite flag. */
public class ContentItem {
    public int id;
    public int sub_id;
    public String name;
    public String dastor;
    public int favorite;
}
