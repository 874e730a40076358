/*
 * Holds the SQL schema constants for the local ant_profile table.
 */
package io.antcolony.baatee.data.local;

public class Db {

    public static abstract class AntProfileTable{

        public static final String TABLE_NAME = "ant_profile";

        public static final String COLUMN_EMAIL = "email";
        public static final String COLUMN_FIRST_NAME = "first_name";
        public static final String COLUMN_LAST_NAME = "last_name";
        public static final String COLUMN_HEX_COLOR = "hex_color";
        public static final String COLUMN_DATE_OF_BIRTH ="date_of_birth";
        public static final String COLUMN_AVATAR = "avatar";
        public static final String COLUMN_BIO = "bio";

        /**
         * Email is the primary key, so a second row with the same email conflicts; names, hex
         * colour and date of birth are NOT NULL, the date stored as an INTEGER, while avatar and
         * bio may be null.
         */
        public static final String CREATE = "CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_EMAIL + " TEXT PRIMARY KEY, "
                + COLUMN_FIRST_NAME + " TEXT NOT NULL, "
                + COLUMN_LAST_NAME + " TEXT NOT NULL, "
                + COLUMN_HEX_COLOR + " TEXT NOT NULL, "
                + COLUMN_DATE_OF_BIRTH + " INTEGER NOT NULL, "
                + COLUMN_AVATAR + " TEXT, "
                + COLUMN_BIO + " TEXT "
                + "); ";
    }
}
