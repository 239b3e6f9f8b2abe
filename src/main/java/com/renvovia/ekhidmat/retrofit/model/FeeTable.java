package com.renvovia.ekhidmat.retrofit.model;

/**
 * One row of a fee table: serial, then two columns.
 */
public class FeeTable {
    public String serial;
    public String col1;
    public String col2;

    public FeeTable(String serial, String col1, String col2) {
        this.serial = serial;
        this.col1 = col1;
        this.col2 = col2;
    }

    public String getSerial() {
        return serial;
    }

    public String getCol1() {
        return col1;
    }

    public String getCol2() {
        return col2;
    }
}
