/*
 * Its only member is ResponseBuilder, itself an empty nested interface.
 */
package http;

public interface Response {

    interface ResponseBuilder {
    }
}
