/*
 * Contract constants for the walks content provider: the authority, MIME types, and the table and
 * column names that BleHelper uses to insert and query step rows.
 */
package com.garriza.health.ble;

import android.net.Uri;
import android.provider.BaseColumns;

public class Provider {
	  /**
     * The authority for the walk data provider
     */
    public static final String AUTHORITY = "com.garriza.health.provider";
    /**
     * Contents provider mime types
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.cmcc.walk";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.cmcc.walk";
    
    /**
     * Implementing BaseColumns supplies the _ID column used by BleHelper's query projection and
     * cursor reads.
     */
    public static final class WalkColumns implements BaseColumns{

        /**
         * Resolves to the walks path under AUTHORITY, so the authority must match the provider's
         * registration.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/walks");

        
        public static final String TABLE_NAME = "walks";
        public static final String WALK_USERPHONE = "userphone";
        public static final String WALK_DEVICEID = "deviceid";
        public static final String WALK_STEPS = "steps";
        public static final String WALK_DISTANCE = "distance";
        public static final String WALK_CALORIE = "calorie";//卡路里
        public static final String WALK_COLLECTDATE = "collectdate";
        public static final String WALK_DATATYPE = "datatype";
        /**
         * The default sort order for this table
         */
        public static final String DEFAULT_SORT_ORDER = "_id desc";
    }
}
