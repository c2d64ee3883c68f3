/*
 * Runs Kruskal and Prim on the same weighted graph and checks three things: the tree edges they
 * pick, the variables they show at the end, and the styles on the graph. It also checks that going
 * back removes Prim's last highlight, that Kruskal started at an isolated vertex ends with no
 * edges, and that both refuse negative weights.
 */
package simulator.gui;

import static org.junit.jupiter.api.Assertions.*;
import static simulator.gui.SimulatorTestSupport.*;

import org.junit.jupiter.api.Test;

import algorithm.kruskal.impl.AlgorithmServiceKruskal;
import algorithm.prim.impl.AlgorithmServicePrim;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.GraphCell;
import simulator.graphs.GraphStylesheet;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;

class MinimumSpanningTreeJobTest {

	/**
	 * All weights differ, so the minimum tree is unique: A C 1, B C 2, B D 5 and D E 3, with a
	 * total of 11.
	 */
	static final String[] GRAPH = {"A B 4", "A C 1", "B C 2", "B D 5", "C D 8", "D E 3", "C E 9"};
	static final String[][] TREE = {{"A", "C"}, {"B", "C"}, {"B", "D"}, {"D", "E"}};
	/**
	 * A B 4 would close the cycle A B C, and C D 8 and C E 9 are heavier than the edges that
	 * already join D and E.
	 */
	static final String[][] OTHERS = {{"A", "B"}, {"C", "D"}, {"C", "E"}};
	GraphStylesheet styles = new GraphStylesheet();

	@Test
	void kruskalTakesOnlyEdgesJoiningTwoSets() throws Exception {
		AlgorithmPanel panel = open(new AlgorithmServiceKruskal(null), graph(GRAPH));
		press(panel, "Step");
		click(panel, "A");
		run(panel);
		// Edges are taken by rising weight: A C 1, B C 2 and D E 3 join sets. A B 4 is skipped
		// because A and B already share a set, then B D 5 joins the last two sets into one.
		assertTrue(variables(panel).contains("A = [(A,C), (B,C), (D,E), (B,D)]"), variables(panel));
		assertTrue(variables(panel).contains("sets = [[A, B, C, D, E]]"), variables(panel));
		for (String[] e : TREE) {
			assertEquals(styles.getPathEdgeStyle(), edge(panel, e[0], e[1]).getStyle());
		}
		for (String[] e : OTHERS) {
			assertEquals(styles.getEdgeUndirectedStyle(), edge(panel, e[0], e[1]).getStyle());
		}
	}

	@Test
	void kruskalFromAVertexWithNoEdgeEndsWithAnEmptyTree() throws Exception {
		AlgorithmGraph graph = graph("A B 4");
		graph.insertVertex(graph.getDefaultParent(), null, new GraphCell("Z"), 0, 0, 50, 50);
		AlgorithmPanel panel = open(new AlgorithmServiceKruskal(null), graph);
		press(panel, "Step");
		click(panel, "Z");
		run(panel);
		assertTrue(controller(panel).isFinished());
		assertTrue(variables(panel).contains("A = []"), variables(panel));
	}

	@Test
	void primTakesTheVertexOfLeastKeyAndBackTakesAHighlightOff() throws Exception {
		AlgorithmPanel panel = open(new AlgorithmServicePrim(null), graph(GRAPH));
		press(panel, "Step");
		click(panel, "A");
		run(panel);
		// From A, Prim adds C (key 1), then B (key 2 through C), then D (key 5 through B), then E
		// (key 3 through D).
		assertTrue(variables(panel).contains("S = [A, C, B, D, E]"), variables(panel));
		String[] keys = {"0.0", "2", "1", "5", "3"};
		String[] predecessors = {null, "C", "A", "B", "D"};
		for (int i = 0; i < keys.length; i++) {
			BellmanFordGraphVertex vertex = (BellmanFordGraphVertex) cell(panel, "ABCDE".substring(i, i + 1)).getValue();
			assertEquals(keys[i], vertex.getDistance());
			// The predecessor is compared by the first character of its value text, which is the
			// vertex name.
			assertEquals(predecessors[i], vertex.getPredecessor() == null ? null : vertex.getPredecessor().getValue().toString().substring(0, 1));
		}
		for (String[] e : TREE) {
			assertEquals(styles.getHighlighEdgeStyle(), edge(panel, e[0], e[1]).getStyle());
		}
		// Steps back until D E loses its highlight, at most 20 times so the loop ends even if it
		// never does.
		for (int i = 0; i < 20 && edge(panel, "D", "E").getStyle() == styles.getHighlighEdgeStyle(); i++) {
			press(panel, "Back");
		}
		assertEquals(styles.getEdgeUndirectedStyle(), edge(panel, "D", "E").getStyle());
		// Undoing the step that highlighted D E also returns E to the plain vertex style.
		assertEquals(styles.getVertexStyle(), cell(panel, "E").getStyle());
	}

	@Test
	void negativeWeightIsRefused() throws Exception {
		closeDialogs();
		assertNull(open(new AlgorithmServiceKruskal(null), graph("A B 1", "B C -2")));
		assertNull(open(new AlgorithmServicePrim(null), graph("A B 1", "B C -2")));
	}
}
