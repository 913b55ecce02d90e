/*
 * Stand-in for React Native's ReactInstance: it keeps the view manager names it was given, under
 * the field name that this project's code reads.
 */
package com.facebook.react.runtime;

import java.util.HashSet;

public class ReactInstance {
    public final ViewManagerNames viewManagerNames;

    public ReactInstance(HashSet<String> viewManagerNames) {
        this.viewManagerNames = new ViewManagerNames(viewManagerNames);
    }
}
