/*
 * Prim view: a copy of the graph with distance-and-predecessor vertices, undirected edges, and a
 * controller sharing the panel's views.
 */
package simulator.gui.panels.prim;

import simulator.algorithms.prim.AlgorithmPrim;
import simulator.controllers.prim.PrimController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;
import simulator.gui.AlgorithmPanel;

/**
 * Simulator of the Prim algorithm.
 */
public class PrimPanel extends AlgorithmPanel {

	public PrimPanel(AlgorithmGraph graph) {
		// Vertices start at "inf" with no predecessor, and false draws edges without arrows.
		super(graph, new AlgorithmPrim(), BellmanFordGraphVertex.class, false);
		setController(new PrimController(graphComponent, graphComponentLabel, codePanel, variablesPanel));
	}
}
