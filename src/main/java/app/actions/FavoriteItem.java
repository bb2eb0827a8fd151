package app.actions;

/** One herbal tea (damnosh) or distillate (aragh) row: id, name, text and favourite flag. */
public class FavoriteItem {
    public int id;
    public String name;
    public String content;
    public int status;
}
