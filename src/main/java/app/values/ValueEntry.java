package app.values;

/**
 * One entry made by ValueMapper: the value's name, the key it is stored under, its type name and
 * its value as text.
 */
public final class ValueEntry {
    public final String name;
    public final String key;
    public final String type;
    public final String value;

    public ValueEntry(String name, String key, String type, String value) {
        this.name = name;
        this.key = key;
        this.type = type;
        this.value = value;
    }
}
