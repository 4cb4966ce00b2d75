// Stand-in for the ad SDK (an ad service, not rebuilt): an app-made dislike dialog, a type only.
package com.bytedance.sdk.openadsdk;

public abstract class TTDislikeDialogAbstract {
}
