/*
 * Single-method callback through which one string result is delivered.
 */
package app.gesture.handler;

public interface ResultCallback {
    void onResult(String str);
}
