package app.network;

import connection.Connection;
import http.Request;
import http.Response;

import okio.Sink;
import okio.Source;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 * */
public interface ExchangeCodec {

  /**
   * Returns an output stream where the request body can be streamed.
   */
  Sink createRequestSink(Request request, long contentLength);

  /**
   * Writes the request headers.
   */
  void sendHeaders(Request request);

  /**
   * Flush the request to the underlying socket.
   */
  void flushRequest();

  /**
   * Read and return response headers.
   */
  Response.ResponseBuilder readHeaders(boolean expectContinue);

  /**
   * Finish writing the active request.
   */
  void finishRequest();

  /**
   * Returns a stream that reads the response body.
   */
  Source openResponseSource(Response response);

  /**
   * Returns the number of bytes in the response source.
   */

  long contentLengthOf(Response response);
  /**
   * Cancel this stream.
   */
  void cancel();

  /**
   * Returns the Connection associated with this codec; no contract for it is documented here.
   */
  Connection connectionInfo();
}
