/*
 * Euler walk view built on a copy of the graph with integer-valued vertices, stepped by a
 * controller sharing the panel's views.
 */
package simulator.gui.panels.euler;

import simulator.algorithms.euler.AlgorithmEuler;
import simulator.controllers.euler.EulerController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.bfs.graph.BfsGraphCell;
import simulator.gui.AlgorithmPanel;

/**
 * Simulator of the Euler path or cycle (Hierholzer).
 */
public class EulerPanel extends AlgorithmPanel {

	public EulerPanel(AlgorithmGraph graph) {
		// Reuses the BFS vertex value, which shows an integer or infinity, and passes false so
		// edges have no arrowheads.
		super(graph, new AlgorithmEuler(), BfsGraphCell.class, false);
		setController(new EulerController(graphComponent, graphComponentLabel, codePanel, variablesPanel));
	}
}
