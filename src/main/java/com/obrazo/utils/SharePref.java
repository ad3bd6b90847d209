/*
 * Wraps one private SharedPreferences file holding the signed-in member's session and profile
 * fields, each under its own key. Getters return a default when a key is absent: an empty string
 * for text fields, false for isLogin and 0 for the member ID. Setters write one key per edit and
 * use apply, so the new value is visible in memory at once while the disk write happens in the
 * background.
 */
package com.obrazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {
    /**
     * Every instance, built with any context, reaches the same named file, so values set through
     * one instance are read by all the others.
     */
    private SharedPreferences sharedPreferences;

    public SharePref(Context context) {
        sharedPreferences = context.getSharedPreferences("TheGreatCommission", Context.MODE_PRIVATE);
    }

    /**
     * This is false until a login is recorded, and false again after clearSharedPreferences.
     */
    public boolean isLogin() {
        return sharedPreferences.getBoolean("isLogin", false);
    }

    public void setisLogin(boolean isLogin) {
        sharedPreferences.edit().putBoolean("isLogin", isLogin).apply();
    }

    public String getStatusCode() {
        return sharedPreferences.getString("StatusCode", "");
    }

    public void setStatusCode(String StatusCode) {
        sharedPreferences.edit().putString("StatusCode", StatusCode).apply();
    }

    /**
     * The value is 0 before any member ID is stored or after clearing; the profile request then
     * goes out with 0.
     */
    public int getMemberID() {
        return sharedPreferences.getInt("memberID", 0);
    }

    public void setMemberID(int strVal) {
        sharedPreferences.edit().putInt("memberID", strVal).apply();
    }

    public String getCountryId() {
        return sharedPreferences.getString("CountryId", "");
    }

    public void setCountryId(String strVal) {
        sharedPreferences.edit().putString("CountryId", strVal).apply();
    }

    public String getCityId() {
        return sharedPreferences.getString("CityId", "");
    }

    public void setCityId(String strVal) {
        sharedPreferences.edit().putString("CityId", strVal).apply();
    }

    public String getImagePath() {
        return sharedPreferences.getString("strImagePath", "");
    }

    public void setImagePath(String strVal) {
        sharedPreferences.edit().putString("strImagePath", strVal).apply();
    }

    public String getFirstName() {
        return sharedPreferences.getString("strFirstName", "");
    }

    public void setFirstName(String strVal) {
        sharedPreferences.edit().putString("strFirstName", strVal).apply();
    }

    public String getLastName() {
        return sharedPreferences.getString("strLastName", "");
    }

    public void setLastName(String strVal) {
        sharedPreferences.edit().putString("strLastName", strVal).apply();
    }

    public String getMobileNumber() {
        return sharedPreferences.getString("strMobileNumber", "");
    }

    public void setMobileNumber(String strVal) {
        sharedPreferences.edit().putString("strMobileNumber", strVal).apply();
    }

    public String getEmailID() {
        return sharedPreferences.getString("strEmailID", "");
    }

    public void setEmailID(String strVal) {
        sharedPreferences.edit().putString("strEmailID", strVal).apply();
    }

    public String getPinNumber() {
        return sharedPreferences.getString("strPinNumber", "");
    }

    public void setPinNumber(String strVal) {
        sharedPreferences.edit().putString("strPinNumber", strVal).apply();
    }

    public String getProfession() {
        return sharedPreferences.getString("strProfession", "");
    }

    public void setProfession(String strVal) {
        sharedPreferences.edit().putString("strProfession", strVal).apply();
    }

    public String getReferrerName() {
        return sharedPreferences.getString("strReferrerName", "");
    }

    public void setReferrerName(String strVal) {
        sharedPreferences.edit().putString("strReferrerName", strVal).apply();
    }

    public String getSalvationInfo() {
        return sharedPreferences.getString("strSalvationInfo", "");
    }

    public void setSalvationInfo(String strVal) {
        sharedPreferences.edit().putString("strSalvationInfo", strVal).apply();
    }

    /**
     * Clear removes every key, including the member ID and all profile fields. isLogin is then
     * written as false in a second edit so the flag exists explicitly. Both edits are applied in
     * order, so a later isLogin read gives false.
     */
    public void clearSharedPreferences() {
        sharedPreferences.edit().clear().apply();
        sharedPreferences.edit().putBoolean("isLogin", false).apply();
    }
}
