/*
 * Stand-in for the part of React Native's runtime that ReactInstance.viewManagerNames stands for:
 * getNames gives the view manager names.
 */
package com.facebook.react.runtime;

import java.util.HashSet;

public class ViewManagerNames {
    private final HashSet<String> names;

    public ViewManagerNames(HashSet<String> names) {
        this.names = names;
    }

    public HashSet<String> getNames() {
        return names;
    }
}
