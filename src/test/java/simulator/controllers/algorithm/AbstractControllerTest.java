/*
 * Builds a controller from a hand-written tape of instructions and checks three things: how a step
 * runs the tape up to a pause or the end, how a conditional label jumps, and how going back undoes
 * everything one step did. That covers the colour, the vertex list, the active variable, the
 * cursor, the label text and the tape position.
 */
package simulator.controllers.algorithm;

import static org.junit.jupiter.api.Assertions.*;
import static simulator.gui.SimulatorTestSupport.graph;

import com.mxgraph.model.mxCell;

import java.util.Deque;
import java.util.LinkedList;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import simulator.algorithms.bfs.AlgorithmBfs;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

class AbstractControllerTest {

	/**
	 * Tape: A out of the vertex list and done; a jump past line 2 when jump holds; line 3; end.
	 */
	static class TapeController extends AbstractController {
		/**
		 * Vertex list that the tape fills and then dequeues from; the back test reads it to see
		 * that it is empty again.
		 */
		Deque<mxCell> vertices = new LinkedList<mxCell>();
		/**
		 * Read by the jump label's condition while the tape runs, so one tape can either take or
		 * skip the branch.
		 */
		boolean jump;

		TapeController(boolean jump) throws Exception {
			super(new AlgorithmGraphComponent(graph("A B 1", "B C 1")), new JLabel(),
					new VisualizationPseudocodePanel(new AlgorithmBfs()), new VariablesPanel());
			this.jump = jump;
			// The jump target is created first so that the conditional label can point at it
			// before it is added to the tape further down.
			Instruction end = new LabelInstruction(this);
			tape.add(new AddAllVertexListInstruction(this, vertices));
			tape.add(new DequeueInstruction(this, vertices));
			tape.add(new SetColorInstruction(this, stylesheet.getDoneVertexStyle()));
			tape.add(new SetLabelTextInstruction(this, "A done"));
			tape.add(new LabelInstruction(this, end, new Condition() {
				public boolean isFulfil() {
					return TapeController.this.jump;
				}
			}));
			tape.add(new SetCursorInstruction(this, 2));
			tape.add(new PauseInstruction(this));
			tape.add(end);
			tape.add(new SetCursorInstruction(this, 3));
			tape.add(new EndInstruction(this));
		}
	}

	@Test
	void jumpNotTakenRunsOnToThePause() throws Exception {
		TapeController controller = new TapeController(false);
		controller.step();
		assertEquals(2, controller.codePanel.getCurrentLine());
		assertFalse(controller.isFinished());
		controller.step();
		assertEquals(3, controller.codePanel.getCurrentLine());
		assertTrue(controller.isFinished());
	}

	@Test
	void jumpTakenGoesOnAtTheTarget() throws Exception {
		TapeController controller = new TapeController(true);
		controller.step();
		assertEquals(3, controller.codePanel.getCurrentLine());
		assertTrue(controller.isFinished());
	}

	@Test
	void backUndoesTheWholeStep() throws Exception {
		TapeController controller = new TapeController(false);
		String label = controller.graphComponentLabel.getText();
		controller.step();
		// The cell taken out of the list becomes the active variable, and the colour instruction
		// then changes that cell's style.
		mxCell a = (mxCell) controller.activeVariable;
		assertEquals(controller.stylesheet.getDoneVertexStyle(), a.getStyle());
		controller.back();
		assertNull(a.getStyle());
		assertTrue(controller.vertices.isEmpty());
		assertNull(controller.activeVariable);
		// Back returns the cursor to -1, its state before any step, and the tape to position 0.
		assertEquals(-1, controller.codePanel.getCurrentLine());
		assertEquals(label, controller.graphComponentLabel.getText());
		assertEquals(0, controller.tapePosition);
		controller.step();
		assertEquals(controller.stylesheet.getDoneVertexStyle(), a.getStyle());
		// The graph has three vertices, so after one is dequeued again two remain, which shows the
		// step ran once more and not twice.
		assertEquals(2, controller.vertices.size());
	}
}
