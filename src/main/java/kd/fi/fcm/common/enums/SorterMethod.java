/*
 * Sort directions, each holding the keyword that QuerySorter appends after a property name.
 */
package kd.fi.fcm.common.enums;

public enum SorterMethod {

    ASC("asc"),
    DESC("desc");

    SorterMethod(String code) {
        this.code = code;
    }

    private String code;

    public String getCode() {
        return code;
    }
}
