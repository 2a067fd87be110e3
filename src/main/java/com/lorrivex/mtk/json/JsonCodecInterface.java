package com.lorrivex.mtk.json;

import com.lorrivex.mtk.util.Dumpable;

/**
 * Defines interface for JsonCodec (Json encoding & decoding).
 */
public interface JsonCodecInterface extends Dumpable {

  /**
   *  Encodes class into Json formatted ostream
   * 
   * @param os   - output stream
   */
  void encode(JsonOutStream os);

  /**
   *  Decodes class from Json formatted istream
   * 
   * @param is - input stream
   */
  void decode(JsonInStream is);

}
