/*
 * Data binding's BR class; _all, zero, stands for every bindable property.
 */
package com.elsatec.mobokey;

public class BR {
    public static final int _all = 0;
}
