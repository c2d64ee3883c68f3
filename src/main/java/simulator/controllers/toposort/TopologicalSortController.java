package simulator.controllers.toposort;

import javax.swing.JLabel;

import simulator.controllers.algorithm.AbstractShortestPathController;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

// PLACEHOLDER - being written
public class TopologicalSortController extends AbstractShortestPathController {
	public TopologicalSortController(AlgorithmGraphComponent graphComponent, JLabel graphComponentLabel, VisualizationPseudocodePanel codePanel, VariablesPanel variablesPanel) {
		super(graphComponent, graphComponentLabel, codePanel, variablesPanel);
		tape.add(new EndInstruction(this));
	}
}
