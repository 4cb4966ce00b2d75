/*
 * Declares the logging operations published under the "alog" name, each tagged with its own
 * numeric ATSMethod id; the ids run from 1 to 17 but skip 2 and 12. Warn and both error forms also
 * carry a Throwable.
 */
package app.ats.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import org.json.JSONObject;

@ATSApi("alog")
public interface AlogApi {
    @ATSMethod(1)
    void init(Context context,JSONObject config);

    @ATSMethod(3)
    void release();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void enable(Context context,String level,String type);

    @ATSMethod(6)
    void setTag(String tag);

    @ATSMethod(7)
    void flush();

    @ATSMethod(8)
    void debug(String tag,String value);

    @ATSMethod(9)
    void info(String tag,String value);

    @ATSMethod(10)
    void verbose(String tag,String value);

    @ATSMethod(11)
    void trace(String tag,String value);

    @ATSMethod(13)
    void warn(String tag,String value,Throwable throwable);

    @ATSMethod(14)
    void event(String tag,String value);

    @ATSMethod(15)
    void error(String tag,String value,Throwable throwable);

    /**
     * This overload takes no tag and has its own id, separate from the tagged error method.
     */
    @ATSMethod(16)
    void error(String value,Throwable throwable);

    @ATSMethod(17)
    void clear();
}
