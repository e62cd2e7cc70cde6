/*
 * Removes in place each element the filter matches, using the iterator's remove so elements can be
 * dropped during traversal.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import java.util.Iterator;
import java.util.List;

public class ListUtils {
    public interface ItemFilter<T> {
        boolean matches(T item);
    }
    public static <T> void removeMatching(List<T> list, ItemFilter<T> filter) {
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (filter.matches(item)) {
                // A list that does not support removal throws here.
                iterator.remove();
            }
        }
    }
}
