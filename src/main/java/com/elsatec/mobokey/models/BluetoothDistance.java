/*
 * Supplies two fixed tables of 11 negative thresholds, one per index from 0 to 10, whose values
 * never rise as the index grows. Both methods write into the same ranges array and return that
 * array itself. A caller still holding the result of getMaxRanges sees it overwritten with the min
 * values after getMinRanges runs on the same object, and the reverse also holds.
 */
package com.elsatec.mobokey.models;

public class BluetoothDistance {

    /**
     * This is the shared output buffer for both getters. Its length of 11 must match the loop
     * bound in each of them.
     */
    int[] ranges = new int[11];
    /**
     * Fills each slot through the switch in steps of 5, from -40 at index 0 to -80 at index 8.
     * Then x = 9 gives -88 and x = 10 gives -90.
     */
    public int []getMaxRanges() {
        for (int x = 0; x < 11; x++) {

            switch (x) {

                case 0:
                    ranges[x] = -40;
                    break;
                case 1:
                    ranges[x] = -45;
                    break;
                case 2:
                    ranges[x] = -50;
                    break;
                case 3:
                    ranges[x] = -55;
                    break;
                case 4:
                    ranges[x] = -60;
                    break;
                case 5:
                    ranges[x] = -65;
                    break;
                case 6:
                    ranges[x] = -70;
                    break;
                case 7:
                    ranges[x] = -75;
                    break;
                case 8:
                    ranges[x] = -80;
                    break;
                case 9:
                    ranges[x] = -88;
                    break;
                case 10:
                    ranges[x] = -90;
                    break;
            }
        }

        return ranges;
    }

    /**
     * Each value here is less negative than the max entry at the same index, for example -33
     * against -40 at index 0. Indices 9 and 10 both hold -67.
     */
    public int []getMinRanges(){

        for (int x = 0; x < 11; x++) {

            switch (x) {

                case 0:
                    ranges[x] = -33;
                    break;
                case 1:
                    ranges[x] = -35;
                    break;
                case 2:
                    ranges[x] = -39;
                    break;
                case 3:
                    ranges[x] = -43;
                    break;
                case 4:
                    ranges[x] = -47;
                    break;
                case 5:
                    ranges[x] = -51;
                    break;
                case 6:
                    ranges[x] = -55;
                    break;
                case 7:
                    ranges[x] = -59;
                    break;
                case 8:
                    ranges[x] = -63;
                    break;
                case 9:
                    ranges[x] = -67;
                    break;
                case 10:
                    ranges[x] = -67;
                    break;
            }
        }
        return ranges;
    }
}
