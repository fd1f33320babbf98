/*
 * View type that declares no methods and extends no other interface.
 */
package app.home.presenter;

public interface DeductionRecordView {}
