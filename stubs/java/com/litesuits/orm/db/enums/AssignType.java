// Stands in for LiteOrm (com.litesuits.orm): not served.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The object carries its own key. */
    BY_MYSELF,
    /** The database numbers the rows; a key of 0 is assigned on save. */
    AUTO_INCREMENT
}
