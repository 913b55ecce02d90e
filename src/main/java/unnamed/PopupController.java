/*
 * Contract for a popup tied to an anchor view: callers check isShowing, then show or dismiss it.
 */
package unnamed;

public interface PopupController {

	/**
	 * Determines whether popup is already showing
	 * @return true if popup is showing
	 */
	public boolean isShowing();

	/**
	 * Show the popup
	 */
	public void show(); 

	/**
	 * Dismiss the popup
	 */
	public void dismiss();
	
	/**
	 * The anchor for this popup
	 * @return anchor
	 */
	public AnchorView getAnchor();
}
