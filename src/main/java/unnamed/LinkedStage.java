/*
 * A stage linked to the stage before it, with its position and handler.
 */
package unnamed;

public final class LinkedStage implements Stage {
    public final LinkedStage previous;

    public final int index;

    public final StageHandler handler;

    public LinkedStage(LinkedStage previous, int index, StageHandler handler) {
        this.previous = previous;
        this.index = index;
        this.handler = handler;
    }
}
