/*
 * Template simulator over a copy of the graph with plain vertex values and undirected edges,
 * paired with its own controller.
 */
package simulator.gui.panels.newAlgorithm;

import simulator.algorithms.newAlgorithm.AlgorithmNewAlgorithm;
import simulator.controllers.newAlgorithm.NewAlgorithmController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.GraphCell;
import simulator.gui.AlgorithmPanel;

/**
 * Simulator of the template algorithm.
 */
public class newAlgorithmPanel extends AlgorithmPanel {

	public newAlgorithmPanel(AlgorithmGraph graph) {
		// Plain GraphCell values have no value text, so their labels show only the name even once
		// enabled.
		super(graph, new AlgorithmNewAlgorithm(), GraphCell.class, false);
		setController(new NewAlgorithmController(graphComponent, graphComponentLabel, codePanel, variablesPanel));
	}
}
