/*
 * Shared base of the simulators that give vertices a distance and a predecessor: it holds the
 * register numbers of s, v and u, and tape instructions that pick the start vertex and write d and
 * π. Each instruction's preform builds an undoable edit that applies its change as soon as it is
 * constructed and hands it to the controller's editBlock. The edit keeps the value read beforehand
 * so undo can put it back.
 */
package simulator.controllers.algorithm;

import com.mxgraph.model.mxCell;

import javax.swing.JLabel;

import simulator.graphs.AlgorithmGraph;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.GraphCell;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;
import simulator.graphs.bfs.graph.BfsGraphCell;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

/**
 * Controller of the algorithms that give the vertices distances and predecessors.
 */
public abstract class AbstractShortestPathController extends AbstractController {

	/**
	 * Registers of the start vertex s and of the vertices v and u.
	 */
	protected Integer variableS = 0;
	protected Integer variableV = 1;
	protected Integer variableU = 2;

	public AbstractShortestPathController(AlgorithmGraphComponent graphComponent, JLabel graphComponentLabel,
			VisualizationPseudocodePanel codePanel, VariablesPanel variablesPanel) {
		super(graphComponent, graphComponentLabel, codePanel, variablesPanel);
	}

	/**
	 * Compares with a tolerance of 0.000001. The first test is needed for infinities: ∞ − ∞ is
	 * NaN, and NaN < 0.000001 is false, so two equal infinite distances are caught only by ==.
	 */
	protected boolean isDoublesEquals(double first, double second) {
		return first == second || Math.abs(first - second) < 0.000001;
	}

	/**
	 * @return the value of the second vertex increased by one
	 */
	protected int getDistance(Object first, Object second) {
		// The first argument is not read: the result is d of the second vertex plus one, so a u
		// with d = 2 gives 3 for its neighbour.
		return ((BfsGraphCell) ((mxCell) second).getValue()).getIntValue() + 1;
	}

	/**
	 * The selected vertex, else the first, becomes register s and takes the style.
	 */
	public static class InitInstruction extends BasicInstruction {
		protected String style;

		public InitInstruction(AbstractShortestPathController controller, String style) {
			super(controller);
			this.style = style;
		}

		public void preform() {
			final mxCell[] start = new mxCell[1];
			// Each visited cell is kept only while none is held yet, unless a selected cell comes,
			// which then replaces it. visit returns false once it reaches a selected cell, and
			// allowEdge returns false.
			controller.graph.traverseAllCells(new AlgorithmGraph.AlgorithmGraphCellVisitor() {
				public boolean visit(mxCell vertex, GraphCell node) {
					if (start[0] == null || node.isSelected()) {
						start[0] = vertex;
					}
					return !node.isSelected();
				}

				public boolean allowEdge() {
					return false;
				}
			});
			// With no cells met, start stays null and no register or colour is set.
			if (start[0] != null) {
				controller.setRegisterValue(start[0], ((AbstractShortestPathController) controller).variableS);
				controller.editBlock.addEdit(new SetColorEdit(controller, style, start[0]));
			}
		}
	}

	/**
	 * Sets the distance of the active vertex.
	 */
	public static class SetDistanceInstruction extends BasicInstruction {
		protected String distance;

		public SetDistanceInstruction(AbstractController controller, String distance) {
			super(controller);
			this.distance = distance;
		}

		public void preform() {
			// The edit applies the new distance when it is constructed, so adding it to editBlock
			// records a change already made.
			controller.editBlock.addEdit(new SetDistanceEdit(controller, (mxCell) controller.activeVariable, distance));
		}
	}

	public static class SetDistanceEdit extends AlgorithmUndoableEdit {
		protected BellmanFordGraphVertex node;
		protected String newDistance;
		protected String oldDistance;

		public SetDistanceEdit(AbstractController controller, mxCell cell, String distance) {
			node = (BellmanFordGraphVertex) cell.getValue();
			newDistance = distance;
			// The old distance is read before action() runs; read afterwards it would be the new
			// value and undo would change nothing.
			oldDistance = node.getDistance();
			action();
		}

		@Override
		public void undo() {
			super.undo();
			node.setDistance(oldDistance);
		}

		@Override
		protected void action() {
			node.setDistance(newDistance);
		}
	}

	/**
	 * π[active] ← NIL, or π[v] ← u for the vertices of two registers.
	 */
	public static class SetPathInstruction extends BasicInstruction {
		protected Integer registerV;
		protected Integer registerU;

		public SetPathInstruction(AbstractController controller) {
			super(controller);
		}

		public SetPathInstruction(AbstractController controller, int registerV, int registerU) {
			super(controller);
			this.registerV = registerV;
			this.registerU = registerU;
		}

		public void preform() {
			// Without registers the vertex is the active one and its predecessor becomes null
			// (NIL); with them, π[v] ← u.
			mxCell vertex = (mxCell) (registerV == null ? controller.activeVariable : controller.getRegisterValue(registerV));
			final mxCell predecessor = registerU == null ? null : (mxCell) controller.getRegisterValue(registerU);
			final BellmanFordGraphVertex node = (BellmanFordGraphVertex) vertex.getValue();
			// Read before the edit applies, so undo can restore it.
			final mxCell oldPredecessor = node.getPredecessor();
			controller.editBlock.addEdit(new AlgorithmUndoableEdit() {
				{
					action();
				}

				@Override
				public void undo() {
					super.undo();
					node.setPredecessor(oldPredecessor);
				}

				@Override
				protected void action() {
					node.setPredecessor(predecessor);
				}
			});
		}
	}
}
