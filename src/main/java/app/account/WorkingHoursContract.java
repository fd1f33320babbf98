/*
 * Empty marker interface with no members; WorkingHoursPresenter implements it.
 */
package app.account;

public interface WorkingHoursContract {


}
