package com.solvivo.shopping.event;

/**
 * Carries the text decoded by the scanner.
 */
public class PackageDetailsEvent {
    private String result;

    public PackageDetailsEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
