/*
 * Declares no methods or constants; implementing it requires nothing of a class.
 */
package connection;

public interface Connection {
}
