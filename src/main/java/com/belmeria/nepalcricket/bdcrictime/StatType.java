/*
 * Pairs a group title with the Types entry for that group.
 */
package com.belmeria.nepalcricket.bdcrictime;

public class StatType {
    public String group_title;
    public Types types;

    public String getGroup_title() {
        return group_title;
    }

    public Types getTypes() {
        return types;
    }
}
