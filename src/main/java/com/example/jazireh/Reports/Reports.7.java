package com.example.jazireh.Reports;

import android.widget.ImageView;

import app.listeners.BaseActivity;

/**
 * Reports keeps its per-slot figures as separate float fields, each paired by number with a count
 * field, and switches them between totals and averages.
 */
public class Reports extends BaseActivity {
    public ImageView imageView;
    public String dataMode = "average"; // "average" or "max"
    /**
     * True while the sum fields hold averages rather than totals. toggleAverage sets it after
     * dividing and clears it after multiplying back.
     */
    public boolean averaged = false;
    /**
     * Each sumN is paired with countN. Keep both statement lists in toggleAverage matching in
     * order and membership, or a slot will be divided and never restored.
     */
    public float sum1, sum2, sum3, sum4, sum5, sum6, sum7, sum8, sum9, sum10, sum11, sum12, sum13, sum14, sum15, sum16, sum17, sum18, sum19, sum20, sum21, sum22, sum23, sum24;
    public float sum25, sum26, sum27, sum28, sum29, sum30, sum31, sum32, sum33, sum34, sum35, sum36, sum37, sum38, sum39, sum40, sum41, lastOffset, sum43, sum44, sum45, sum46, sum47, sum48, sum49, sum50, sum51, sum52, sum53, sum54, sum55, sum56, sum57, sum58, sum59, sum60, sum61, sum62, sum63;
    public float sum64, sum65, sum66, sum67, sum68, sum69, sum70, sum71, sum72, sum73, sum74, sum75, sum76, sum77, sum78, sum79, sum80, sum81, sum82, sum83, sum84, sum85, sum86, sum87, sum88, sum89, sum90, sum91, sum92, sum93, sum94, sum95, sum96, sum97, sum98, sum99, sum100, sum101, sum102;
    public float sum103, sum104, sum105, sum106, sum107, sum108, sum109, sum110, sum111, sum112, sum113, sum114, sum115, sum116, sum117, sum118, sum119, sum120, sum121, sum122, sum123;
    public float sum124, sum125, sum126, sum127, sum128, sum129, sum130, sum131, sum132, sum133, sum134, sum135, sum136, sum137, sum138, sum139, sum140, sum142;

    // In "average" mode each total is divided once by its count; in "max" mode the division is undone.
    public final void toggleAverage() {
        // This method never changes dataMode. The caller sets the mode first, and this brings the
        // fields into line with it. Any value other than "average" or "max" leaves every field
        // untouched.
        if (dataMode.equals("average")) {
            // The averaged flag makes a repeated call in the same mode do nothing. Without it a
            // second call would divide again: a total of 10 with count 4 would go to 2.5 and then
            // to 0.625.
            if (!averaged) {
                // Each sum is a float, so this is float division. A zero count throws no
                // exception. It gives Infinity for a nonzero sum and NaN for a zero sum, and the
                // later multiplication cannot bring the total back.
                sum1 /= count1;
                sum2 /= count2;
                sum3 /= count3;
                sum4 /= count4;
                sum5 /= count5;
                sum6 /= count6;
                sum7 /= count7;
                sum8 /= count8;
                sum9 /= count9;
                sum10 /= count10;
                sum11 /= count11;
                sum12 /= count12;
                sum13 /= count13;
                sum14 /= count14;
                sum15 /= count15;
                sum16 /= count16;
                sum17 /= count17;
                sum18 /= count18;
                sum19 /= count19;
                sum20 /= count20;
                sum21 /= count21;
                sum22 /= count22;
                sum23 /= count23;
                sum24 /= count24;
                sum25 /= count25;
                sum26 /= count26;
                sum27 /= count27;
                sum28 /= count28;
                sum29 /= count29;
                sum30 /= count30;
                sum31 /= count31;
                sum32 /= count32;
                sum33 /= count33;
                sum34 /= count34;
                sum35 /= count35;
                sum36 /= count36;
                sum37 /= count37;
                sum38 /= count38;
                sum39 /= count39;
                sum40 /= count40;
                sum41 /= count41;
                // lastOffset sits in the forty-second slot and is paired with count42. It is
                // averaged and restored together with the sums, so it has to stay in both lists.
                lastOffset /= count42;
                sum43 /= count43;
                sum44 /= count44;
                sum45 /= count45;
                sum46 /= count46;
                sum47 /= count47;
                sum48 /= count48;
                sum49 /= count49;
                sum50 /= count50;
                sum51 /= count51;
                sum52 /= count52;
                sum53 /= count53;
                sum54 /= count54;
                sum55 /= count55;
                sum56 /= count56;
                sum57 /= count57;
                sum58 /= count58;
                sum59 /= count59;
                sum60 /= count60;
                sum61 /= count61;
                sum62 /= count62;
                sum63 /= count63;
                sum64 /= count64;
                sum65 /= count65;
                sum66 /= count66;
                sum67 /= count67;
                sum68 /= count68;
                sum69 /= count69;
                sum70 /= count70;
                sum71 /= count71;
                sum72 /= count72;
                sum73 /= count73;
                sum74 /= count74;
                sum75 /= count75;
                sum76 /= count76;
                sum77 /= count77;
                sum78 /= count78;
                sum79 /= count79;
                sum80 /= count80;
                sum81 /= count81;
                sum82 /= count82;
                sum83 /= count83;
                sum84 /= count84;
                sum85 /= count85;
                sum86 /= count86;
                sum87 /= count87;
                sum88 /= count88;
                sum89 /= count89;
                sum90 /= count90;
                sum91 /= count91;
                sum92 /= count92;
                sum93 /= count93;
                sum94 /= count94;
                sum95 /= count95;
                sum96 /= count96;
                sum97 /= count97;
                sum98 /= count98;
                sum99 /= count99;
                sum100 /= count100;
                sum101 /= count101;
                sum102 /= count102;
                sum103 /= count103;
                sum104 /= count104;
                sum105 /= count105;
                sum106 /= count106;
                sum107 /= count107;
                sum108 /= count108;
                sum109 /= count109;
                sum110 /= count110;
                sum111 /= count111;
                sum112 /= count112;
                sum113 /= count113;
                sum114 /= count114;
                sum115 /= count115;
                sum116 /= count116;
                sum117 /= count117;
                sum118 /= count118;
                sum119 /= count119;
                sum120 /= count120;
                sum121 /= count121;
                sum122 /= count122;
                sum123 /= count123;
                sum124 /= count124;
                sum125 /= count125;
                sum126 /= count126;
                sum127 /= count127;
                sum128 /= count128;
                sum129 /= count129;
                sum130 /= count130;
                sum131 /= count131;
                sum132 /= count132;
                sum133 /= count133;
                sum134 /= count134;
                sum135 /= count135;
                sum136 /= count136;
                sum137 /= count137;
                sum138 /= count138;
                sum139 /= count139;
                sum140 /= count140;
                sum141 /= count141;
                sum142 /= count142;
                sum143 /= count143;
                sum144 /= count144;
                // Set only after every division, so the flag describes all fields at once.
                averaged = true;
            }
        } else if (dataMode.equals("max")) {
            // Only undoes a division that actually happened. Switching to "max" before any
            // averaging leaves the totals as they are.
            if (averaged) {
                // Restoring assumes every count still holds the value it had when the division
                // ran. For example, 10 / 4 = 2.5 comes back as 10 only if count1 is still 4. Float
                // rounding can also leave a restored total slightly different from the one before
                // division.
                sum1 *= count1;
                sum2 *= count2;
                sum3 *= count3;
                sum4 *= count4;
                sum5 *= count5;
                sum6 *= count6;
                sum7 *= count7;
                sum8 *= count8;
                sum9 *= count9;
                sum10 *= count10;
                sum11 *= count11;
                sum12 *= count12;
                sum13 *= count13;
                sum14 *= count14;
                sum15 *= count15;
                sum16 *= count16;
                sum17 *= count17;
                sum18 *= count18;
                sum19 *= count19;
                sum20 *= count20;
                sum21 *= count21;
                sum22 *= count22;
                sum23 *= count23;
                sum24 *= count24;
                sum25 *= count25;
                sum26 *= count26;
                sum27 *= count27;
                sum28 *= count28;
                sum29 *= count29;
                sum30 *= count30;
                sum31 *= count31;
                sum32 *= count32;
                sum33 *= count33;
                sum34 *= count34;
                sum35 *= count35;
                sum36 *= count36;
                sum37 *= count37;
                sum38 *= count38;
                sum39 *= count39;
                sum40 *= count40;
                sum41 *= count41;
                // Mirrors the lastOffset division above, so both lists treat this slot the same
                // way.
                lastOffset *= count42;
                sum43 *= count43;
                sum44 *= count44;
                sum45 *= count45;
                sum46 *= count46;
                sum47 *= count47;
                sum48 *= count48;
                sum49 *= count49;
                sum50 *= count50;
                sum51 *= count51;
                sum52 *= count52;
                sum53 *= count53;
                sum54 *= count54;
                sum55 *= count55;
                sum56 *= count56;
                sum57 *= count57;
                sum58 *= count58;
                sum59 *= count59;
                sum60 *= count60;
                sum61 *= count61;
                sum62 *= count62;
                sum63 *= count63;
                sum64 *= count64;
                sum65 *= count65;
                sum66 *= count66;
                sum67 *= count67;
                sum68 *= count68;
                sum69 *= count69;
                sum70 *= count70;
                sum71 *= count71;
                sum72 *= count72;
                sum73 *= count73;
                sum74 *= count74;
                sum75 *= count75;
                sum76 *= count76;
                sum77 *= count77;
                sum78 *= count78;
                sum79 *= count79;
                sum80 *= count80;
                sum81 *= count81;
                sum82 *= count82;
                sum83 *= count83;
                sum84 *= count84;
                sum85 *= count85;
                sum86 *= count86;
                sum87 *= count87;
                sum88 *= count88;
                sum89 *= count89;
                sum90 *= count90;
                sum91 *= count91;
                sum92 *= count92;
                sum93 *= count93;
                sum94 *= count94;
                sum95 *= count95;
                sum96 *= count96;
                sum97 *= count97;
                sum98 *= count98;
                sum99 *= count99;
                sum100 *= count100;
                sum101 *= count101;
                sum102 *= count102;
                sum103 *= count103;
                sum104 *= count104;
                sum105 *= count105;
                sum106 *= count106;
                sum107 *= count107;
                sum108 *= count108;
                sum109 *= count109;
                sum110 *= count110;
                sum111 *= count111;
                sum112 *= count112;
                sum113 *= count113;
                sum114 *= count114;
                sum115 *= count115;
                sum116 *= count116;
                sum117 *= count117;
                sum118 *= count118;
                sum119 *= count119;
                sum120 *= count120;
                sum121 *= count121;
                sum122 *= count122;
                sum123 *= count123;
                sum124 *= count124;
                sum125 *= count125;
                sum126 *= count126;
                sum127 *= count127;
                sum128 *= count128;
                sum129 *= count129;
                sum130 *= count130;
                sum131 *= count131;
                sum132 *= count132;
                sum133 *= count133;
                sum134 *= count134;
                sum135 *= count135;
                sum136 *= count136;
                sum137 *= count137;
                sum138 *= count138;
                sum139 *= count139;
                sum140 *= count140;
                sum141 *= count141;
                sum142 *= count142;
                sum143 *= count143;
                sum144 *= count144;
                // Cleared only after every field has been multiplied back, so the next switch to
                // "average" divides the full set once more.
                averaged = false;
            }
        }
    }
}
