/*
 * Holds the outcome of a payment call in four fields and converts to and from a positional list in
 * the order channel, result, message, code, the form PayMessageCodec puts on the wire. The setters
 * reject null, so fromList and the builder's build throw IllegalStateException when any field is
 * missing; the builder itself accepts nulls until build.
 */
package pay.pigeon;

import java.util.ArrayList;

/**
 * Class from Pigeon that represents data sent in messages.
 */
public final class PayResult {
  public String channel;

  public Boolean result;

  public String message;

  public String code;

  /**
   * Reads by index, so the list order must match toList; a list shorter than four entries throws
   * IndexOutOfBoundsException, and a null entry throws IllegalStateException from its setter.
   */
  public static PayResult fromList(ArrayList list) {
    PayResult pigeonResult = new PayResult();
    Object channel = list.get(0);
    pigeonResult.setChannel((String) channel);
    Object result = list.get(1);
    pigeonResult.setResult((Boolean) result);
    Object message = list.get(2);
    pigeonResult.setMessage((String) message);
    Object code = list.get(3);
    pigeonResult.setCode((String) code);
    return pigeonResult;
  }

  public void setChannel(String setterArg) {
    if (setterArg == null) {
      throw new IllegalStateException("Nonnull field \"channel\" is null.");
    }
    this.channel = setterArg;
  }

  public void setCode(String setterArg) {
    if (setterArg == null) {
      throw new IllegalStateException("Nonnull field \"code\" is null.");
    }
    this.code = setterArg;
  }

  public void setMessage(String setterArg) {
    if (setterArg == null) {
      throw new IllegalStateException("Nonnull field \"message\" is null.");
    }
    this.message = setterArg;
  }

  public void setResult(Boolean setterArg) {
    if (setterArg == null) {
      throw new IllegalStateException("Nonnull field \"result\" is null.");
    }
    this.result = setterArg;
  }

  /**
   * Fields are read directly rather than through the setters, so a PayResult made with new and
   * never set yields null entries.
   */
  public ArrayList toList() {
    ArrayList toListResult = new ArrayList(4);
    toListResult.add(channel);
    toListResult.add(result);
    toListResult.add(message);
    toListResult.add(code);
    return toListResult;
  }

  public static final class PayResultBuilder {
    public String channel;
    public Boolean result;
    public String message;
    public String code;

    /**
     * Setters run in field order, so with both channel and code null the error names channel
     * first.
     */
    public PayResult build() {
      PayResult pigeonReturn = new PayResult();
      pigeonReturn.setChannel(channel);
      pigeonReturn.setResult(result);
      pigeonReturn.setMessage(message);
      pigeonReturn.setCode(code);
      return pigeonReturn;
    }
    public PayResultBuilder setChannel(String setterArg) {
      this.channel = setterArg;
      return this;
    }
    public PayResultBuilder setCode(String setterArg) {
      this.code = setterArg;
      return this;
    }
    public PayResultBuilder setMessage(String setterArg) {
      this.message = setterArg;
      return this;
    }
    public PayResultBuilder setResult(Boolean setterArg) {
      this.result = setterArg;
      return this;
    }
  }
}
