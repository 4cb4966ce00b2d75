// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): an event of a
// component with its JSON config.
package I1I.I1I.ILil.Iu4e28L.Ilil;

import org.json.JSONObject;

public class lIiu4e28I {
    private final JSONObject config;

    public lIiu4e28I(JSONObject config) {
        this.config = config;
    }

    /** The event's config. */
    public JSONObject L丨1丨1丨I() {
        return config;
    }
}
