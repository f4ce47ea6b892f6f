/*
 * Stand-in for the Aliyun player demo module's CollectorUtils: emptiness checks.
 */
package com.aliyun.player.alivcplayerexpand.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class CollectorUtils {

    /**
     * True for null, an empty collection, map, array or text; any other object counts as present.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }
}
