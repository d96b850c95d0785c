/*
 * Builds immutable Result objects through a chain of setters that each return the builder. A new
 * builder starts as not successful, with code -1 and null message and values. build() copies the
 * current fields into a ResultImpl and puts an empty ValueSet in place of a null one, so
 * ResultImpl.values() never returns null.
 */
package app.bridge.values;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {

  public boolean success;
  public int code;
  public String message;
  public ValueSet values;

  public ResultBuilder() {
    success = false;
    code = -1;
    message = null;
    values = null;
  }

  public static ResultBuilder create() {
    return new ResultBuilder();
  }

  public ResultBuilder setSuccess(boolean success) {
    this.success = success;
    return this;
  }

  public ResultBuilder setCode(int code) {
    this.code = code;
    return this;
  }

  public ResultBuilder setMessage(String message) {
    this.message = message;
    return this;
  }

  public ResultBuilder setValues(@Nullable ValueSet values) {
    this.values = values;
    return this;
  }

  public @NonNull Result build() {
    // The flags, code and message are copied into final fields, so later setter calls on this
    // builder do not change a Result already built. The ValueSet reference itself is shared, not
    // copied, and a fresh empty set is built on each call when none was set.
    return new ResultImpl(success, code, message, values == null ? ValueSetBuilder.create().build() : values);
  }

  public static final class ResultImpl implements Result {

    public final boolean success;
    public final int code;
    public final String message;
    public final ValueSet values;

    public ResultImpl(boolean success,
      int code, String message, @NonNull ValueSet values) {
      this.success = success;
      this.code = code;
      this.message = message;
      this.values = values;
    }

    @Override
    public boolean isSuccess() {
      return success;
    }

    @Override
    public int code() {
      return code;
    }

    @Override
    public String message() {
      return message;
    }

    @Override
    public @NonNull ValueSet values() {
      return values;
    }
  }
}
