package simulator.gui;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JTextArea;

import simulator.controllers.VariableObject;

/**
 * Shows name = value for each variable of the controller that is enabled and not hidden.
 */
public class VariablesPanel extends JTextArea {

	/**
	 * The controller's own map, read on each refresh. It must be set before refresh, or refresh
	 * throws NullPointerException.
	 */
	protected Map<String, VariableObject> variables;
	/**
	 * Insertion order is display order; adding a name twice keeps its first place.
	 */
	protected Set<String> names = new LinkedHashSet<String>();
	protected Set<String> hidden = new HashSet<String>();

	public VariablesPanel() {
		setEditable(false);
		setRows(8);
	}

	/**
	 * @param variables the controller's variables, read on each refresh
	 */
	public void setVariables(Map<String, VariableObject> variables) {
		this.variables = variables;
	}

	public void addVariable(String name) {
		names.add(name);
	}

	public void removeAllVariables() {
		names.clear();
		hidden.clear();
	}

	public void setVariableVisible(String name, boolean visible) {
		if (visible) {
			hidden.remove(name);
		} else {
			hidden.add(name);
		}
	}

	public Set<String> getHiddenVariables() {
		// Returns a copy, so the caller cannot change what is hidden.
		return new HashSet<String>(hidden);
	}

	public void setHiddenVariables(Set<String> hidden) {
		// Copied, so later changes to the given set have no effect.
		this.hidden = new HashSet<String>(hidden);
	}

	/**
	 * Shows the current values; enabled variables not added yet are added last.
	 */
	public void refresh() {
		for (Map.Entry<String, VariableObject> e : variables.entrySet()) {
			if (e.getValue().isEnabled()) {
				// Once added, a name stays listed even when it is later disabled, until
				// removeAllVariables.
				names.add(e.getKey());
			}
		}
		StringBuilder text = new StringBuilder();
		for (String name : names) {
			// Names with no entry in the map are skipped, not shown as null.
			if (!hidden.contains(name) && variables.containsKey(name)) {
				text.append(name).append(" = ").append(variables.get(name).getVariableValue()).append('\n');
			}
		}
		setText(text.toString());
	}
}
