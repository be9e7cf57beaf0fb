/*
 * Package-private Callback implementation that has only an empty constructor and no members of its
 * own.
 */
package reporting;

final class DefaultCallback implements Callback {
    public DefaultCallback() {
    }
}
