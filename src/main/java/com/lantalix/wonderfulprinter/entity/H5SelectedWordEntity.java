/*
 * Carries a mode string and a words string between callers, with no checks on either.
 */
package com.lantalix.wonderfulprinter.entity;

public class H5SelectedWordEntity {
    private String mode;
    private String words;

    public String getMode() {
        return mode;
    }

    public String getWords() {
        return words;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
