package app.values;

import errors.UnknownValueException;
import values.Value;

public abstract class ValueMapper {

  /**
   * Creates a ValueEntry for the given value under the given key.
   * @param value the input value
   * @param key the key of the entry
   * @return the created ValueEntry
   */
  public static final ValueEntry create(Value value, String key) {
    // create a ValueEntry according to the value's type
    return toEntry(value, key);
  }

  /**
   * Checks run in the listed order, so a value matching more than one of these types gets the
   * first name that matches.
   */
  private static final String typeName(Value value) {
    if (value instanceof Value.ArrayValue) {
      return "array";
    } else if (value instanceof Value.BooleanValue) {
      return "boolean";
    } else if (value instanceof Value.ColorValue) {
      return "color";
    } else if (value instanceof Value.DictValue) {
      return "dict";
    } else if (value instanceof Value.NumberValue) {
      return "number";
    } else if (value instanceof Value.IntegerValue) {
      return "integer";
    } else if (value instanceof Value.StringValue) {
      return "string";
    } else if (value instanceof Value.UrlValue) {
      return "url";
    }
    // Any other Value subtype lands here, so create fails for it.
    throw new UnknownValueException();
  }

  private static final ValueEntry toEntry(Value value, String key) {
    // Arguments are evaluated left to right, so an unknown type throws before
    // getValue().toString() runs.
    return new ValueEntry(value.getName(), key, typeName(value), value.getValue().toString());
  }

}
