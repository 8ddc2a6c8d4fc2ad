/*
 * Checks a phone number by pattern alone, so spaces, a plus sign or a country code make it fail.
 */
package com.teldalia.play0974.ui.utils;

public class Mobile {

    /**
     * True for a mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String number) {
        return number != null && number.matches("^1[3-9]\\d{9}$");
    }
}
