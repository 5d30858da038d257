package com.dorrerix.photopicker;

/**
 * Type byte 0x14 marks XML resources, so 0x7f140000 is entry 0. Read it with getXml, which returns
 * an XmlResourceParser. Close that parser when finished.
 */
public final class R$xml {
  public static int base_file_paths = 0x7f140000;

  /**
   * The private constructor stops instantiation; only the static field is used.
   */
  private R$xml() {
  }
}
