/*
 * A mutable holder for two string values, a primary and a secondary, set through plain setters.
 */
package app.util2;

public class DeviceIdentity {
    public String primaryValue;

    public String secondaryValue;

    public void setSecondaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public void setPrimaryValue(String primaryValue) {
        this.primaryValue = primaryValue;
    }
}
