package backup;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Madaran.NemodarVazniBardari;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.SplashActivity;
import com.example.jazireh.login.SplashActivitySecend;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;

import app.dispatch.TextFormatter;
import app.ui2.DispatchRunnable;
import model.ReportEntry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import l0.b2_2;
import l0.e0_2;
import l0.f0_2;
import l0.s_2;
import l0.t_2;
import l0.w0_2;
import l0.z1_2;

import m0.b0_2;

import t2.q_2;
import t2.r_2;
import t2.v_2;

public final class MultiCallback implements q_2, l5.d_2, r_2, b0_2, u5.a_2, t_2 {
    // Selects which of the behaviours below this instance performs
    public int kind;
    // The object the selected behaviour works on
    public Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCallback(int kind) {
        this.kind = kind;
        if (kind != 26) {
            this.target = new b7.b_2(0, b7.a_2.m);
        } else {
            this.target = n7.a_2.e;
        }
    }

    public MultiCallback(MaterialButtonToggleGroup target) {
        this(20, target);
    }

    public MultiCallback(SwipeDismissBehavior target) {
        this.kind = 24;
        target.getClass();
        target.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        target.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        target.d = 0;
    }

    // Shows the values belonging to the selected chart point
    @Override
    public final void a(f5.i_2 entry) {
        switch (this.kind) {
            case 13:
                int indexOf = (int) entry.b();
                ((NemodarVazniBardari) this.target).weekText.setText((CharSequence) ((NemodarVazniBardari) this.target).motherWeekLabels.get(indexOf));
                ((NemodarVazniBardari) this.target).valuesLayout.setVisibility(0);
                if (((NemodarVazniBardari) this.target).type.equals("")) {
                    ((NemodarVazniBardari) this.target).averageLayout.setVisibility(8);
                    TextView textView = ((NemodarVazniBardari) this.target).minWeightText;
                    StringBuilder sb = new StringBuilder();
                    NemodarVazniBardari activity = (NemodarVazniBardari) this.target;
                    TextFormatter.appendAndSetText(sb, (int) NemodarVazniBardari.roundTwoDecimals(activity, activity.motherLowerGains[indexOf] + activity.startWeight), " کیلوگرم", textView);
                    TextView textView2 = ((NemodarVazniBardari) this.target).maxWeightText;
                    StringBuilder sb2 = new StringBuilder();
                    NemodarVazniBardari activity2 = (NemodarVazniBardari) this.target;
                    TextFormatter.appendAndSetText(sb2, (int) NemodarVazniBardari.roundTwoDecimals(activity2, activity2.motherUpperGains[indexOf] + activity2.startWeight), " کیلوگرم", textView2);
                    return;
                } else if (((NemodarVazniBardari) this.target).type.equals("")) {
                    ((NemodarVazniBardari) this.target).averageLayout.setVisibility(0);
                    TextView textView3 = ((NemodarVazniBardari) this.target).minWeightText;
                    StringBuilder sb3 = new StringBuilder();
                    NemodarVazniBardari activity3 = (NemodarVazniBardari) this.target;
                    TextFormatter.appendAndSetText(sb3, (int) NemodarVazniBardari.roundTwoDecimals(activity3, activity3.fetusLowCurve[indexOf]), "", textView3);
                    TextView textView4 = ((NemodarVazniBardari) this.target).avgWeightText;
                    StringBuilder sb4 = new StringBuilder();
                    NemodarVazniBardari activity4 = (NemodarVazniBardari) this.target;
                    TextFormatter.appendAndSetText(sb4, (int) NemodarVazniBardari.roundTwoDecimals(activity4, activity4.fetusMidCurve[indexOf]), "", textView4);
                    TextView textView5 = ((NemodarVazniBardari) this.target).maxWeightText;
                    StringBuilder sb5 = new StringBuilder();
                    NemodarVazniBardari activity5 = (NemodarVazniBardari) this.target;
                    TextFormatter.appendAndSetText(sb5, (int) NemodarVazniBardari.roundTwoDecimals(activity5, activity5.fetusHighCurve[indexOf]), "", textView5);
                    return;
                } else {
                    return;
                }
            default:
                int indexOf2 = (int) entry.b();
                ((ReportOfWeight_Dorha) this.target).showValueCard.setVisibility(0);
                ((ReportOfWeight_Dorha) this.target).valueDateText.setText((CharSequence) ((ReportOfWeight_Dorha) this.target).chartDates.get(indexOf2));
                if (((ReportOfWeight_Dorha) this.target).reportType.equals("weight")) {
                    ((ReportOfWeight_Dorha) this.target).valueText.setText(((ReportEntry) ((ReportOfWeight_Dorha) this.target).entries.get(indexOf2)).value + " کیلوگرم");
                    return;
                } else {
                    ((ReportOfWeight_Dorha) this.target).valueText.setText(((ReportEntry) ((ReportOfWeight_Dorha) this.target).entries.get(indexOf2)).value + " سانتی متر");
                    return;
                }
        }
    }

    @Override
    public final void b() {
    }

    // Reads the codewords from the bit matrix, error-corrects each block and decodes the data by encodation mode
    public final z6.d_2 decodeMatrix(z6.b_2 bitMatrix) throws v6.b_2, v6.d_2 {
        e.c_2 parser = new e.c_2(bitMatrix);
        d7.c_2 version = (d7.c_2) parser.g;
        int totalCodewords = version.g;
        byte[] codewords = new byte[totalCodewords];
        z6.b_2 mappingMatrix = (z6.b_2) parser.e_3;
        int numRows = mappingMatrix.e;
        int column = 0;
        int resultOffset = 0;
        int row = 4;
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        int numColumns;
        do {
            numColumns = mappingMatrix.d;
            if (row == numRows && column == 0 && !corner1Read) {
                int value = 0;
                if (parser.P(numRows - 1, 0, numRows, numColumns)) {
                    value |= 128;
                }
                if (parser.P(numRows - 1, 1, numRows, numColumns)) {
                    value |= 64;
                }
                if (parser.P(numRows - 1, 2, numRows, numColumns)) {
                    value |= 32;
                }
                if (parser.P(0, numColumns - 2, numRows, numColumns)) {
                    value |= 16;
                }
                if (parser.P(0, numColumns - 1, numRows, numColumns)) {
                    value |= 8;
                }
                if (parser.P(1, numColumns - 1, numRows, numColumns)) {
                    value |= 4;
                }
                if (parser.P(2, numColumns - 1, numRows, numColumns)) {
                    value |= 2;
                }
                if (parser.P(3, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                row -= 2;
                column += 2;
                resultOffset++;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int value = 0;
                if (parser.P(numRows - 3, 0, numRows, numColumns)) {
                    value |= 128;
                }
                if (parser.P(numRows - 2, 0, numRows, numColumns)) {
                    value |= 64;
                }
                if (parser.P(numRows - 1, 0, numRows, numColumns)) {
                    value |= 32;
                }
                if (parser.P(0, numColumns - 4, numRows, numColumns)) {
                    value |= 16;
                }
                if (parser.P(0, numColumns - 3, numRows, numColumns)) {
                    value |= 8;
                }
                if (parser.P(0, numColumns - 2, numRows, numColumns)) {
                    value |= 4;
                }
                if (parser.P(0, numColumns - 1, numRows, numColumns)) {
                    value |= 2;
                }
                if (parser.P(1, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                row -= 2;
                column += 2;
                resultOffset++;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int value = 0;
                if (parser.P(numRows - 1, 0, numRows, numColumns)) {
                    value |= 128;
                }
                if (parser.P(numRows - 1, numColumns - 1, numRows, numColumns)) {
                    value |= 64;
                }
                if (parser.P(0, numColumns - 3, numRows, numColumns)) {
                    value |= 32;
                }
                if (parser.P(0, numColumns - 2, numRows, numColumns)) {
                    value |= 16;
                }
                if (parser.P(0, numColumns - 1, numRows, numColumns)) {
                    value |= 8;
                }
                if (parser.P(1, numColumns - 3, numRows, numColumns)) {
                    value |= 4;
                }
                if (parser.P(1, numColumns - 2, numRows, numColumns)) {
                    value |= 2;
                }
                if (parser.P(1, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                row -= 2;
                column += 2;
                resultOffset++;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int value = 0;
                if (parser.P(numRows - 3, 0, numRows, numColumns)) {
                    value |= 128;
                }
                if (parser.P(numRows - 2, 0, numRows, numColumns)) {
                    value |= 64;
                }
                if (parser.P(numRows - 1, 0, numRows, numColumns)) {
                    value |= 32;
                }
                if (parser.P(0, numColumns - 2, numRows, numColumns)) {
                    value |= 16;
                }
                if (parser.P(0, numColumns - 1, numRows, numColumns)) {
                    value |= 8;
                }
                if (parser.P(1, numColumns - 1, numRows, numColumns)) {
                    value |= 4;
                }
                if (parser.P(2, numColumns - 1, numRows, numColumns)) {
                    value |= 2;
                }
                if (parser.P(3, numColumns - 1, numRows, numColumns)) {
                    value |= 1;
                }
                codewords[resultOffset] = (byte) value;
                row -= 2;
                column += 2;
                resultOffset++;
                corner4Read = true;
            } else {
                // Sweep upward to the right
                while (true) {
                    if (row < numRows && column >= 0 && !((z6.b_2) parser.f).b(column, row)) {
                        codewords[resultOffset] = (byte) parser.Q(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row - 2;
                    int nextColumn = column + 2;
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row--;
                column += 5;
                // Sweep downward to the left
                while (true) {
                    if (row >= 0 && column < numColumns && !((z6.b_2) parser.f).b(column, row)) {
                        codewords[resultOffset] = (byte) parser.Q(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row + 2;
                    int nextColumn = column - 2;
                    if (nextRow >= numRows || nextColumn < 0) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row += 5;
                column--;
            }
        } while (row < numRows || column < numColumns);
        if (resultOffset != ((d7.c_2) parser.g).g) {
            throw v6.d_2.a();
        }
        e.j_2 ecBlocks = version.f;
        s_2[] blockGroups = (s_2[]) ecBlocks.e_3;
        int totalBlocks = 0;
        for (s_2 group : blockGroups) {
            totalBlocks += group.a();
        }
        d7.a_2[] blocks = new d7.a_2[totalBlocks];
        int blockCount = 0;
        for (s_2 group : blockGroups) {
            for (int i = 0; i < group.a(); i++) {
                int dataCodewords;
                switch (group.a) {
                    case 2:
                        dataCodewords = group.c;
                        break;
                    default:
                        dataCodewords = group.c;
                        break;
                }
                int codewordCount = ecBlocks.d + dataCodewords;
                blocks[blockCount] = new d7.a_2(dataCodewords, new byte[codewordCount], 0);
                blockCount++;
            }
        }
        int dataPerBlock = blocks[0].a.length - ecBlocks.d;
        int lastDataIndex = dataPerBlock - 1;
        int rawOffset = 0;
        for (int i = 0; i < lastDataIndex; i++) {
            for (int j = 0; j < blockCount; j++) {
                blocks[j].a[i] = codewords[rawOffset];
                rawOffset++;
            }
        }
        boolean specialVersion = version.a == 24;
        int longerBlocks = specialVersion ? 8 : blockCount;
        for (int j = 0; j < longerBlocks; j++) {
            blocks[j].a[lastDataIndex] = codewords[rawOffset];
            rawOffset++;
        }
        int blockLength = blocks[0].a.length;
        for (int i = dataPerBlock; i < blockLength; i++) {
            for (int j = 0; j < blockCount; j++) {
                int blockIndex = specialVersion ? (j + 8) % blockCount : j;
                int codewordIndex = (!specialVersion || blockIndex <= 7) ? i : i - 1;
                blocks[blockIndex].a[codewordIndex] = codewords[rawOffset];
                rawOffset++;
            }
        }
        if (rawOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }
        int totalDataBytes = 0;
        for (int i = 0; i < totalBlocks; i++) {
            d7.a_2 block = blocks[i];
            int blockOffset = block.b;
            totalDataBytes += block.c;
        }
        byte[] resultBytes = new byte[totalDataBytes];
        for (int i = 0; i < totalBlocks; i++) {
            d7.a_2 block = blocks[i];
            int blockOffset = block.b;
            int numDataCodewords = block.c;
            byte[] blockCodewords = block.a;
            int length = blockCodewords.length;
            int[] codewordInts = new int[length];
            for (int k = 0; k < length; k++) {
                codewordInts[k] = blockCodewords[k] & 255;
            }
            try {
                ((b7.b_2) this.target).a(codewordInts, blockCodewords.length - numDataCodewords);
            } catch (b7.c_2 unused) {
                throw v6.b_2.a();
            }
            for (int k = 0; k < numDataCodewords; k++) {
                blockCodewords[k] = (byte) codewordInts[k];
            }
            for (int k = 0; k < numDataCodewords; k++) {
                resultBytes[k * totalBlocks + i] = blockCodewords[k];
            }
        }
        d7.a_2 bits = new d7.a_2(resultBytes);
        StringBuilder sb = new StringBuilder(100);
        StringBuilder sb2 = new StringBuilder(0);
        ArrayList arrayList = new ArrayList<>(1);
        // Mode 1 ends decoding, mode 2 is ASCII; the other modes are handled in the else branch
        int mode = 2;
        do {
            int nextMode = 6;
            if (mode == 2) {
                boolean upperShift = false;
                while (true) {
                    int oneByte = bits.b(8);
                    if (oneByte == 0) {
                        throw v6.d_2.a();
                    }
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        sb.append((char) (oneByte - 1));
                        nextMode = 2;
                        break;
                    }
                    if (oneByte == 129) {
                        nextMode = 1;
                        break;
                    }
                    if (oneByte <= 229) {
                        int twoDigits = oneByte - 130;
                        if (twoDigits < 10) {
                            sb.append('0');
                        }
                        sb.append(twoDigits);
                    } else {
                        if (oneByte == 230) {
                            nextMode = 3;
                            break;
                        }
                        if (oneByte == 231) {
                            nextMode = 7;
                            break;
                        }
                        if (oneByte == 232) {
                            sb.append((char) 29);
                        } else if (oneByte != 233 && oneByte != 234) {
                            if (oneByte == 235) {
                                upperShift = true;
                            } else if (oneByte == 236) {
                                sb.append("");
                                sb2.insert(0, "");
                            } else if (oneByte == 237) {
                                sb.append("");
                                sb2.insert(0, "");
                            } else {
                                if (oneByte == 238) {
                                    nextMode = 5;
                                    break;
                                }
                                if (oneByte == 239) {
                                    nextMode = 4;
                                    break;
                                }
                                if (oneByte == 240) {
                                    break;
                                }
                                if (oneByte != 241 && oneByte >= 242 && (oneByte != 254 || bits.a() != 0)) {
                                    throw v6.d_2.a();
                                }
                            }
                        }
                    }
                    if (bits.a() <= 0) {
                        nextMode = 2;
                        break;
                    }
                }
                mode = nextMode;
            } else {
                int modeIndex = r.h_2.a(mode);
                if (modeIndex == 2) {
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (bits.a() == 8) {
                            break;
                        }
                        int firstByte = bits.b(8);
                        if (firstByte == 254) {
                            break;
                        }
                        d7.b_2.a(firstByte, bits.b(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift != 0) {
                                if (shift != 1) {
                                    if (shift != 2) {
                                        if (shift != 3) {
                                            throw v6.d_2.a();
                                        }
                                        if (!upperShift) {
                                            sb.append((char) (cValue + 96));
                                        } else {
                                            sb.append((char) (cValue + 224));
                                            upperShift = false;
                                        }
                                    } else if (cValue >= 27) {
                                        if (cValue == 27) {
                                            sb.append((char) 29);
                                        } else {
                                            if (cValue != 30) {
                                                throw v6.d_2.a();
                                            }
                                            upperShift = true;
                                        }
                                    } else {
                                        int character = d7.b_2.b[cValue];
                                        if (!upperShift) {
                                            sb.append((char) character);
                                        } else {
                                            sb.append((char) (character + 128));
                                            upperShift = false;
                                        }
                                    }
                                } else if (!upperShift) {
                                    sb.append((char) cValue);
                                } else {
                                    sb.append((char) (cValue + 128));
                                    upperShift = false;
                                }
                                shift = 0;
                            } else if (cValue < 3) {
                                shift = cValue + 1;
                            } else {
                                if (cValue >= 40) {
                                    throw v6.d_2.a();
                                }
                                int character = d7.b_2.a[cValue];
                                if (upperShift) {
                                    sb.append((char) (character + 128));
                                    upperShift = false;
                                } else {
                                    sb.append((char) character);
                                }
                            }
                        }
                    } while (bits.a() > 0);
                } else if (modeIndex == 3) {
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (bits.a() == 8) {
                            break;
                        }
                        int firstByte = bits.b(8);
                        if (firstByte == 254) {
                            break;
                        }
                        d7.b_2.a(firstByte, bits.b(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift != 0) {
                                if (shift != 1) {
                                    if (shift != 2) {
                                        if (shift != 3) {
                                            throw v6.d_2.a();
                                        }
                                        if (cValue >= 32) {
                                            throw v6.d_2.a();
                                        }
                                        int character = d7.b_2.e[cValue];
                                        if (!upperShift) {
                                            sb.append((char) character);
                                        } else {
                                            sb.append((char) (character + 128));
                                            upperShift = false;
                                        }
                                    } else if (cValue >= 27) {
                                        if (cValue == 27) {
                                            sb.append((char) 29);
                                        } else {
                                            if (cValue != 30) {
                                                throw v6.d_2.a();
                                            }
                                            upperShift = true;
                                        }
                                    } else {
                                        int character = d7.b_2.d[cValue];
                                        if (!upperShift) {
                                            sb.append((char) character);
                                        } else {
                                            sb.append((char) (character + 128));
                                            upperShift = false;
                                        }
                                    }
                                } else if (!upperShift) {
                                    sb.append((char) cValue);
                                } else {
                                    sb.append((char) (cValue + 128));
                                    upperShift = false;
                                }
                                shift = 0;
                            } else if (cValue < 3) {
                                shift = cValue + 1;
                            } else {
                                if (cValue >= 40) {
                                    throw v6.d_2.a();
                                }
                                int character = d7.b_2.c[cValue];
                                if (upperShift) {
                                    sb.append((char) (character + 128));
                                    upperShift = false;
                                } else {
                                    sb.append((char) character);
                                }
                            }
                        }
                    } while (bits.a() > 0);
                } else if (modeIndex == 4) {
                    int[] cValues = new int[3];
                    do {
                        if (bits.a() == 8) {
                            break;
                        }
                        int firstByte = bits.b(8);
                        if (firstByte == 254) {
                            break;
                        }
                        d7.b_2.a(firstByte, bits.b(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (cValue == 0) {
                                sb.append('\r');
                            } else if (cValue == 1) {
                                sb.append('*');
                            } else if (cValue == 2) {
                                sb.append('>');
                            } else if (cValue == 3) {
                                sb.append(' ');
                            } else if (cValue < 14) {
                                sb.append((char) (cValue + 44));
                            } else if (cValue < 40) {
                                sb.append((char) (cValue + 51));
                            } else {
                                throw v6.d_2.a();
                            }
                        }
                    } while (bits.a() > 0);
                } else if (modeIndex == 5) {
                    edifact:
                    while (bits.a() > 16) {
                        for (int i = 0; i < 4; i++) {
                            int edifactValue = bits.b(6);
                            if (edifactValue == 31) {
                                int bitsLeft = 8 - bits.c;
                                if (bitsLeft != 8) {
                                    bits.b(bitsLeft);
                                }
                                break edifact;
                            }
                            if ((edifactValue & 32) == 0) {
                                edifactValue |= 64;
                            }
                            sb.append((char) edifactValue);
                        }
                        if (bits.a() <= 0) {
                            break;
                        }
                    }
                } else {
                    if (modeIndex != 6) {
                        throw v6.d_2.a();
                    }
                    int byteOffset = bits.b;
                    int lengthByte = bits.b(8);
                    int codewordPosition = byteOffset + 2;
                    int count = d7.b_2.b(lengthByte, byteOffset + 1);
                    if (count == 0) {
                        count = bits.a() / 8;
                    } else if (count >= 250) {
                        count -= 249;
                        int secondLengthByte = bits.b(8);
                        byteOffset += 3;
                        count = count * 250 + d7.b_2.b(secondLengthByte, codewordPosition);
                        codewordPosition = byteOffset;
                    }
                    if (count < 0) {
                        throw v6.d_2.a();
                    }
                    byte[] bytes = new byte[count];
                    for (int i = 0; i < count; i++) {
                        if (bits.a() < 8) {
                            throw v6.d_2.a();
                        }
                        bytes[i] = (byte) d7.b_2.b(bits.b(8), codewordPosition);
                        codewordPosition++;
                    }
                    arrayList.add(bytes);
                    try {
                        sb.append(new String(bytes, "ISO8859_1"));
                    } catch (UnsupportedEncodingException ex) {
                        throw new IllegalStateException("Platform does not support required encoding: " + ex);
                    }
                }
                mode = 2;
            }
        } while (mode != 1 && bits.a() > 0);
        if (sb2.length() > 0) {
            sb.append(sb2);
        }
        return new z6.d_2(resultBytes, sb.toString(), arrayList.isEmpty() ? null : arrayList, null);
    }

    @Override
    public final boolean g(View view) {
        if (!((SwipeDismissBehavior) this.target).s(view)) {
            return false;
        }
        boolean isRtl = f0_2.d(view) == 1;
        int swipeDirection = ((SwipeDismissBehavior) this.target).d;
        view.offsetLeftAndRight((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        ((SwipeDismissBehavior) this.target).getClass();
        return true;
    }

    @Override
    public final void onErrorResponse(v_2 volleyError) {
        switch (this.kind) {
            case 0: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 1;
                activity.chunkSender.send(false);
                return;
            }
            case 1: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 2;
                activity.chunkSender.send(true);
                return;
            }
            case 2: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 3;
                activity.chunkSender.send(false);
                return;
            }
            case 3: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 4;
                activity.chunkSender.send(false);
                return;
            }
            case 4: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 5;
                activity.chunkSender.send(false);
                return;
            }
            case 5: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 6;
                activity.chunkSender.send(false);
                return;
            }
            case 6: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 0;
                activity.chunkSender.send(false);
                return;
            }
            case 7: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 1;
                activity.chunkSender.send(false);
                return;
            }
            case 8: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 2;
                activity.chunkSender.send(false);
                return;
            }
            case 9: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 3;
                activity.chunkSender.send(false);
                return;
            }
            case 10: {
                BackupActivity activity = ((BackupRequestCallback) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 4;
                activity.chunkSender.send(false);
                return;
            }
            case 11:
                ((Show_chat) this.target).progressBar.setVisibility(8);
                ((Show_chat) this.target).errorText.setVisibility(0);
                ((Show_chat) this.target).smsButtonCard.setVisibility(0);
                return;
            case 12:
                Log.e("Servers4", "خطا در دریافت اطلاعات از سرور: " + volleyError.getMessage());
                return;
            case 16:
                Log.i("", "onResponse: " + ((Object) volleyError));
                new CustomToast((Getdata) this.target, "لطفا به اینترنت متصل شوید", "");
                return;
            case 17:
                ((SplashActivity) this.target).routeAfterCheck("error");
                return;
            default:
                ((SplashActivitySecend) this.target).handleOffline("error");
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        ((Regime_getdata) this.target).executor.execute(new DispatchRunnable(this, 16, str));
    }

    // Applies the window insets to the navigation view and its header
    @Override
    public final b2_2 p(View view, b2_2 insets) {
        f6.t_2 layout = (f6.t_2) this.target;
        if (layout.e == null) {
            layout.e = new Rect();
        }
        ((f6.t_2) this.target).e.set(insets.b(), insets.d(), insets.c(), insets.a());
        f6.q_2 presenter = ((NavigationView) this.target).l;
        presenter.getClass();
        int top = insets.d();
        if (presenter.B != top) {
            presenter.B = top;
            int paddingTop = (presenter.e.getChildCount() != 0 || !presenter.z) ? 0 : presenter.B;
            View header = presenter.d;
            header.setPadding(0, paddingTop, 0, header.getPaddingBottom());
        }
        View headerLayout = presenter.d;
        headerLayout.setPadding(0, headerLayout.getPaddingTop(), 0, insets.a());
        w0_2.b(presenter.e, insets);
        z1_2 impl = insets.a;
        ((f6.t_2) this.target).setWillNotDraw(impl.j().equals(d0.c_2.e) || ((f6.t_2) this.target).d == null);
        e0_2.k((f6.t_2) this.target);
        return impl.c();
    }
}
