/*
 * Three integer constants, exposed as static fields of an abstract class.
 */
package app.ids;

public abstract class ResourceIds {

    public static final int firstId = 2130968622;
    public static final int secondId = 2130969220;
    public static final int thirdId = 2130969472;

}
