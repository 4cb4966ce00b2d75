/*
 * Builds Result objects with a fluent builder. create() starts from failure, code -1 and no
 * message or values. Each setter overrides one field and returns the builder for chaining. build()
 * copies the current fields into a private ResultImpl.
 */
package app.valueset.builder;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    private boolean success;
    private int code;
    private String message;
    private ValueSet values;

    /**
     * The defaults describe a failure, so a builder that only sets a message still reports success
     * false and code -1.
     */
    private ResultBuilder() {
        this.success = false;
        this.code = -1;
        this.message = null;
        this.values = null;
    }

    public final static ResultBuilder create() {
        return new ResultBuilder();
    }

    /**
     * A missing value set is replaced by a fresh empty one from ValueSetBuilder, so values() on a
     * built result is never null.
     */
    public Result build() {
        return new ResultImpl(success, code, message,
                values != null ? values : ValueSetBuilder.create().build());
    }

    public ResultBuilder success(boolean success) {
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

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }
    /**
     * Its fields are final and set once, so setter calls made on the builder after build() do not
     * change a result already built.
     */
    private static final class ResultImpl implements Result {
        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        private ResultImpl(boolean success, int code, String message, ValueSet values) {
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
        public ValueSet values() {
            return values;
        }
    }
}
