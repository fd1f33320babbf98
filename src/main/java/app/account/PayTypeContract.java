/*
 * Empty interface that declares no methods for its implementers to provide.
 */
package app.account;

public interface PayTypeContract {}
