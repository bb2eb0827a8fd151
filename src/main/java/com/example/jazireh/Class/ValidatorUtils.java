package com.example.jazireh.Class;

public final class ValidatorUtils {

    // Prevent instantiation
    private ValidatorUtils() {
    }

    /**
     * Checks if the given string is a valid numeric value.
     *
     * @param methodName    "datNdare" for integer validation, "datDare" for decimal validation.
     * @param numberString  The string to validate.
     * @return true if the string is valid (numeric with expected format), false otherwise.
     */
    public static boolean digit(String methodName, String numberString) {

        if (numberString == null) {
            return false;
        }

        // Remove leading/trailing whitespace
        numberString = numberString.trim();

        // Empty string is invalid
        if (numberString.isEmpty()) {
            return false;
        }

        final String[] integers = {"0","1","2","3","4","5","6","7","8","9"};
        final String[] floats   = {"0","1","2","3","4","5","6","7","8","9","."};

        // Decimal mode: "12.5" and "007" pass; "1..2", ".5", "5." and "-1" fail. No sign or
        // exponent is accepted.
        if (methodName.equals("datDare")) {

            // Check for more than one dot
            char[] chars = numberString.toCharArray();
            // This pass scans the whole string before any character check, so a second dot fails
            // early.
            int dotCount = 0;

            for (char c : chars) {
                if (c == '.') {
                    dotCount++;
                    if (dotCount > 1) {
                        return false;
                    }
                }
            }

            // Reject strings that start or end with a dot
            if (numberString.startsWith(".") || numberString.endsWith(".")) {
                return false;
            }

            // Now check each character individually
            for (int i = 0; i < chars.length; i++) {
                if (i == 0) {
                    // First character must be a digit (integer list)
                    boolean found = false;
                    for (int j = 0; j < integers.length; j++) {
                        if (integers[j].equals(String.valueOf(chars[i]))) {
                            found = true;
                            j = integers.length; // break loop
                        }
                    }
                    if (!found) {
                        return false;
                    }
                } else {
                    // Subsequent characters must be in floats list (digits or dot)
                    boolean found = false;
                    for (int j = 0; j < floats.length; j++) {
                        if (floats[j].equals(String.valueOf(chars[i]))) {
                            found = true;
                            j = floats.length; // break loop
                        }
                    }
                    if (!found) {
                        return false;
                    }
                }
            }
            return true;
        }

        // Integer mode: every character must be 0-9, so "-5" and "5.0" fail. The first-character
        // branch uses the same list as the rest.
        if (methodName.equals("datNdare")) {
            char[] chars = numberString.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i == 0) {
                    boolean found = false;
                    for (int j = 0; j < integers.length; j++) {
                        if (integers[j].charAt(0) == chars[i]) {
                            found = true;
                            j = integers.length;
                        }
                    }
                    if (!found) {
                        return false;
                    }
                } else {
                    boolean found = false;
                    for (int j = 0; j < integers.length; j++) {
                        if (integers[j].charAt(0) == chars[i]) {
                            found = true;
                            j = integers.length;
                        }
                    }
                    if (!found) {
                        return false;
                    }
                }
            }
        }

        // Passing says nothing about range: "99999999999999999999" passes yet overflows long, so a
        // caller's parse can still fail.
        return true;
    }
}
