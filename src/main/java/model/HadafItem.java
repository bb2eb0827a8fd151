package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One goal of the goal history: its texts, its type, its state (1 active, 2 reached, 3 failed)
 * and the measured values with their dates that its chart draws.
 */
public class HadafItem {
    public int id;
    public String title, status, type, summary, endText;
    public int state;
    public List values = new ArrayList(), labels = new ArrayList();
}
