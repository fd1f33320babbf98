/*
 * Two callbacks: one for closing and one carrying a string result.
 */
package app.dialog;

public interface PatientDialogListener {
    void onClose();
    void onResult(String result);
}
