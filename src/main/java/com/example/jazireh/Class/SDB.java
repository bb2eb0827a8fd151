/*
 * Keeps small tables as semicolon-separated lines in windows-1256 text files and offers search,
 * append, upsert, delete and whole-file rewrites on them, plus a byte codec for a length-prefixed
 * record file. Rewriting methods copy the kept lines into a file named temp and then rename it
 * over the source; the list-based moveFile puts temp in the db folder on external storage, and the
 * others put it next to the source. Insert_File and Update_Record first check that temp holds the
 * new record and keep the previous file as its name plus bk. Because these methods share the temp
 * name, calls on one directory must not overlap.
 */
package com.example.jazireh.Class;

import android.content.Context;
import android.os.Environment;

import com.example.jazireh.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class SDB {

    Context context;

    private String DB_Name;

    /**
     * Set only by the FeedBackListener constructor, so the six-argument Insert needs an instance
     * built that way; readLine needs the Context constructor instead.
     */
    private FeedBackListener feedBackListener;

    public SDB(FeedBackListener feedBackListener) {
        this.feedBackListener = feedBackListener;
    }

    public SDB(Context context) {
        this.context = context;
    }

    public boolean Insert(String Path, String fileName, String searchValue, byte searchIndex, boolean edit) {
        if (edit) {
            try {
                File TempFile = new File(Path, "temp");
                File SourceFile = new File(Path, fileName);

                if (!TempFile.exists()) {
                    TempFile.createNewFile();
                }

                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(SourceFile), "windows-1256"));
                BufferedWriter BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TempFile), "windows-1256"));

                // The contains test is a cheap filter, so only lines that might match are split.
                while (br.ready()) {
                    String searchedString = br.readLine().trim();
                    if (searchedString.contains(searchValue)) {
                        String record[] = searchedString.split(";");

                        if (!record[searchIndex].trim().equals(searchValue.trim())) {
                            BWtemp.write(searchedString);
                            BWtemp.write("\n");
                        }
                    } else {
                        BWtemp.write(searchedString);
                        BWtemp.write("\n");
                    }
                }
                br.close();
                BWtemp.close();

                // The source is deleted first so that renameTo can move temp into its name.
                SourceFile.delete();
                TempFile.renameTo(SourceFile);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else
            return false;
    }

    /**
     * Copies the source's non-blank lines, trimmed, into temp in the destination directory,
     * deletes any same-named file there and then the source, and renames temp into place, so the
     * move also strips blank lines.
     */
    public boolean moveFile(File FilePath, String fileDestination) {
        try {
            File TempFile = new File(fileDestination, "temp");
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(FilePath), "windows-1256"));
            BufferedWriter BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TempFile), "windows-1256"));

            while (br.ready()) {
                String searchedString = br.readLine();
                if (searchedString != null && !searchedString.equals("")) {
                    BWtemp.write(searchedString.trim());
                    BWtemp.write("\n");
                }
            }
            br.close();
            BWtemp.close();

            File destinationFile = new File(fileDestination, FilePath.getName());
            if (destinationFile.exists())
                destinationFile.delete();

            FilePath.delete();
            TempFile.renameTo(destinationFile);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reports 1 for success, 2 when not editing and a line already has searchString in column
     * SearchIndex, and 3 for a failed write or any exception. With Edit true it goes through
     * Update_Record, which replaces the matching line or appends the record.
     */
    public void Insert(String path, String DB_name, String searchString, byte SearchIndex, String Record, boolean Edit) {
        File file = new File(path, DB_name);
        try {
            if (Edit) {
                if (Update_Record(path, DB_name, searchString, SearchIndex, Record))
                    this.feedBackListener.onGetInsertListener((byte) 1);
                else
                    this.feedBackListener.onGetInsertListener((byte) 3);
            } else {
                ArrayList<String> searches = Search(file, searchString, SearchIndex);
                if (searches.size() > 0)
                    this.feedBackListener.onGetInsertListener((byte) 2);
                else {
                    if (Insert_File(path, DB_name, Record))
                        this.feedBackListener.onGetInsertListener((byte) 1);
                    else
                        this.feedBackListener.onGetInsertListener((byte) 3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.feedBackListener.onGetInsertListener((byte) 3);
        }
    }

    /**
     * Normalises text before it is written: the Extended Arabic-Indic digits U+06F0 to U+06F9
     * (1776 to 1785) become ASCII 0 to 9 (48 to 57), and U+06CC (1740) becomes U+064A (1610).
     * Every other char is copied unchanged, so ۱۲ becomes 12.
     */
    public static String changeChar(String str) {
        char CHAR[] = str.toCharArray();
        for (int i = 0; i < CHAR.length; i++) {
            if (CHAR[i] == 1740)
                CHAR[i] = 1610;
            else if (CHAR[i] == 1776)
                CHAR[i] = 48;
            else if (CHAR[i] == 1777)
                CHAR[i] = 49;
            else if (CHAR[i] == 1778)
                CHAR[i] = 50;
            else if (CHAR[i] == 1779)
                CHAR[i] = 51;
            else if (CHAR[i] == 1780)
                CHAR[i] = 52;
            else if (CHAR[i] == 1781)
                CHAR[i] = 53;
            else if (CHAR[i] == 1782)
                CHAR[i] = 54;
            else if (CHAR[i] == 1783)
                CHAR[i] = 55;
            else if (CHAR[i] == 1784)
                CHAR[i] = 56;
            else if (CHAR[i] == 1785)
                CHAR[i] = 57;
        }
        String result = "";
        for (char c : CHAR) {
            result = result + c;
        }
        return result;
    }

    private StringBuffer filterChar(StringBuffer sb) {

        return null;
    }

    private byte[] decrypt(byte[] b, int size) {
        byte[] mb = new byte[size];
        for (int i = 0; i < b.length; i++) {
            mb[i] = swapBits((byte) (swapNibbles((byte) ~b[i]) ^ i + 1), 6, 1);
        }
        return mb;
    }

    private byte[] decryptData(byte[] b) {
        byte[] mb = new byte[2];
        int i = 0;
        while (i < b.length) {
            mb = new byte[b.length];
            for (; i < b.length; i++) {
                mb[i + 1] = swapBits((byte) (swapNibbles((byte) ~b[i]) ^ i + 1), 6, 1);
            }
        }
        return mb;
    }

    /**
     * Each byte has bits 6 and 1 swapped, is XORed with its position plus one, has its nibbles
     * swapped and is then inverted. Because + binds tighter than ^, byte 0 uses key 1.
     * Decrypt_Record reverses this step by step for the same positions.
     */
    private byte[] encrypt(byte[] b) {
        byte[] mb = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            mb[i] = (byte) ~swapNibbles((byte) (swapBits(b[i], 6, 1) ^ i + 1));
        }
        return mb;
    }

    /**
     * Swaps bits pos1 and pos2 by XOR: nib is 1 only when the two bits differ, and flipping both
     * then exchanges them. With 64 (bit 6 set, bit 1 clear) nib is 1, and the result is 64 ^ 66 =
     * 2; applying it twice restores the byte.
     */
    private byte swapBits(byte b, int pos1, int pos2) {
        byte nib;

        nib = (byte) (((b >> pos1) & 1) ^ ((b >> pos2) & 1));
        return (byte) (b ^ (nib << pos1 | nib << pos2));
    }

    /**
     * Exchanges the low and high four bits, so 0x3A becomes 0xA3; masking with 0xf0 after int
     * promotion keeps the sign bits of negative bytes out of the shift.
     */
    private byte swapNibbles(byte b) {
        return (byte) (((b & 0x0f) << 4) | ((b & 0xf0) >> 4));
    }

    /**
     * Replaces the whole file with the normalised content and adds no trailing newline, so
     * fileContent must carry its own line breaks.
     */
    public boolean ReWrite_File(String path, String fileName, String fileContent) {
        try {
            File bsdb = new File(path, fileName);

            if (!bsdb.exists())
                bsdb.createNewFile();

            fileContent = changeChar(fileContent);
            BufferedWriter BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(bsdb), "windows-1256"));
            BWtemp.write(fileContent);
            BWtemp.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns every non-blank line that contains Value anywhere, in file order; a missing file
     * gives an empty list, and an exception returns the lines collected so far.
     */
    public ArrayList<String> Search(File Path, String Value) {
        ArrayList<String> result = new ArrayList<>();
        try {
            if (Path.exists()) {
                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Path), "windows-1256"));

                while (br.ready()) {
                    String searchedString = br.readLine();
                    if (searchedString != null && !searchedString.equals("")) {
                        if (searchedString.contains(Value))
                            result.add(searchedString);
                    }
                }
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Undoes encrypt position by position: invert, swap nibbles, XOR with index plus one, then
     * swap bits 6 and 1. A decoded byte of 26 is stored as -19, mirroring the replacement
     * encryptData makes before encoding.
     */
    public byte[] Decrypt_Record(byte[] records) {
        byte[] mb = new byte[records.length];
        for (int i = 0; i < records.length; i++) {
            byte b = swapBits((byte) (swapNibbles((byte) ~records[i]) ^ i + 1), 6, 1);
            if (b == 26)
                b = -19;
            mb[i] = b;
        }
        return mb;
    }

    /**
     * The first two bytes hold a big-endian payload length and are left as they are. Bytes 2 to
     * size+1 are encoded in place with key i-1, so the first payload byte uses key 1 and matches
     * Decrypt_Record once the header is stripped. With a header of 0x00 0x03, bytes 2, 3 and 4 are
     * encoded, and the caller's array is modified and returned.
     */
    public byte[] encryptData(byte[] b) {

        int size = (b[0] << 8) | (b[1] & 0xFF);
        for (int i = 2; i < size + 2; i++) {

            if (b[i] == 26)
                b[i] = -19;
            byte temp = swapBits(b[i], 6, 1);
            b[i] = (byte) ~swapNibbles((byte) (temp ^ (i - 1)));
        }
        return b;
    }

    /**
     * True when any non-blank line contains Value; used to confirm that a record reached temp
     * before temp replaces the source.
     */
    private boolean verify(File VerifyFile, String Value) {

        return this.Search(VerifyFile, Value).size() > 0 ? true : false;
    }

    /**
     * Removes lines whose searchIndex column, trimmed, equals searchValue, as the boolean Insert
     * does, but returns false when the source is missing and closes both streams in finally. If a
     * line contains searchValue but has too few columns, the split index throws, and the method
     * returns false with the source file still in place.
     */
    public boolean Delete(String Path, String fileName, String searchValue, byte searchIndex) {
        try {
            File TempFile = new File(Path, "temp");
            File SourceFile = new File(Path, fileName);

            if (!TempFile.exists())
                TempFile.createNewFile();

            if (SourceFile.exists()) {
                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(SourceFile), "windows-1256"));
                BufferedWriter BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TempFile), "windows-1256"));
                try {

                while (br.ready()) {
                    String searchedString = br.readLine().trim();
                    if (searchedString.contains(searchValue)) {
                        String record[] = searchedString.split(";");
                        if (!record[searchIndex].trim().equals(searchValue.trim())) {
                            BWtemp.write(searchedString);
                            BWtemp.write("\n");
                            BWtemp.flush();
                        }
                    } else {
                        BWtemp.write(searchedString);
                        BWtemp.write("\n");
                        BWtemp.flush();
                    }
                }
                } finally {
                    br.close();
                    BWtemp.close();
                }

                SourceFile.delete();
                TempFile.renameTo(SourceFile);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Appends Record by copying the existing non-blank lines and the normalised record into temp.
     * It then checks that temp contains the record, moves the old file to the bk backup and
     * renames temp into its place. Blank lines in the old file are dropped along the way.
     */
    public boolean Insert_File(String path, String DB_name, String Record) {
        BufferedWriter BWtemp;
        try {
            Record = changeChar(Record);
            File TempFile = new File(path, "temp");
            if (!TempFile.exists())
                TempFile.createNewFile();
            File sourceFile = new File(path, DB_name);
            if (!sourceFile.exists())
                sourceFile.createNewFile();
            File Backup = new File(path, sourceFile.getName() + "bk");
            BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TempFile), "windows-1256"));
            // An empty value with column 0 makes Search return every non-blank line unchanged.
            ArrayList<String> retain = Search(sourceFile, "", (byte) 0);
            if (retain.size() > 0) {
                for (int i = 0; i < retain.size(); i++) {
                    BWtemp.write(retain.get(i));
                    BWtemp.write("\n");
                    BWtemp.flush();
                }
            }
            BWtemp.write(Record);
            BWtemp.write("\n");
            BWtemp.close();
            if (verify(TempFile, Record)) {
                if (Backup.exists())
                    Backup.delete();
                sourceFile.renameTo(Backup);
                TempFile.renameTo(sourceFile);
                sourceFile = new File(path, DB_name);
                if (!sourceFile.exists())
                    return true;
                else {
                    if (sourceFile.length() > 0)
                        return true;
                    else
                        return false;
                }
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Upsert: every line whose searchIndex column equals searchValue, compared without trimming,
     * is replaced by Record, and if none matched, Record is appended at the end. For searchValue 7
     * in column 0, 7;old becomes Record while 17;x is kept. A missing source throws, so the method
     * returns false.
     */
    public boolean Update_Record(String path, String DB_name, String searchValue, byte searchIndex, String Record) {
        try {
            Record = changeChar(Record);
            File TempFile = new File(path, "temp");
            File SourceFile = new File(path, DB_name);
            File Backup = new File(path, SourceFile.getName() + "bk");
            if (!TempFile.exists())
                TempFile.createNewFile();
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(SourceFile), "windows-1256"));
            BufferedWriter BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TempFile), "windows-1256"));
            boolean found = false;
            try {
            while (br.ready()) {
                String searchedString = br.readLine();
                if (searchedString.contains(searchValue)) {
                    String record[] = searchedString.split(";");
                    if (record[searchIndex].equals(searchValue)) {
                        found = true;
                        BWtemp.write(Record);
                        BWtemp.write("\n");
                        BWtemp.flush();
                    } else {
                        BWtemp.write(searchedString);
                        BWtemp.write("\n");
                        BWtemp.flush();
                    }
                } else {
                    BWtemp.write(searchedString);
                    BWtemp.write("\n");
                    BWtemp.flush();
                }
            }
            if (!found) {
                BWtemp.write(Record);
                BWtemp.write("\n");
                BWtemp.flush();
            }
            } finally {
                br.close();
                BWtemp.close();
            }
            // The change is committed only when temp holds the record; the previous file survives
            // as the bk backup.
            if (verify(TempFile, Record)) {
                if (Backup.exists())
                    Backup.delete();
                SourceFile.renameTo(Backup);
                TempFile.renameTo(SourceFile);
                SourceFile = new File(path, DB_name);
                if (!SourceFile.exists())
                    return false;
                else {
                    if (SourceFile.length() > 0)
                        return true;
                    else
                        return false;
                }
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Appends one normalised line without reading the file, so duplicates are not checked; a
     * missing file is created first.
     */
    public boolean insert(String path, String dbName, String Value) {
        try {
            File bsdb = new File(path, dbName);
            if (!bsdb.exists()) {
                bsdb.createNewFile();
            }
            Value = changeChar(Value);
            BufferedWriter BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(bsdb, true), "windows-1256"));
            BWtemp.write(Value);
            BWtemp.write("\n");
            BWtemp.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads a two-byte big-endian length and then that many bytes, and decodes them with
     * Decrypt_Record; header bytes 0x01 0x02 give 258 bytes. Any I/O failure returns null.
     */
    public byte[] Read_File(File File, int LetterReaderSize) {
        try {
            BufferedInputStream bsdb = new BufferedInputStream(new FileInputStream(File));
            byte mb[] = new byte[2];
            bsdb.read(mb, 0, 2);
            int size = ((mb[0] & 0xFF) << 8) | (mb[1] & 0xFF);
            mb = new byte[size];
            bsdb.read(mb, 0, mb.length);
            mb = Decrypt_Record(mb);
            bsdb.close();
            return mb;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Exact-column search: keeps lines whose Column field, trimmed, equals Value, using contains
     * first to avoid splitting lines that cannot match. An empty Value returns every non-blank
     * line.
     */
    public ArrayList<String> Search(File Path, String Value, byte Column) {

        ArrayList<String> result = new ArrayList<>();
        try {
            if (Path.exists()) {

                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Path), "windows-1256"));
                while (br.ready()) {

                    String searchedString = br.readLine();
                    if (searchedString != null && !searchedString.equals("")) {
                        if (searchedString.contains(Value)) {
                            String row[] = searchedString.split(";");
                            if (!Value.equals("")) {
                                if (row[Column].trim().equals(Value))
                                    result.add(searchedString);
                            } else
                                result.add(searchedString);
                        }
                    }
                }
                br.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the lines, trimmed and normalised, to temp in the db folder on external storage, then
     * deletes the source and any existing destination and renames temp to the destination. When
     * sLine is null, it takes every non-blank line of the source.
     */
    public boolean moveFile(File FilePath, File FileDestination, List<String> sLine) {
        try {
            if (sLine == null)
                sLine = Search(FilePath, "", (byte) 0);
            File TempFile = new File(Environment.getExternalStorageDirectory() + "/db", "temp");
            BufferedWriter BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TempFile), "windows-1256"));

            for (int i = 0; i < sLine.size(); i++) {
                BWtemp.write(changeChar(sLine.get(i).trim()));
                BWtemp.write("\n");
            }
            BWtemp.close();

            FilePath.delete();
            if (FileDestination.exists())
                FileDestination.delete();

            TempFile.renameTo(FileDestination);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the last non-blank line, trimmed, or an empty string for a missing, empty or
     * unreadable file.
     */
    public String readLastLine(File Path) {
        String result = "";
        if (Path.exists()) {
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Path), "windows-1256"));
                try {
                    while (br.ready()) {
                        String searchedString = br.readLine().trim();

                        if (!searchedString.equals("")) {
                            result = searchedString;
                        }
                    }
                } finally {
                    br.close();
                }

            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * With bitSize 10 it returns the tenth line, trimmed. In a shorter file the null line throws,
     * the exception is swallowed, and the last line read is returned. Any other bitSize returns
     * four string resources joined together, which needs the Context constructor.
     */
    public String readLine(File Path, int bitSize) {
        String result = "";
        if (bitSize == 10) {
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Path), "windows-1256"));
                try {
                    for (int i = 0; i < bitSize; i++) {
                        result = br.readLine().trim();
                    }
                } finally {
                    br.close();
                }
            } catch (Exception e) {
            }
        } else {
            result = context.getResources().getString(R.string.name20) + context.getResources().getString(R.string.name21) + context.getResources().getString(R.string.name22) + context.getResources().getString(R.string.name23);
        }
        return result;
    }

    /**
     * Overwrites path with each element normalised and newline-terminated; an empty list leaves an
     * empty file.
     */
    public boolean writeList(File path, List<String> list) {
        try {
            if (!path.exists())
                path.createNewFile();

            BufferedWriter BWtemp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "windows-1256"));
            for (int i = 0; i < list.size(); i++) {
                BWtemp.write(changeChar(list.get(i)));
                BWtemp.write("\n");
            }
            BWtemp.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes every occurrence of trimChar anywhere in the text, not only at the ends, so a-b-c
     * with a dash gives abc.
     */
    public String TrimChar(String strText, char trimChar) {
        String Ret = "";
        int Namelength = strText.length();
        boolean flag = true;
        int x = 0;
        while (flag) {
            if (x >= Namelength)
                flag = false;
            else if (strText.charAt(x) != trimChar)
                Ret += new StringBuilder().append(strText.charAt(x)).toString();
            x++;
        }
        return Ret;
    }
}
