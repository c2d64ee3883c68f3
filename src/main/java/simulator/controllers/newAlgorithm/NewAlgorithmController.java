package simulator.controllers.newAlgorithm;

import com.mxgraph.model.mxCell;

import java.util.Deque;
import java.util.LinkedList;

import javax.swing.JLabel;

import program.locales.CurrentLocale;

import simulator.controllers.VariableObject;
import simulator.controllers.algorithm.AbstractController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.GraphCell;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

/**
 * Steps through the simulation as a tape of instructions: choose the start node, set the title,
 * initialise the registers, then finish.
 */
public class NewAlgorithmController extends AbstractController {
	protected Deque<mxCell> queue = new LinkedList<mxCell>();
	protected Deque<mxCell> vertexList = new LinkedList<mxCell>();
	protected Deque<mxCell> userQueue;
	/**
	 * Register indices for the start node and the two loop variables; each variable reads its
	 * value from the register with this index.
	 */
	protected Integer variableS = 0;
	protected Integer variableV = 1;
	protected Integer variableU = 2;

	/**
	 * Constructs a controller with the specified editor, actual graph and the control panels.
	 * 
	 * @param graphComponent the specified editor containing graph
	 * @param label title with name of the problem label
	 * @param completeCPanel control panel for navigating in simulation
	 * @param panelVariables panel with variables for simulation. 
	 */
	public NewAlgorithmController(AlgorithmGraphComponent graphComponent, JLabel label, VisualizationPseudocodePanel completeCPanel, VariablesPanel panelVariables) {
		super(graphComponent, label, completeCPanel, panelVariables);
		// Resets the label, code line and "s" variable before any instruction is queued, so the
		// first step starts from the default state.
		resetControllerImpl();

		// The tape runs without waiting for user input between instructions.
		interactiveMode = false;
		tape.add(new SelectStartNodeInstruction(this));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("newAlgorithm")));
		tape.add(new InitInstruction());
		tape.add(new EndInstruction(this));
	}

	/**
	 * Resets the label, the current code line and the displayed variable "s".
	 */
	private void resetControllerImpl() {
		graphComponentLabel.setText(CurrentLocale.GetResource("newAlgorithm"));

		codePanel.setCurrentLine(1);
		// The value is computed again on each read, so the panel always shows the current content
		// of register variableS.
		variables.put("s", new VariableObject() {
			@Override
			public String getVariableValue() {
				return getNodeName(getRegisterValue(variableS));
			}
		});
	}

	/**
	 * Sets the controller and its displayed variables into default state.
	 */
	public void resetController() {
		super.resetController();
		resetControllerImpl();
	}

	protected class InitInstruction extends BasicInstruction {
		/**
		 * Set when the traversal meets a selected vertex; if several vertices are selected, each
		 * one overwrites register variableS and the last one visited wins.
		 */
		protected boolean selectedFound = false;

		protected InitInstruction()
		{
			super(NewAlgorithmController.this);
		}

		@Override
		public void preform() {
			vertexList.clear();
			graph.traverseAllCells(new AlgorithmGraph.AlgorithmGraphCellVisitor() {
				@Override
				public boolean visit(mxCell vertex, GraphCell node) {
					// Unselected vertices are queued as the remaining nodes; a selected one
					// becomes the start node and is colored as selected.
					if (!node.isSelected()) {
						vertexList.add(vertex);
					} else {
						selectedFound = true;
						editBlock.addEdit(new SetColorEdit(NewAlgorithmController.this, stylesheet.getSelectedVertexStyle(), vertex));
						setRegisterValue(vertex, variableS);
					}
					return true;
				}

				@Override
				public boolean allowEdge() {
					// Only vertices are visited; edges are skipped.
					return false;
				}
			});

			// No start node selected: fall back to the first vertex
			if (!selectedFound) {
				// Because every vertex was unselected here, vertexList holds all of them, so the
				// chosen fallback vertex has to be removed from it again.
				Object[] vertices = graph.getChildVertices(graph.getDefaultParent());

				// On an empty graph nothing is selected and register variableS stays unset.
				if (vertices.length > 0) {
					mxCell vertex = (mxCell)vertices[0];
					vertexList.remove(vertex);
					((GraphCell) (vertex.getValue())).setSelected(true);
					editBlock.addEdit(new SetColorEdit(NewAlgorithmController.this, stylesheet.getSelectedVertexStyle(), vertex));
					setRegisterValue(vertex, variableS);
				}
			}
		}
	}
}
