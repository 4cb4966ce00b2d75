/*
 * Makes dynamic proxies for any interface. Each proxy logs every call into one shared list and
 * answers from a map keyed by method name, and fmt turns arguments into short, stable text for
 * those log entries.
 */
package com.bytedance.sdk.openadsdk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeSet;

/** Records the calls that reach an app-side listener or a host-side bridge, as "name[arg, ...]". */
final class Rec {
    /**
     * Every proxy made by this instance appends here, so the list shows the order of calls across
     * all of them.
     */
    final List<String> log = new ArrayList<>();
    /** What a recorded method answers, by method name; primitives default to 0/false. */
    final Map<String, Object> answers = new HashMap<>();

    <T> T of(Class<T> type) {
        // Object methods are answered without logging: equals compares identity, hashCode is 0 and
        // toString gives rec.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "rec";
            }
            StringJoiner args = new StringJoiner(", ", m.getName() + "[", "]");
            // A method with no arguments passes a null array, which yields just name[].
            if (a != null) for (Object o : a) args.add(fmt(o));
            log.add(args.toString());
            Class<?> r = m.getReturnType();
            Object answer = answers.get(m.getName());
            // A missing answer is returned as null for object and void returns. A primitive return
            // needs a boxed zero instead, since a proxy handler returning null there throws
            // NullPointerException.
            if (answer != null || !r.isPrimitive() || r == void.class) return answer;
            // boolean gives false, long 0L, float 0f and double 0d; any other primitive gets the
            // int 0.
            Object zero = r == boolean.class ? (Object) false : r == long.class ? (Object) 0L : r == float.class ? (Object) 0f : 0;
            return r == double.class ? (Object) 0d : zero;
        }));
    }

    /** A host-side bridge that records each call as "code{key=value, ...}". */
    Bridge sink() {
        return of(Bridge.class);
    }

    static String fmt(Object o) {
        if (o instanceof Result) {
            Result r = (Result) o;
            return r.isSuccess() + "/" + r.code() + fmt(r.values());
        }
        // Bridges are kept out of this branch and fall through to their class name, so a recorded
        // sink is not walked as a value set.
        if (o instanceof ValueSet && !(o instanceof Bridge)) {
            ValueSet v = (ValueSet) o;
            StringJoiner j = new StringJoiner(", ", "{", "}");
            // Keys are sorted so the text does not depend on the set's iteration order, for
            // example {0=2, 1=spam}.
            for (int k : new TreeSet<>(v.keys())) j.add(k + "=" + fmt(v.objectValue(k, Object.class)));
            return j.toString();
        }
        // null prints as null, as in onEvent[1, null]; a class prints as its simple name, so
        // Void.class shows as Void.
        if (o == null || o instanceof Number || o instanceof String || o instanceof Boolean) return String.valueOf(o);
        if (o instanceof Class) return ((Class<?>) o).getSimpleName();
        return o.getClass().getSimpleName();
    }
}
