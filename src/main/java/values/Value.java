/*
 * Pairs a name with a value whose Java type is fixed by which of the eight final nested subclasses
 * builds it. The base constructor is protected, so it is reached only from subclasses. Primitive
 * arguments are boxed into Boolean, Integer, Double or Long, and getValue returns a plain Object
 * that callers must cast to match the subclass.
 */
package values;

import java.util.List;
import java.util.Map;

/**
 * A named value of one of eight kinds; ValueMapper tells the kinds apart.
 */
public abstract class Value {
    private final String name;
    /**
     * Set once in the constructor; there is no setter.
     */
    private final Object value;

    protected Value(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public static final class ArrayValue extends Value {
        public ArrayValue(String name, List<?> value) {
            super(name, value);
        }
    }

    public static final class BooleanValue extends Value {
        public BooleanValue(String name, boolean value) {
            super(name, value);
        }
    }

    public static final class ColorValue extends Value {
        public ColorValue(String name, int value) {
            super(name, value);
        }
    }

    public static final class DictValue extends Value {
        public DictValue(String name, Map<String, ?> value) {
            super(name, value);
        }
    }

    public static final class NumberValue extends Value {
        public NumberValue(String name, double value) {
            super(name, value);
        }
    }

    public static final class IntegerValue extends Value {
        /**
         * Stored as a boxed Long, while ColorValue holds a boxed Integer, so the two need
         * different casts.
         */
        public IntegerValue(String name, long value) {
            super(name, value);
        }
    }

    public static final class StringValue extends Value {
        public StringValue(String name, String value) {
            super(name, value);
        }
    }

    public static final class UrlValue extends Value {
        public UrlValue(String name, String value) {
            super(name, value);
        }
    }
}
