/*
 * Shows the fragment's prompt when run.
 */
package unnamed;

public class ShowPromptTask implements Runnable {
    private final PromptFragment fragment;

    public ShowPromptTask(PromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPrompt();
    }
}
