/*
 * Topological sort view: a copy of the graph with directed edges and distance-and-predecessor
 * vertices, run by a controller sharing the views.
 */
package simulator.gui.panels.toposort;

import simulator.algorithms.toposort.AlgorithmTopologicalSort;
import simulator.controllers.toposort.TopologicalSortController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;
import simulator.gui.AlgorithmPanel;

/**
 * Simulator of the topological sort.
 */
public class TopologicalSortPanel extends AlgorithmPanel {

	public TopologicalSortPanel(AlgorithmGraph graph) {
		// The only panel here passing true, so edges keep the graph's default style instead of the
		// undirected one.
		super(graph, new AlgorithmTopologicalSort(), BellmanFordGraphVertex.class, true);
		setController(new TopologicalSortController(graphComponent, graphComponentLabel, codePanel, variablesPanel));
	}
}
