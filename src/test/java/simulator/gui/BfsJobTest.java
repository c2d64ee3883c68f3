/*
 * Runs the BFS simulator from S on a diamond graph plus an unconnected vertex X. It checks the
 * levels and the tree edges after the run, then one step back, then a reset to plain styles and no
 * distances.
 */
package simulator.gui;

import static org.junit.jupiter.api.Assertions.*;
import static simulator.gui.SimulatorTestSupport.*;

import org.junit.jupiter.api.Test;

import algorithm.bfs.impl.AlgorithmServiceBFS;
import program.locales.CurrentLocale;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.GraphCell;
import simulator.graphs.GraphStylesheet;
import simulator.graphs.bfs.graph.BfsGraphCell;

class BfsJobTest {

	static final String[] NAMES = {"S", "A", "B", "C", "X"};

	/**
	 * Reads the distance stored in a vertex's BFS cell; it is null where no distance is set.
	 */
	Integer d(AlgorithmPanel panel, String name) {
		return ((BfsGraphCell) cell(panel, name).getValue()).getIntValue();
	}

	@Test
	void levelsTreeBackAndReset() throws Exception {
		GraphStylesheet styles = new GraphStylesheet();
		AlgorithmGraph graph = graph("S A 1", "S B 1", "A C 1", "B C 1");
		// X has no edges, so the run never reaches it and its distance stays null.
		graph.insertVertex(graph.getDefaultParent(), null, new GraphCell("X"), 600, 600, 50, 50);
		AlgorithmPanel panel = open(new AlgorithmServiceBFS(null), graph);
		press(panel, "Step");
		click(panel, "S");
		run(panel);
		// S is level 0, A and B are level 1, and C is level 2 through either A or B.
		Integer[] distances = {0, 1, 1, 2, null};
		for (int i = 0; i < NAMES.length; i++) {
			assertEquals(distances[i], d(panel, NAMES[i]), NAMES[i]);
		}
		for (String[] e : new String[][] {{"S", "A"}, {"S", "B"}, {"A", "C"}}) {
			assertEquals(styles.getPathEdgeStyle(), edge(panel, e[0], e[1]).getStyle());
		}
		// The tree keeps A C, so the second way into C, B C, keeps its plain style.
		assertEquals(styles.getEdgeUndirectedStyle(), edge(panel, "B", "C").getStyle());

		press(panel, "Back");
		assertFalse(controller(panel).isFinished());
		// After one step back the run is not finished, and the label no longer holds the end
		// message.
		assertNotEquals("<html>" + CurrentLocale.GetResource("bfsEnd") + "</html>", label(panel));

		press(panel, "Reset");
		for (String name : NAMES) {
			assertNull(d(panel, name), name);
			assertEquals(styles.getVertexStyle(), cell(panel, name).getStyle());
		}
		assertEquals(styles.getEdgeUndirectedStyle(), edge(panel, "S", "A").getStyle());
	}
}
