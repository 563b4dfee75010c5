// Stand-in for MPAndroidChart: one chart point. The app's callers read x and y both as getX()/getY()
// and, in the obfuscated code, as c() and b().
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float c() {
        return x;
    }

    public float b() {
        return y;
    }
}
