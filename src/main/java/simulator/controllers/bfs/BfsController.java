package simulator.controllers.bfs;

import javax.swing.JLabel;

import simulator.controllers.algorithm.AbstractShortestPathController;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

// PLACEHOLDER - being written
public class BfsController extends AbstractShortestPathController {
	public BfsController(AlgorithmGraphComponent graphComponent, JLabel graphComponentLabel, VisualizationPseudocodePanel codePanel, VariablesPanel variablesPanel) {
		super(graphComponent, graphComponentLabel, codePanel, variablesPanel);
		tape.add(new EndInstruction(this));
	}
}
