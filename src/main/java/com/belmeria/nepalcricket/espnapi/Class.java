/*
 * Holds a record with name, longName, type, an int multipleClass and an int id. Inside this
 * package the simple name Class refers to this type, so reflection code here must write
 * java.lang.Class in full.
 */
package com.belmeria.nepalcricket.espnapi;

public class Class {

    public int getId() {
        return id;
    }

    public String getLongName() {
        return longName;
    }

    public int getMultipleClass() {
        return multipleClass;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String longName;

    public int multipleClass;

    public String name;

    public int id;
    public String type;
}
