package errors;

/**
 * Thrown for a value of a kind that ValueMapper does not know.
 */
public class UnknownValueException extends RuntimeException {
}
