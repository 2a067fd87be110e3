/*
 * Plain holder for one theme: a numeric type, a title and a description, each with a getter and
 * setter and no checks.
 */
package com.garriza.healthSDK.network.entity;

/**
 * One health-test theme, filled by GetHealthThemeListAck.
 */
public class GetHealthThemeListInfo {

    /**
     * Fields left unset keep Java defaults: 0 for the type and null for both strings.
     */
    private int healthThemeType;
    private String theme;
    private String description;

    public int getHealthThemeType() {
        return healthThemeType;
    }

    public void setHealthThemeType(int healthThemeType) {
        this.healthThemeType = healthThemeType;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
