// Stand-in for a Material Components internal (a time picker step run later by i()).
package com.google.android.material.timepicker;

public class d_2 {
    public void i() {
    }
}
