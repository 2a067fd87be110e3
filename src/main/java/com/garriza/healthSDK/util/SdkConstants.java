/*
 * lastIndex is the current year minus one, fixed when the interface first initializes and not
 * updated afterwards.
 */
package com.garriza.healthSDK.util;

import com.garriza.healthSDK.util2.DateUtils;

public interface SdkConstants {

    int lastIndex = DateUtils.getCurrentYear() - 1;
}
