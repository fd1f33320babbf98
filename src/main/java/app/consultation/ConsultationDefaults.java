/*
 * Empty class with no fields or methods beyond the implicit constructor.
 */
package app.consultation;

public class ConsultationDefaults  {
}
