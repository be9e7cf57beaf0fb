/*
 * Holder with a private constructor, one shared instance and an empty prepare method.
 */
package app.util;

public final class Utils {


  public static final Utils INSTANCE = new Utils();


  public static final void prepare() {

  }


  private Utils() {

  }

}
