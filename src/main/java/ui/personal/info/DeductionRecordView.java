package ui.personal.info;

/**
 * Contract implemented by DelegatingPresenter; it declares no methods.
 */
public interface DeductionRecordView {
}
