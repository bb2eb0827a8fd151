package app.ui.click;

/** The text columns of one Sikness_Detail row, in table order after the id. */
public class SicknessDetail {
    public String benefits;
    public String precautions;
    public String treatment;
    public String factors;
    public String otherNames;
    public String risk;
    public String sideEffects;
    public String principles;
    public String medicine;
    public String activity;
    public String diet;
}
