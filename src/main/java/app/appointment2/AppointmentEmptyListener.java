/*
 * Declares an empty interface in this package that has no members.
 */
package app.appointment2;

public interface AppointmentEmptyListener {
}
