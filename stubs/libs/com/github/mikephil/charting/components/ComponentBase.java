// Stand-in for MPAndroidChart: a chart part that can be switched off; a is the obfuscated name of the
// enabled flag that the app's callers assign.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean a = true;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }
}
