/*
 * Kruskal view: a copy of the graph whose vertices hold a distance and a predecessor, with
 * undirected edges and a controller sharing the views.
 */
package simulator.gui.panels.kruskal;

import simulator.algorithms.kruskal.AlgorithmKruskal;
import simulator.controllers.kruskal.KruskalController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;
import simulator.gui.AlgorithmPanel;

/**
 * Simulator of the Kruskal algorithm.
 */
public class KruskalPanel extends AlgorithmPanel {

	public KruskalPanel(AlgorithmGraph graph) {
		// The vertex values start at "inf" with no predecessor, and false removes the arrowheads.
		super(graph, new AlgorithmKruskal(), BellmanFordGraphVertex.class, false);
		setController(new KruskalController(graphComponent, graphComponentLabel, codePanel, variablesPanel));
	}
}
