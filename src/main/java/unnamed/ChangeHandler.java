/*
 * Adapts a Callback into a one-argument function: both constructors keep only the callback and the
 * list, recording kind 0 or 1, and invoke runs the callback for either kind and returns null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChangeHandler implements Function1
{

    public final int kind;

    public final Callback callback;

    public final List items;

    public ChangeHandler(Factory factory, Callback callback, List list, boolean flag)
    {
        this.kind = 0;
        this.callback = callback;
        this.items = list;
    }

    public ChangeHandler(Owner owner, Factory factory, Callback callback, List list, boolean flag)
    {
        this.kind = 1;
        this.callback = callback;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj)
    {
        // The argument is cast to Event, so a non-Event argument throws ClassCastException before
        // the callback runs.
        Event event = (Event) obj;
        switch (this.kind) {
            case 0:
                callback.run();
                break;
            default:
                callback.run();
                break;
        }
        return null;
    }
}
