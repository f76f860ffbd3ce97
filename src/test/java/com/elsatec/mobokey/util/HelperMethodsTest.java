/*
 * Checks that access levels 1 to 3 convert to their labels and back, with 0 for labels that don't
 * match and an empty string for levels 0 and 4.
 */
package com.elsatec.mobokey.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Access levels 1 to 3 and their labels, as the share screens show them and Firebase stores them. */
public class HelperMethodsTest {

    @Test
    public void accessLevelsMapToTheirLabelsAndBack() {
        // The label for a level sits at index level - 1, so level 2 maps to "Security".
        String[] labels = {"Basic", "Security", "Pro"};
        for (int level = 1; level <= 3; level++) {
            assertEquals(labels[level - 1], HelperMethods.convertIntAccessLevelToString(level));
            assertEquals(level, HelperMethods.convertAccessLevelInInt(labels[level - 1]));
        }
        assertEquals(0, HelperMethods.convertAccessLevelInInt(""));
        // Only the exact label converts: "Basic Level" gives 0, the same as the empty string.
        assertEquals(0, HelperMethods.convertAccessLevelInInt("Basic Level"));
        assertEquals("", HelperMethods.convertIntAccessLevelToString(0));
        assertEquals("", HelperMethods.convertIntAccessLevelToString(4));
    }
}
