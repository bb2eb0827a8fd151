package regime;

/** The diet screen as its meal lists see it: switches the current meal and redraws the lists. */
public interface RegimeNavigator {
    void setMealTypeAndRefresh(String meal, String type);
}
