/*
 * Declares a type with no fields whose constructor accepts seven String values.
 */
package com.elrotix.rojgarsangi.model;

public class EMPTOP {
    public EMPTOP(String empname, String empExp, String emailid, String mobilenumber, String empaddress, String empdistrict, String empblock) {

    }
}
