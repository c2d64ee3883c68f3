package simulator.controllers;

/**
 * Variable shown in the variables panel; its value is read anew on each refresh.
 */
public abstract class VariableObject {

	/**
	 * Set only by a constructor; true unless given otherwise.
	 */
	protected boolean enabled;

	public VariableObject() {
		this(true);
	}

	/**
	 * @param enabled whether the variable is added to the variables panel
	 */
	public VariableObject(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public abstract String getVariableValue();
}
