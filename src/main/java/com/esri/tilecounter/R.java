package com.esri.tilecounter;

public final class R {
    private R() {
    }
}
