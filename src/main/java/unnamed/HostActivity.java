/*
 * The activity that hosts the prompt fragment: one fragment controller and one model store each.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class HostActivity extends Activity implements StoreOwner {
    private final FragmentControllerImpl fragmentController = new FragmentControllerImpl(this);
    private final ModelStore modelStore = new ModelStore();

    public FragmentControllerImpl getFragmentController() {
        return fragmentController;
    }

    @Override
    public ModelStore getModelStore() {
        return modelStore;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No transaction may be committed from here on.
        fragmentController.stateSaved = true;
    }
}
