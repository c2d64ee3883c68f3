/*
 * Runs the new-algorithm simulator from B on the path A B C. It checks that B gets the selected
 * style and that the variables panel shows exactly the line s = B.
 */
package simulator.gui;

import static org.junit.jupiter.api.Assertions.*;
import static simulator.gui.SimulatorTestSupport.*;

import org.junit.jupiter.api.Test;

import algorithm.newAlgorithm.impl.AlgorithmServiceNewAlgorithm;
import simulator.graphs.GraphStylesheet;

class NewAlgorithmJobTest {

	@Test
	void colorsTheStartVertexAndShowsItAsS() throws Exception {
		AlgorithmPanel panel = open(new AlgorithmServiceNewAlgorithm(null), graph("A B 1", "B C 1"));
		press(panel, "Step");
		click(panel, "B");
		run(panel);
		assertEquals(new GraphStylesheet().getSelectedVertexStyle(), cell(panel, "B").getStyle());
		assertEquals("s = B\n", variables(panel));
	}
}
