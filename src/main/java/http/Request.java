/*
 * An interface without members; implementing classes take on no methods.
 */
package http;

public interface Request {
}
