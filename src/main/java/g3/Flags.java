/*
 * Has no members, so a class implements it without adding any method.
 */
package g3;

public interface Flags {
}
