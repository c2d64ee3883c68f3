package simulator.graphs;

/**
 * Value of a graph cell: its name, whether it is selected and whether its value is shown.
 */
public class GraphCell {

	protected String name;
	protected boolean selected = false;
	/**
	 * Both start false, so a new cell's label is its name alone.
	 */
	protected boolean enabled = false;

	public GraphCell(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * @param enabled whether the label shows the value of the cell too
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the value shown in the label once enabled, null for none
	 */
	protected String getValueText() {
		// The base cell has no value, so its label is always just the name.
		return null;
	}

	@Override
	public String toString() {
		String value = getValueText();
		// Name "A" with value "3" gives "A (3)" once enabled, and "A" before.
		return (enabled && value != null) ? name + " (" + value + ")" : name;
	}
}
