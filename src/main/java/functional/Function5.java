package functional;

import h3.Function;

public interface Function5 extends Function {
    /**
     * Arguments and result are untyped Object; a wrong cast fails only at runtime.
     */
    Object apply(Object first, Object second, Object third, Object fourth, Object fifth);
}
