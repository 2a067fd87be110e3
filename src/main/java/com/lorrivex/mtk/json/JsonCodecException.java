package com.lorrivex.mtk.json;

import com.lorrivex.mtk.codec.DecodeException;

/**
 * A JsonCodecException is thrown when there is an error either encoding or
 * decoding a message to/from Json format.
 */
public class JsonCodecException extends DecodeException {

  /** uid */
  private static final long serialVersionUID = -2870498693067682337L;

  /**
   * Constructs an JsonCodecException
   */
  public JsonCodecException()
  {
    super();
  }
  
  /**
   * Constructs an JsonCodecException
   *
   * @see Exception#Exception(String)
   * 
   * @param message - JsonCodec exception message.
   */
  public JsonCodecException(String message)
  {
    super(message);
  }
}
