/*
 * Checks three graph predicates on small graphs built from edge lines.
 */
package simulator.graphs;

import static org.junit.jupiter.api.Assertions.*;
import static simulator.gui.SimulatorTestSupport.graph;

import org.junit.jupiter.api.Test;

class AlgorithmGraphTest {

	@Test
	void parallelEdgesEitherWay() throws Exception {
		assertTrue(graph("A B 1", "B C 1", "B A 2").areParalelEdges());
		assertFalse(graph("A B 1", "B C 1", "C A 2").areParalelEdges());
	}

	@Test
	void negativeWeight() throws Exception {
		assertTrue(graph("A B 1", "B C -0.5").isNegativeEdgeInGraph());
		assertFalse(graph("A B 0", "B C 2").isNegativeEdgeInGraph());
	}

	@Test
	void moreThanTwoOddVertices() throws Exception {
		// The predicate is true only when more than two vertices have odd degree. The triangle has
		// none, the path A B C has two (A and C), and the star has four (A with degree 3, and B,
		// C, D with degree 1 each).
		assertFalse(graph("A B 1", "B C 1", "C A 1").areEvenEdgesInGraph());
		assertFalse(graph("A B 1", "B C 1").areEvenEdgesInGraph());
		assertTrue(graph("A B 1", "A C 1", "A D 1").areEvenEdgesInGraph());
	}
}
