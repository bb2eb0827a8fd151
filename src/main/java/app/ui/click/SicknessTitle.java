package app.ui.click;

/** One row of Sikness_Title: the disease id and its Persian and English names. */
public class SicknessTitle {
    public int id;
    public String name;
    public String nameEng;
}
