package app.gesture.handler;

import java.util.Map;

/**
 * Actions that gestures and triggers fire.
 */
public class Action {

    /**
     * One action, parsed from a URI such as "ugen://openUrl?url=abc": scheme "ugen", name "openUrl"
     * and params {url=abc}.
     */
    public static class ActionData {
        private String scheme;
        private String name;
        private Map<String, String> params;

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }
}
