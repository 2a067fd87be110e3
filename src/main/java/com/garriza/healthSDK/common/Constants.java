package com.garriza.healthSDK.common;

import com.garriza.healthSDK.util.AppConfig;

import java.util.Calendar;

/**
 * Server address and defaults of the older screens.
 */
public final class Constants {

    private Constants() {
    }

    /** The backend and web-page host: the same setting as AppConfig.getBaseUrl(). */
    public static String FORMAL_HOST_URL() {
        return AppConfig.getBaseUrl();
    }

    /** Limits of the profile pickers. */
    public static final class USER_BASE_DATA_DEFAULT {
        public static final int BIRTH_YEAR_MAX = Calendar.getInstance().get(Calendar.YEAR);

        private USER_BASE_DATA_DEFAULT() {
        }
    }
}
