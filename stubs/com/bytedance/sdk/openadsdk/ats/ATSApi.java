// Stand-in for the ad SDK's ATSApi annotation (not served by any registry): names the service an
// interface such as app.ats.log.AlogApi exposes to the SDK's ATS bridge, which the host loads.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ATSApi {
    String value();
}
