/*
 * Copies an array into a new, resizable ArrayList. Later changes to the list do not reach the
 * array.
 */
package com.talnolor.vegetarianrecipes.util;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> ArrayList<T> toArrayList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
