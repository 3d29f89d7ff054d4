/*
 * Checks run in order: regex shape, strict parse of the birth digits, then the weighted check
 * character.
 */
package com.prinono.xhjh.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland resident ID number (18 characters): format, birth date and check digit.
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean IDCardValidate(String idCard) {
        // The pattern guarantees the first 17 characters are digits, as the checksum loop assumes.
        if (idCard == null || !idCard.matches("[1-9]\\d{16}[\\dXx]")) {
            return false;
        }
        String birth = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates like 20230231 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date()) || birth.compareTo("19000101") < 0) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder indexes the check table: remainder 2 requires X, accepted in either case.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
