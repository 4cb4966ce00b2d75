package kit.platform;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

/**
 * Calls a Kotlin library function's {@code name$default} bridge, which javac cannot see because it is
 * synthetic. The caller's mask and marker are passed on as they are: mask bit i makes the library use
 * the default of the function's value parameter i.
 */
public final class DefaultsBridge {
    @SuppressWarnings("unchecked")
    public static <R> R call(Class<?> owner, String function, Object... args) {
        for (Method m : owner.getMethods()) {
            if (m.getName().equals(function + "$default") && accepts(m.getParameterTypes(), args)) {
                try {
                    return (R) MethodHandles.publicLookup()
                            .findStatic(owner, m.getName(), MethodType.methodType(m.getReturnType(), m.getParameterTypes()))
                            .invokeWithArguments(args);
                } catch (Throwable t) {
                    throw DefaultsBridge.<RuntimeException>rethrow(t);
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + function + "$default");
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
