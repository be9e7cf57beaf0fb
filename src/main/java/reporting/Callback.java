/*
 * Declares nothing, so implementing it places no obligations on a class.
 */
package reporting;

public interface Callback {
}
