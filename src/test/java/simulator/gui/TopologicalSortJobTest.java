/*
 * Runs topological sort without clicking a start vertex. It checks that the order in L puts every
 * edge source before its target, that one step back then one forward returns to the same end
 * state, and that reset brings back the opening state.
 */
package simulator.gui;

import static org.junit.jupiter.api.Assertions.*;
import static simulator.gui.SimulatorTestSupport.*;

import com.mxgraph.model.mxCell;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

import algorithm.toposort.impl.AlgorithmServiceTopologicalSort;
import simulator.graphs.GraphCell;

class TopologicalSortJobTest {

	/** labels and styles of the vertices, the info label and the variables */
	String state(AlgorithmPanel panel) {
		// Joins the info label, the variables, and every vertex's value and style, so two equal
		// strings mean the same visible state.
		StringBuilder state = new StringBuilder(label(panel) + variables(panel));
		for (Object o : panel.graph.getChildVertices(panel.graph.getDefaultParent())) {
			state.append(((mxCell) o).getValue()).append(((mxCell) o).getStyle());
		}
		return state.toString();
	}

	@Test
	void sortsBacksAndResets() throws Exception {
		AlgorithmPanel panel = open(new AlgorithmServiceTopologicalSort(null),
				graph("A B 1", "A C 1", "B D 1", "C D 1", "D E 1", "F C 1", "F E 1"));
		String start = state(panel);
		run(panel);
		assertTrue(controller(panel).isFinished());
		String end = state(panel);
		// Takes the text between "L = [" and the next "]", where (?s) lets .* cross line breaks,
		// and splits it on ", ".
		List<String> order = Arrays.asList(variables(panel).replaceAll("(?s).*L = \\[(.*?)\\].*", "$1").split(", "));
		// The graph has six vertices, A to F, so every one of them must appear in the order.
		assertEquals(6, order.size(), variables(panel));
		for (Object o : panel.graph.getChildEdges(panel.graph.getDefaultParent())) {
			mxCell edge = (mxCell) o;
			assertTrue(order.indexOf(((GraphCell) edge.getSource().getValue()).getName())
					< order.indexOf(((GraphCell) edge.getTarget().getValue()).getName()), order.toString());
		}
		assertEquals("A (1/10)", cell(panel, "A").getValue().toString());
		press(panel, "Back");
		assertFalse(controller(panel).isFinished());
		assertNotEquals(end, state(panel));
		press(panel, "Step");
		// One step after one back must rebuild exactly the end state, including labels and styles.
		assertEquals(end, state(panel));
		press(panel, "Reset");
		assertEquals(start, state(panel));
	}
}
