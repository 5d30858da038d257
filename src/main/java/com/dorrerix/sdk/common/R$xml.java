/*
 * Holds a single xml id, 0x7f140000, in one non-final static field.
 */
package com.dorrerix.sdk.common;

public final class R$xml {

  public static int base_file_paths = 0x7f140000;

  private R$xml() {}
}
