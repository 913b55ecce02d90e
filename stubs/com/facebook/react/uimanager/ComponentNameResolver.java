/*
 * Stand-in for React Native's ComponentNameResolver: only the member that this project calls.
 */
package com.facebook.react.uimanager;

public interface ComponentNameResolver {
    String[] getComponentNames();
}
