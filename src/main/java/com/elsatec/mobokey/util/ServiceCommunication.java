/*
 * A callback contract through which a component receives an integer mode to act on.
 */
package com.elsatec.mobokey.util;

public interface ServiceCommunication {
    void performOperation(int modeReceived);
}
