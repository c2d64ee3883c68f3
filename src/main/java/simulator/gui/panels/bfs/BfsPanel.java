/*
 * Breadth-first search view: a copy of the graph with integer-valued vertices and undirected
 * edges, run by a controller that shares the panel's views.
 */
package simulator.gui.panels.bfs;

import simulator.algorithms.bfs.AlgorithmBfs;
import simulator.controllers.bfs.BfsController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.bfs.graph.BfsGraphCell;
import simulator.gui.AlgorithmPanel;

/**
 * Simulator of the breadth-first search.
 */
public class BfsPanel extends AlgorithmPanel {

	public BfsPanel(AlgorithmGraph graph) {
		// BfsGraphCell vertices start at infinity, and false draws the edges without arrows.
		super(graph, new AlgorithmBfs(), BfsGraphCell.class, false);
		// The controller gets the component, label, pseudocode and variables views, and is
		// refreshed once here.
		setController(new BfsController(graphComponent, graphComponentLabel, codePanel, variablesPanel));
	}
}
