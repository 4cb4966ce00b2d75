/*
 * Empty abstract class with no members, so it is never instantiated directly.
 */
package cn.ixsatro.auto.core.utils;

public abstract class AutoUtils {
}
