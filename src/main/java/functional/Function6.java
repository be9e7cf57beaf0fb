/*
 * Declares a six-argument function over untyped Objects, tagged with Kotlin's Function marker
 * interface.
 */
package functional;

import kotlin.Function;

public interface Function6 extends Function {
    Object apply(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
