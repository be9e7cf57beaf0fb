/*
 * Checks that ValueMapper.create turns each Value kind into a ValueEntry carrying the value's
 * name, the key it was given, a type name of its own and the value as text, and that a kind it has
 * no case for throws UnknownValueException.
 */
package app.values;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import errors.UnknownValueException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import values.Value;

/** Each kind of value becomes an entry with its own type name. */
public class ValueMapperTest {

    /**
     * The key is always the literal "key", so a mismatch there means create lost the key argument
     * rather than copying the value's name.
     */
    private static void assertEntry(Value value, String type, String text) {
        ValueEntry entry = ValueMapper.create(value, "key");
        assertEquals(value.getName(), entry.name);
        assertEquals("key", entry.key);
        assertEquals(type, entry.type);
        assertEquals(text, entry.value);
    }

    @Test
    public void eachKindGetsItsTypeNameAndItsValueAsText() {
        // Lists and maps come out in their toString form, and the color int comes out as its
        // decimal digits, not hex.
        assertEntry(new Value.ArrayValue("a", Arrays.asList(1, 2)), "array", "[1, 2]");
        assertEntry(new Value.BooleanValue("b", true), "boolean", "true");
        assertEntry(new Value.ColorValue("c", 0xFF0000), "color", "16711680");
        assertEntry(new Value.DictValue("d", Collections.singletonMap("k", 1)), "dict", "{k=1}");
        assertEntry(new Value.NumberValue("n", 2.5), "number", "2.5");
        assertEntry(new Value.IntegerValue("i", 7), "integer", "7");
        assertEntry(new Value.StringValue("s", "text"), "string", "text");
        assertEntry(new Value.UrlValue("u", "https://example.org"), "url", "https://example.org");
    }

    @Test
    public void aValueOfAnotherKindThrows() {
        // An empty anonymous subclass is a kind with no case in create, so it must throw instead
        // of producing an entry.
        Value other = new Value("o", "x") {
        };
        assertThrows(UnknownValueException.class, () -> ValueMapper.create(other, "key"));
    }
}
