// Stand-in for the ad SDK (an ad service, not rebuilt): a listener the interactive render sets on its renderer (a type only here).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

class InteractEventListener {
    InteractEventListener(InteractRenderTask owner) {
    }
}
