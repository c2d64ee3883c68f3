/*
 * Runs the Euler simulator and rebuilds the walk it produced from the numbers it writes on the
 * edges. It checks that the walk is a closed cycle or an open path of the expected length. It also
 * checks that graphs with parallel edges or too many odd vertices open no simulator at all.
 */
package simulator.gui;

import static org.junit.jupiter.api.Assertions.*;
import static simulator.gui.SimulatorTestSupport.*;

import com.mxgraph.model.mxCell;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import algorithm.euler.impl.AlgorithmServiceEuler;
import program.locales.CurrentLocale;
import simulator.graphs.GraphCell;
import simulator.graphs.bellmanford.graph.BellmanFordGraphEdge;

class EulerJobTest {

	/**
	 * @return the vertices of the walk given by the numbers of the edges, from start
	 */
	static String walk(AlgorithmPanel panel, String start) {
		// Edges are ordered by the number the simulator stored on each; every edge must continue
		// from the vertex the walk has reached, so the result has one more letter than there are
		// edges.
		TreeMap<Double, mxCell> edges = new TreeMap<Double, mxCell>();
		for (Object o : panel.graph.getChildEdges(panel.graph.getDefaultParent())) {
			edges.put(Double.valueOf(((BellmanFordGraphEdge) ((mxCell) o).getValue()).getDistance()), (mxCell) o);
		}
		StringBuilder walk = new StringBuilder(start);
		mxCell vertex = cell(panel, start);
		for (mxCell edge : edges.values()) {
			assertTrue(edge.getSource() == vertex || edge.getTarget() == vertex, walk + " does not go on by " + edge);
			// Edges are taken as undirected, so the walk moves to whichever end is not the current
			// vertex.
			vertex = (mxCell) (edge.getSource() == vertex ? edge.getTarget() : edge.getSource());
			walk.append(((GraphCell) vertex.getValue()).getName());
		}
		return walk.toString();
	}

	@Test
	void cycleAfterBackFromItsReturnToTheStart() throws Exception {
		AlgorithmPanel panel = open(new AlgorithmServiceEuler(null), graph("B D 1", "D E 1", "E B 1", "C F 1", "F G 1", "G C 1", "B C 1",
				"A B 1", "C A 1"));
		press(panel, "Step");
		click(panel, "A");
		// Going part of the way forward and then back must leave a state from which the run still
		// completes the cycle.
		for (int i = 0; i < 41; i++) {
			press(panel, "Step");
		}
		for (int i = 0; i < 12; i++) {
			press(panel, "Back");
		}
		run(panel);
		String walk = walk(panel, "A");
		// Nine edges give ten vertex letters, and ending at A, where the walk started, makes it a
		// cycle.
		assertEquals(10, walk.length());
		assertTrue(walk.endsWith("A"), walk);
	}

	@Test
	void pathFromAnOddVertexOrMovedToOne() throws Exception {
		closeDialogs();
		// Only C and D have odd degree (3 each), so the path must run between them; a start at A,
		// which is even, must still give the same path from C to D.
		for (String start : new String[] {"C", "A"}) {
			AlgorithmPanel panel = open(new AlgorithmServiceEuler(null), graph("A B 1", "B C 1", "C A 1", "C D 1", "D E 1",
					"E F 1", "F D 1", "F G 1", "G H 1", "H F 1"));
			press(panel, "Step");
			click(panel, start);
			run(panel);
			// HTML tags are stripped from the label before it is compared with the finish message.
			assertEquals(CurrentLocale.GetResource("EulerPathfinished"), label(panel).replaceAll("<[^>]*>", ""));
			String walk = walk(panel, "C");
			assertEquals(11, walk.length());
			assertTrue(walk.endsWith("D"), walk);
		}
	}

	@Test
	void refusesParallelEdgesAndMoreThanTwoOddVertices() throws Exception {
		// Any message dialog that shows up is disposed by the background thread started here.
		closeDialogs();
		assertNull(open(new AlgorithmServiceEuler(null), graph("A B 1", "B A 1")));
		// The star has four odd vertices: A with degree 3 and each leaf with degree 1.
		assertNull(open(new AlgorithmServiceEuler(null), graph("A B 1", "A C 1", "A D 1")));
	}
}
