package com.elsatec.mobokey.util;

/**
 * Converts a share's access level between its number (1 to 3) and its label, as the share screens
 * show it and as Firebase stores it under carSharing/<key>/accessLevel.
 */
public class HelperMethods {

    /**
     * "Basic" gives 1, "Security" 2 and "Pro" 3. Any other text, such as the spinner's empty
     * entry, gives 0.
     */
    public static int convertAccessLevelInInt(String accessLevel) {
        if (Constants.deviceModel_1.equals(accessLevel)) {
            return 1;
        } else if (Constants.deviceModel_4.equals(accessLevel)) {
            return 2;
        } else if (Constants.deviceModel_3.equals(accessLevel)) {
            return 3;
        }
        return 0;
    }

    /**
     * The inverse of convertAccessLevelInInt; any other number gives "".
     */
    public static String convertIntAccessLevelToString(int accessLevel) {
        switch (accessLevel) {
            case 1:
                return Constants.deviceModel_1;
            case 2:
                return Constants.deviceModel_4;
            case 3:
                return Constants.deviceModel_3;
            default:
                return "";
        }
    }
}
