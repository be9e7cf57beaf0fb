/*
 * An abstract class with no members; only its subclasses can be instantiated.
 */
package reporting;

public abstract class RetryPolicy {
}
