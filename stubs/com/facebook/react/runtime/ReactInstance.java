/*
 * Stand-in for React Native's ReactInstance: it keeps the view manager names it was given in d,
 * under the field names that this project's code reads.
 */
package com.facebook.react.runtime;

import java.util.HashSet;

public class ReactInstance {
    public static int h;

    public final ViewManagerNames d;

    public ReactInstance(HashSet<String> viewManagerNames) {
        d = new ViewManagerNames(viewManagerNames);
    }
}
