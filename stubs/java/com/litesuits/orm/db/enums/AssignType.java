// Stands in for LiteOrm (com.litesuits.orm): not served.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The database numbers the rows; a key of 0 is assigned on insert. */
    AUTO_INCREMENT
}
