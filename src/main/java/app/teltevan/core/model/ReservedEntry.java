/*
 * Empty final class: no fields, no methods, only the default constructor.
 */
package app.teltevan.core.model;

public final class ReservedEntry {

}
