package app.ui.listeners;

/**
 * Marker contract with no methods.
 */
public interface CommentContract {
}
