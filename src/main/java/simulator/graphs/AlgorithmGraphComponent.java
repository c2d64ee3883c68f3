/*
 * Wraps an AlgorithmGraph in a Swing view and turns tooltips on, so hovering over a cell shows the
 * graph's tooltip text for it.
 */
package simulator.graphs;

import com.mxgraph.swing.mxGraphComponent;

/**
 * Component showing an algorithm graph.
 */
public class AlgorithmGraphComponent extends mxGraphComponent {

	public AlgorithmGraphComponent(AlgorithmGraph graph) {
		super(graph);
		setToolTips(true);
	}
}
