package simulator.gui;

import static org.junit.jupiter.api.Assertions.*;
import static simulator.gui.SimulatorTestSupport.*;

import org.junit.jupiter.api.Test;

import algorithm.euler.impl.AlgorithmServiceEuler;
import simulator.graphs.bellmanford.graph.BellmanFordGraphEdge;

class EulerJobTest {

	@Test
	void cycle() throws Exception {
		AlgorithmPanel panel = open(new AlgorithmServiceEuler(null), graph("A B 1", "B C 1", "C D 1", "D A 1", "A C 1", "C E 1", "E A 1"));
		press(panel, "Step");
		click(panel, "A");
		run(panel);
		System.out.println(label(panel));
		System.out.println(variables(panel));
		for (Object e : panel.graph.getChildEdges(panel.graph.getDefaultParent())) {
			com.mxgraph.model.mxCell c = (com.mxgraph.model.mxCell) e;
			System.out.println(controller(panel).getClass() + " " + ((simulator.graphs.GraphCell) c.getSource().getValue()).getName() + "-" + ((simulator.graphs.GraphCell) c.getTarget().getValue()).getName() + " " + ((BellmanFordGraphEdge) c.getValue()).getDistance() + " " + c.getStyle());
		}
	}
}
