package com.braviro.study.util;

import java.util.Collection;

/**
 * 判空工具
 */
public class CollectorUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * An array is empty when it is null, has no elements, or holds only nulls; callers wrap a
     * single bean in an array to ask whether that bean is there.
     */
    public static boolean isEmpty(Object[] array) {
        if (array == null) {
            return true;
        }
        for (Object o : array) {
            if (o != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only null counts as empty here. Java picks an overload by static type, so an array or
     * collection typed as Object lands here.
     */
    public static boolean isEmpty(Object object) {
        return object == null;
    }
}
