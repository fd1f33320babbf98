/*
 * Declares no members; it only names a type.
 */
package app.ralsadex;

public interface SigningCallbacks {
}
