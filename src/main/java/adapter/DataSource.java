package adapter;

/** A screen that hands its weight list to ItemListAdapter and redraws when a row is removed. */
public interface DataSource {
}
