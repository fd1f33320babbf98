package app.valvobex;

/**
 * Marks a presenter of a service detail screen.
 */
public interface ServiceDetailPresenter {
}
