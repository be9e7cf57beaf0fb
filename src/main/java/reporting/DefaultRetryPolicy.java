/*
 * Final RetryPolicy subclass that adds nothing to what its parent class defines.
 */
package reporting;

public final class DefaultRetryPolicy extends RetryPolicy {
}
