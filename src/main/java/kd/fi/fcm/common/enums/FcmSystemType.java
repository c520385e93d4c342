/*
 * Gives each module a resource-group string, which Checker passes to ResManager as the module name
 * when it loads a localized message.
 */
package kd.fi.fcm.common.enums;

public enum FcmSystemType {

    FORMPLUGIN("fi-fcm-formplugin"),
    OPPPLUGIN("fi-fcm-opplugin"),
    BUSINESS("fi-fcm-business"),
    COMMON("fi-fcm-common"),
    MSERVICEAPI("fi-fcm-mservice-api"),
    MSERVICE("fi-fcm-mservice"),
    SERVICEHELPER("fi-fcm-servicehelper");

    private String name;

    private FcmSystemType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

}
