/*
 * Plain holder with one getter and one setter per field; nothing is checked or defaulted, so each
 * field stays null until its setter runs.
 */
package com.elsatec.mobokey.networkCalls.registration;

/**
 * What a sign-up sends: name, e-mail, password, phone number ("+<country code><number>") and,
 * once the account exists, the user's uid.
 */
public class RegistrationDetails {
    private String displayName;
    private String email;
    /**
     * Kept exactly as given, with no length or format check.
     */
    private String password;
    /**
     * One string; nothing here splits off or checks the country code.
     */
    private String phone;
    private String userKey;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
