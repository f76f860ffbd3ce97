/*
 * Declares a class with an empty body, holding no state or behaviour.
 */
package com.elsatec.mobokey.activities;

public class OADManager {
}
