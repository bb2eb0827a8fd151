/*
 * Handles a tap on one row of a nutrient list. The row index fixed at construction picks one
 * nutrient field of the foods in the activity's itemList, along with a matching target value on
 * the same activity. For every nutrient except energy, each food with a positive, non-null amount
 * is copied as a name-and-amount entry into the activity's shared pendingItems list, which is
 * cleared first. That list is then handed to Mavad_madani.showDetailDialog together with the
 * target value, and a CustomToast is shown instead when nothing qualifies or nothing is logged.
 * Most branches first check the activity's unlock flag and call marketHelper.intenttomarket() when
 * it is false; fat, protein, carbohydrate and energy skip that check, and position 22 goes to the
 * market unconditionally.
 */
package app.click;

import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Main.Mavad_madani;
import model.NutrientEntry;

// Lists the eaten foods that contain the nutrient picked by position, or sends the user to the market when locked.
public final class NutrientFilterListener implements View.OnClickListener {
    /**
     * Row index chosen at construction and never changed afterwards. The values 0 to 28 each have
     * their own case. Any other int, whether negative or larger, falls through to the default
     * branch and lists cholesterol, so a listener built with 29 or -1 behaves exactly like the
     * cholesterol one.
     */
    public final int position;
    /**
     * All branches read itemList, pendingItems, unlock, marketHelper and the per-nutrient
     * display values from this activity. It and those fields must be non-null before the first
     * click.
     */
    public final Mavad_madani activity;

    /**
     * Stores the activity and the row index without checking either. A null activity is not caught
     * here; it surfaces as a NullPointerException on the first click, when onClick or a helper
     * dereferences it.
     */
    public NutrientFilterListener(Mavad_madani activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Local copy that shadows the final field. The inline cases read through this local, while
        // filterNutrientR to filterNutrientV read the field. Both refer to the same object, so the
        // two styles see identical state.
        Mavad_madani activity = this.activity;
        // The position-to-nutrient pairing, and the activity value each branch passes to the
        // dialog, are fixed per case: each passes the daily need of its own nutrient. Reordering
        // cases without moving those arguments would show the wrong reference value.
        switch (position) {
            // Cases 0 to 4 delegate to private helpers and return, while the other cases break.
            // Nothing follows the switch, so return and break end onClick the same way.
            case 0:
                filterNutrientR();
                return;
            case 1:
                filterNutrientS();
                return;
            case 2:
                filterNutrientT();
                return;
            case 3:
                filterNutrientU();
                return;
            case 4:
                filterNutrientV();
                return;
            case 5:
                // Zinc, like most micronutrients here, is gated on the unlock flag. When the flag
                // is false, no list is touched and the market call is the only effect of the
                // click.
                if (activity.unlock) {
                    // The empty check comes before the clear. Tapping with an empty log therefore
                    // leaves pendingItems holding whatever an earlier click put there, and the
                    // user sees the no-food toast instead of a dialog.
                    if (activity.itemList.size() > 0) {
                        // pendingItems is one list owned by the activity and reused by every
                        // branch. Clearing it here keeps entries from a previously viewed nutrient
                        // out of this dialog. Without the clear, tapping iron and then zinc would
                        // list both nutrients' foods together.
                        activity.pendingItems.clear();
                        // Set on the first kept food. After the loop it is true exactly when
                        // pendingItems is non-empty, and it decides between the dialog and the
                        // no-zinc toast.
                        boolean filtered = false;
                        // Walks itemList by index, calling size() and get() on each pass, so the
                        // rows reach the dialog in itemList order.
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // A boxed Float, so it can be null when a food has no zinc value
                            // stored.
                            Float fd = activity.itemList.get(iz).zinc;
                            // The null test must come first. The && short-circuits, so the
                            // comparison never unboxes a null, which would throw. Zero and
                            // negative amounts are skipped as well. Example: foods A (2.5), B
                            // (null) and C (0) yield one entry, A with 2.5.
                            if (fd != null && fd > 0) {
                                // A fresh NutrientEntry for each kept food pairs the food's name
                                // with only this nutrient's amount, which is the shape the detail
                                // dialog receives.
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        // The dialog opens only when at least one food was kept, so this branch
                        // never hands it an empty list.
                        if (filtered) {
                            // targetRoy is cast to float before the call, so the third argument is
                            // a float whatever numeric type the field has. The same cast is used
                            // for every target from position 0 to 16 and for cholesterol.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetRoy);
                        } else {
                            // Reached when the log has foods but every zinc value is null or not
                            // positive. The message says the eaten foods had no zinc. The
                            // CustomToast is constructed and then discarded, so any display must
                            // happen inside its constructor; "den" is passed unchanged by every
                            // toast in this listener.
                            new CustomToast(activity, "غذاهایی که خوردید روی نداشتند", "den");
                        }
                    } else {
                        // Message saying no food has been logged. Every branch that reads itemList
                        // uses this same text when the list is empty.
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    // Locked path: itemList and pendingItems stay as they were, and the activity's
                    // market helper takes over.
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern as zinc, for copper, with targetMes as the reference value.
            case 6:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        // Same clear as for zinc, so a copper dialog never shows zinc rows, even
                        // right after a zinc tap.
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Copper amount for each food. Example: a log of bread with 0.2 and
                            // tea with null gives a single row, bread 0.2.
                            Float fd = activity.itemList.get(iz).copper;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetMes is cast to float and passed with the copper list.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetMes);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید مس نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    // With the flag off, a tap on copper does the same as a tap on any other gated
                    // nutrient: it goes to the market.
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for selenium, with targetSelenium.
            case 7:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Selenium reading. Foods whose selenium is null or 0 are left out of
                            // the dialog, but they stay in itemList.
                            Float fd = activity.itemList.get(iz).selenium;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // The selenium list goes to the dialog with targetSelenium cast to
                            // float.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetSelenium);
                        } else {
                            // Shown when no logged food had positive selenium; the message names
                            // selenium.
                            new CustomToast(activity, "غذاهایی که خوردید سلنیوم نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin C, with targetVitaminC.
            case 8:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin C reading. Example: orange 50, rice 0 and egg null produce
                            // one row, orange 50, so filtered becomes true and the dialog opens.
                            Float fd = activity.itemList.get(iz).vitaminC;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetVitaminC is cast to float for the call.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetVitaminC);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین C نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin B1, with targetB1.
            case 9:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin B1 value, read from the b1 field.
                            Float fd = activity.itemList.get(iz).b1;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // The B1 list goes out with targetB1 cast to float.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetB1);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین B1 نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin B2, with targetB2.
            case 10:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin B2 value, read from the b2 field. A negative stored amount
                            // fails the > 0 test just like zero.
                            Float fd = activity.itemList.get(iz).b2;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetB2 is cast to float and paired with the B2 list.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetB2);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین B2 نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin B3, with targetB3.
            case 11:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin B3 value, read from the b3 field.
                            Float fd = activity.itemList.get(iz).b3;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetB3);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین B3 نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin B5, with targetB5.
            case 12:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // This branch reads pantothenicAcid, and its target below is targetB5.
                            // Changing either name must keep this pair together.
                            Float fd = activity.itemList.get(iz).pantothenicAcid;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetB5 is cast to float and goes with the pantothenicAcid list.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetB5);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین B5 نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin B6, with targetB6.
            case 13:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin B6 value, read from the b6 field.
                            Float fd = activity.itemList.get(iz).b6;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetB6);
                        } else {
                            // The no-match message for this branch writes the nutrient as b6 in
                            // lower case.
                            new CustomToast(activity, "غذاهایی که خوردید b6 نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for biotin. It uses targetB7, out of sequence with its
            // neighbours.
            case 14:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Biotin value for each food.
                            Float fd = activity.itemList.get(iz).biotin;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetB7 is cast to float and passed with the biotin list.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetB7);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید بیوتین نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for folic acid, with targetB9.
            case 15:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Folic acid value for each food.
                            Float fd = activity.itemList.get(iz).folicAcid;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetB9 is cast to float and goes with the folic acid list.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetB9);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید اسید فولیک نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin B12, with targetB12.
            case 16:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin B12 value, read from the b12 field.
                            Float fd = activity.itemList.get(iz).b12;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetB12 is cast to float; it is the last target in the 5 to 16 run
                            // that is cast.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetB12);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین B12 نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Vitamin A row. It uses the same unlock gate, empty check, clear and positive filter
            // as the cases above.
            case 17:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin A amount. Example: carrot 800 and bread 0 give a single
                            // carrot row.
                            Float fd = activity.itemList.get(iz).vitaminA;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetA is passed directly. Changing its type to double would
                            // need the same cast the earlier cases use.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetA);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین A نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin D, with targetD.
            case 18:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin D amount for each food.
                            Float fd = activity.itemList.get(iz).vitaminD;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetD goes to the dialog without a cast, unlike the targets for
                            // positions 0 to 16.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetD);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین D نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Same pattern, for vitamin E, with targetE.
            case 19:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin E amount for each food.
                            Float fd = activity.itemList.get(iz).vitaminE;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetE is passed without a cast, in the same way as targetD.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetE);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین E نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Energy row. Its target is parsed from the activity's unusedText1 on every click, not
            // read from a numeric field.
            case 20:
                // Lists every food, with no unlock check and no zero filter
                if (activity.itemList.size() > 0) {
                    // Cleared only after the empty check, as in the other branches, so an empty
                    // log leaves the old entries in place.
                    activity.pendingItems.clear();
                    // There is no filter and no filtered flag: each food in itemList gets a row,
                    // so the dialog opens whenever the log is non-empty.
                    for (int iz = 0; iz < activity.itemList.size(); iz++) {
                        NutrientEntry nutrientEntry = new NutrientEntry();
                        nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                        // The energy value is copied as stored. Foods with zero energy still
                        // appear, and the row count equals itemList.size().
                        nutrientEntry.amount = activity.itemList.get(iz).energy;
                        activity.pendingItems.add(nutrientEntry);
                    }
                    // Float.parseFloat trims surrounding whitespace, and it throws
                    // NumberFormatException on non-numeric text and NullPointerException on null.
                    // The parse runs after the list is rebuilt, so a bad value leaves a refilled
                    // pendingItems and no dialog. Example: "2000" becomes 2000.0f.
                    Mavad_madani.showDetailDialog(activity, activity.pendingItems, Float.parseFloat(activity.unusedText1));
                } else {
                    // The only message this branch can show is the empty-log one, since no filter
                    // can leave the list empty.
                    new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                }
                break;
            // Same pattern, for vitamin K, with targetK.
            case 21:
                // Vitamin K uses the unlock gate again, after the ungated energy case.
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Vitamin K amount for each food.
                            Float fd = activity.itemList.get(iz).vitaminK;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetK is passed without a cast.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetK);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید ویتامین K نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Position 22 reads neither the unlock flag nor itemList. Every tap calls the market
            // helper.
            case 22:
                activity.marketHelper.intenttomarket();
                break;
            // Fat needs no unlock: the branch starts directly at the empty-log check, so it works
            // whatever the flag is.
            case 23:
                if (activity.itemList.size() > 0) {
                    activity.pendingItems.clear();
                    boolean filtered = false;
                    for (int iz = 0; iz < activity.itemList.size(); iz++) {
                        // Fat amount for each food, with the same null-then-positive test as the
                        // gated branches.
                        Float fd = activity.itemList.get(iz).fat;
                        if (fd != null && fd > 0) {
                            NutrientEntry nutrientEntry = new NutrientEntry();
                            nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                            nutrientEntry.amount = fd;
                            activity.pendingItems.add(nutrientEntry);
                            filtered = true;
                        }
                    }
                    if (filtered) {
                        // targetFat is the reference value for fat. Protein and carbohydrate
                        // use targetProtein and targetCarb, which are not in position order.
                        Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetFat);
                    } else {
                        // Shown when foods are logged but none has positive fat.
                        new CustomToast(activity, "غذاهایی که خوردید چربی نداشتند", "den");
                    }
                } else {
                    new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                }
                break;
            // Protein is also ungated and follows the fat branch line for line.
            case 24:
                if (activity.itemList.size() > 0) {
                    activity.pendingItems.clear();
                    boolean filtered = false;
                    for (int iz = 0; iz < activity.itemList.size(); iz++) {
                        Float fd = activity.itemList.get(iz).protein;
                        if (fd != null && fd > 0) {
                            NutrientEntry nutrientEntry = new NutrientEntry();
                            nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                            nutrientEntry.amount = fd;
                            activity.pendingItems.add(nutrientEntry);
                            filtered = true;
                        }
                    }
                    if (filtered) {
                        // targetProtein is passed without a cast.
                        Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetProtein);
                    } else {
                        // Shown when no logged food has positive protein.
                        new CustomToast(activity, "غذاهایی که خوردید پروتیین نداشتند", "den");
                    }
                } else {
                    new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                }
                break;
            // Carbohydrate is the third ungated nutrient, after fat and protein.
            case 25:
                if (activity.itemList.size() > 0) {
                    activity.pendingItems.clear();
                    boolean filtered = false;
                    for (int iz = 0; iz < activity.itemList.size(); iz++) {
                        Float fd = activity.itemList.get(iz).carb;
                        if (fd != null && fd > 0) {
                            NutrientEntry nutrientEntry = new NutrientEntry();
                            nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                            nutrientEntry.amount = fd;
                            activity.pendingItems.add(nutrientEntry);
                            filtered = true;
                        }
                    }
                    if (filtered) {
                        // targetCarb is passed without a cast.
                        Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetCarb);
                    } else {
                        new CustomToast(activity, "غذاهایی که خوردید کربوهیدرات نداشتند", "den");
                    }
                } else {
                    new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                }
                break;
            // Salt returns to the unlock gate, which continues through position 28 and the default
            // branch.
            case 26:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Salt amount for each food. Example: soup 1.2 and fruit 0 give a
                            // single soup row.
                            Float fd = activity.itemList.get(iz).salt;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        // The reference values for 26 to 28 run backwards: salt uses
                        // targetSaltPercent, sugar targetSugarPercent and fiber targetFibre.
                        if (filtered) {
                            // targetSaltPercent is passed without a cast.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetSaltPercent);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید نمک نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Sugar uses the same gate and filter as salt.
            case 27:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Sugar amount for each food.
                            Float fd = activity.itemList.get(iz).sugar;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetSugarPercent is passed without a cast.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetSugarPercent);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید قند نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Fibre is the last explicit case; any position beyond it goes to the default branch.
            case 28:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Fibre amount for each food.
                            Float fd = activity.itemList.get(iz).fibre;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // targetFibre is passed without a cast.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, activity.targetFibre);
                        } else {
                            new CustomToast(activity, "غذاهایی که خوردید فیبر نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
            // Catch-all branch. Any position outside 0 to 28 lands here and lists cholesterol
            // under the unlock gate, so an unexpected index still produces a cholesterol dialog,
            // toast or market call, never an exception from the switch.
            default:
                if (activity.unlock) {
                    if (activity.itemList.size() > 0) {
                        activity.pendingItems.clear();
                        boolean filtered = false;
                        for (int iz = 0; iz < activity.itemList.size(); iz++) {
                            // Cholesterol amount for each food. Example: egg 190 and apple null
                            // give a single egg row.
                            Float fd = activity.itemList.get(iz).cholesterol;
                            if (fd != null && fd > 0) {
                                NutrientEntry nutrientEntry = new NutrientEntry();
                                nutrientEntry.foodName = activity.itemList.get(iz).foodName;
                                nutrientEntry.amount = fd;
                                activity.pendingItems.add(nutrientEntry);
                                filtered = true;
                            }
                        }
                        if (filtered) {
                            // Cholesterol's reference value is targetCholesterol, narrowed to float
                            // like the other double-backed nutrients.
                            Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetCholesterol);
                        } else {
                            // Shown when logged foods exist but none has positive cholesterol.
                            new CustomToast(activity, "غذاهایی که خوردید کلسترول نداشتند", "den");
                        }
                    } else {
                        new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
                    }
                } else {
                    activity.marketHelper.intenttomarket();
                }
                break;
        }
    }
    /**
     * Handles position 0 (potassium) with the same rules as the inline cases. It needs the unlock
     * flag, needs a non-empty log, keeps only positive non-null values, and passes targetPotassium
     * narrowed to float.
     */
    private void filterNutrientR() {
        // Position 0 logic moved out of onClick. It reads the activity field directly, and it
        // shares the same pendingItems list that the inline cases clear and refill.
        if (activity.unlock) {
            if (activity.itemList.size() > 0) {
                // Clearing first keeps rows from the last nutrient tapped out of the potassium
                // dialog.
                activity.pendingItems.clear();
                boolean filtered = false;
                // Uses i rather than iz, but it is the same index walk as the inline cases, in
                // itemList order.
                for (int i = 0; i < activity.itemList.size(); i++) {
                    Float f = activity.itemList.get(i).potassium;
                    // The null check comes before the comparison so that no null is unboxed.
                    // Example: banana 400 and water 0 give a single banana row.
                    if (f != null && f > 0) {
                        NutrientEntry nutrientEntry = new NutrientEntry();
                        nutrientEntry.foodName = activity.itemList.get(i).foodName;
                        nutrientEntry.amount = f;
                        activity.pendingItems.add(nutrientEntry);
                        filtered = true;
                    }
                }
                if (filtered) {
                    // targetPotassium is cast to float, like the other targets in positions 0 to
                    // 16.
                    Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetPotassium);
                } else {
                    new CustomToast(activity, "غذاهایی که خوردید پتاسیم نداشتند", "den");
                }
            } else {
                new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
            }
        } else {
            // When unlock is false, the market call replaces the whole potassium flow.
            activity.marketHelper.intenttomarket();
        }
    }


    /**
     * Handles position 1 (phosphorus). Same gating and filtering as potassium, with targetPhosphorus
     * as the reference value.
     */
    private void filterNutrientS() {
        // Position 1 follows the same gate, empty check and clear as filterNutrientR.
        if (activity.unlock) {
            if (activity.itemList.size() > 0) {
                activity.pendingItems.clear();
                boolean filtered = false;
                for (int i = 0; i < activity.itemList.size(); i++) {
                    // Phosphorus amount for each food; null or non-positive values are skipped.
                    Float f = activity.itemList.get(i).phosphorus;
                    if (f != null && f > 0) {
                        NutrientEntry nutrientEntry = new NutrientEntry();
                        nutrientEntry.foodName = activity.itemList.get(i).foodName;
                        nutrientEntry.amount = f;
                        activity.pendingItems.add(nutrientEntry);
                        filtered = true;
                    }
                }
                if (filtered) {
                    // targetPhosphorus is cast to float for the call.
                    Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetPhosphorus);
                } else {
                    new CustomToast(activity, "غذاهایی که خوردید فسفر نداشتند", "den");
                }
            } else {
                new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
            }
        } else {
            activity.marketHelper.intenttomarket();
        }
    }

    /**
     * Handles position 2 (iron). Same gating and filtering, with targetIron.
     */
    private void filterNutrientT() {
        // Position 2 uses the same structure, reading the iron field.
        if (activity.unlock) {
            if (activity.itemList.size() > 0) {
                activity.pendingItems.clear();
                boolean filtered = false;
                for (int i = 0; i < activity.itemList.size(); i++) {
                    // Iron amount. Example: lentils 3.3, rice 0 and milk null give a single
                    // lentils row.
                    Float f = activity.itemList.get(i).iron;
                    if (f != null && f > 0) {
                        NutrientEntry nutrientEntry = new NutrientEntry();
                        nutrientEntry.foodName = activity.itemList.get(i).foodName;
                        nutrientEntry.amount = f;
                        activity.pendingItems.add(nutrientEntry);
                        filtered = true;
                    }
                }
                if (filtered) {
                    // targetIron is cast to float and paired with the iron list.
                    Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetIron);
                } else {
                    new CustomToast(activity, "غذاهایی که خوردید آهن نداشتند", "den");
                }
            } else {
                new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
            }
        } else {
            activity.marketHelper.intenttomarket();
        }
    }

    /**
     * Handles position 3 (calcium). Same gating and filtering, with targetCalcium.
     */
    private void filterNutrientU() {
        // Position 3 uses the same structure, reading the calcium field.
        if (activity.unlock) {
            if (activity.itemList.size() > 0) {
                activity.pendingItems.clear();
                boolean filtered = false;
                for (int i = 0; i < activity.itemList.size(); i++) {
                    // Calcium amount for each food.
                    Float f = activity.itemList.get(i).calcium;
                    if (f != null && f > 0) {
                        NutrientEntry nutrientEntry = new NutrientEntry();
                        nutrientEntry.foodName = activity.itemList.get(i).foodName;
                        nutrientEntry.amount = f;
                        activity.pendingItems.add(nutrientEntry);
                        filtered = true;
                    }
                }
                if (filtered) {
                    // targetCalcium is cast to float for the call.
                    Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetCalcium);
                } else {
                    new CustomToast(activity, "غذاهایی که خوردید کلسیم نداشتند", "den");
                }
            } else {
                new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
            }
        } else {
            activity.marketHelper.intenttomarket();
        }
    }

    /**
     * Handles position 4 (magnesium). Same gating and filtering, with targetMagnesium. Positions 5
     * onward continue the sequence at targetRoy for zinc and targetMes for copper,
     * swapped relative to their positions.
     */
    private void filterNutrientV() {
        // Position 4 is the last helper; positions from 5 on are handled inline in onClick.
        if (activity.unlock) {
            if (activity.itemList.size() > 0) {
                activity.pendingItems.clear();
                boolean filtered = false;
                for (int i = 0; i < activity.itemList.size(); i++) {
                    // Magnesium amount for each food; a null or 0 value keeps the food out of the
                    // dialog.
                    Float f = activity.itemList.get(i).magnesium;
                    if (f != null && f > 0) {
                        NutrientEntry nutrientEntry = new NutrientEntry();
                        nutrientEntry.foodName = activity.itemList.get(i).foodName;
                        nutrientEntry.amount = f;
                        activity.pendingItems.add(nutrientEntry);
                        filtered = true;
                    }
                }
                if (filtered) {
                    // targetMagnesium is cast to float for the call.
                    Mavad_madani.showDetailDialog(activity, activity.pendingItems, (float) activity.targetMagnesium);
                } else {
                    new CustomToast(activity, "غذاهایی که خوردید منیزیم نداشتند", "den");
                }
            } else {
                new CustomToast(activity, "غذایی ثبت نکرده اید", "den");
            }
        } else {
            // Locked path for magnesium, the same market call every gated branch makes.
            activity.marketHelper.intenttomarket();
        }
    }
}
