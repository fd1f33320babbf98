/*
 * Callbacks for a selected index or target, and edit-mode changes.
 */
package app.listener;

public interface SelectionListener {
    void onIndexSelected(int index);

    void onTargetSelected(SelectionTarget target, int selectionState);

    void onModeChanged(int editMode);
}
