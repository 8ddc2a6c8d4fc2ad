/*
 * Two language choices; getCode gives the string stored under the selection key and turned into a
 * Locale.
 */
package com.teldalia.play0974.lanuage;

/**
 * The languages the app offers, each with the locale language code it saves and applies.
 */
public enum Language {
    CN("zh"),
    BO("bo");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
