/*
 * Two static methods, each returning its argument unchanged.
 */
package app.util;

public abstract class Passthrough {


  public static final Object identity(Object v) {
    return v;
  }


  public static final Object echo(Object v) {
    return v;
  }

}
