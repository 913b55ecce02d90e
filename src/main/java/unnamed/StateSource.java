/*
 * Keeps the observers of a camera's state, each with the executor it is told on.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class StateSource {
    public final Map<PointFactory, Executor> observers = new LinkedHashMap<>();

    public void addObserver(Executor executor, PointFactory observer) {
        observers.put(observer, executor);
    }
}
