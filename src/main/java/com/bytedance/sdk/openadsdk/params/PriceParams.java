/*
 * Holds a minimum and a maximum price as doubles under keys 262001 and 262002, with a Builder that
 * writes both keys. NetworkParams embeds the values set of an instance and rewraps it when read.
 */
package com.bytedance.sdk.openadsdk.params;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class PriceParams {
    public final ValueSet values;

    public PriceParams(ValueSet values) {
        // Null becomes ValueSetBuilder.EMPTY, so both getters can read values directly.
        this.values = values == null ? ValueSetBuilder.EMPTY : values;
    }

    public double getMaxPrice() { return values.doubleValue(/* key= */ 262002); }

    public double getMinPrice() { return values.doubleValue(/* key= */ 262001); }


    public static class Builder {
        public Builder setMaxPrice(double maxPrice) {
            this.params.putDouble(/* key= */ 262002, maxPrice);

            return this;
        }

        public Builder setMinPrice(double minPrice) {
            this.params.putDouble(/* key= */ 262001, minPrice);

            return this;
        }

        public PriceParams build() {
            return new PriceParams(this.params.build());
        }

        private final ValueSetBuilder params = ValueSetBuilder.create();
    }
}
