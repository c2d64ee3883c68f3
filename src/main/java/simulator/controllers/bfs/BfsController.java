package simulator.controllers.bfs;

import com.mxgraph.model.mxCell;

import java.awt.Color;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.JLabel;

import program.locales.CurrentLocale;

import simulator.controllers.VariableObject;
import simulator.controllers.algorithm.AbstractShortestPathController;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.bfs.graph.BfsGraphCell;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

/**
 * Controller of the breadth-first search. The colour of a vertex is its style (white, gray, black),
 * d is the int value of its BfsGraphCell (null for ∞), and a tree edge u–v, that is π[v] = u, takes
 * the path style.
 */
public class BfsController extends AbstractShortestPathController {

	/**
	 * queue Q of the listing
	 */
	protected Deque<mxCell> Q = new LinkedList<mxCell>();

	public BfsController(AlgorithmGraphComponent graphComponent, JLabel graphComponentLabel,
			VisualizationPseudocodePanel codePanel, VariablesPanel variablesPanel) {
		super(graphComponent, graphComponentLabel, codePanel, variablesPanel);
		resetControllerImpl();
		interactiveMode = false;

		// Marks the whole listing green while it runs; the same range gets doneColor at the end.
		tape.add(new SetColorHighlighInstruction(this, line(1), line(21), Color.GREEN));
		tape.add(new SelectStartNodeInstruction(this));
		tape.add(new InitInstruction(this, stylesheet.getSelectedVertexStyle()));
		tape.add(new ShowOrHideVariableInstruction(this, "s", true));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("initAll")));
		// cellList receives every vertex, and the loop below dequeues them one at a time.
		tape.add(new AddAllVertexListInstruction(this, cellList));

		// for each u ∈ V-{s}: white, d[u] = ∞, π[u] = NIL
		Instruction forInit = new LabelInstruction(this);
		Instruction endForInit = new LabelInstruction(this);
		tape.add(forInit);
		tape.add(new SetCursorInstruction(this, line(1)));
		// Jumps past the loop once every vertex has been taken.
		tape.add(new LabelInstruction(this, endForInit, new Condition() {
			public boolean isFulfil() {
				return cellList.isEmpty();
			}
		}));
		tape.add(new DequeueInstruction(this, cellList));
		// s is skipped by jumping straight back to the loop head; it is set up after the loop.
		tape.add(new LabelInstruction(this, forInit, new Condition() {
			public boolean isFulfil() {
				return activeVariable == getRegisterValue(variableS);
			}
		}));
		tape.add(new ActiveToRegisterInstruction(this, variableU));
		tape.add(new ShowOrHideVariableInstruction(this, "u", true));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(2)));
		// The dequeued vertex is still active, so this is the vertex that turns white.
		tape.add(new SetColorInstruction(this, stylesheet.getVertexStyle()));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(3)));
		tape.add(new SetVertexEnableInstruction(this));
		// null writes ∞ as d.
		tape.add(new SetDistanceBfsInstruction(null));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(4)));
		tape.add(new PauseInstruction(this));
		// The unconditional jump back closes the loop.
		tape.add(new LabelInstruction(this, forInit, new Condition() {
			public boolean isFulfil() {
				return true;
			}
		}));
		tape.add(endForInit);
		tape.add(new ShowOrHideVariableInstruction(this, "u", false));
		tape.add(new SetCursorInstruction(this, line(5)));
		tape.add(new PauseInstruction(this).setBigPause(true));

		// s: gray, d[s] = 0, π[s] = NIL; Q = {s}
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("bfsInitS")));
		// s becomes active so the colour, distance and enqueue steps below act on it.
		tape.add(new RegisterToActiveInstruction(this, variableS));
		tape.add(new SetCursorInstruction(this, line(6)));
		tape.add(new SetColorInstruction(this, stylesheet.getSelectedVertexStyle()));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(7)));
		tape.add(new SetVertexEnableInstruction(this));
		tape.add(new SetDistanceBfsInstruction(0));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(8)));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(9)));
		tape.add(new ClearQueueInstruction(this, Q));
		tape.add(new ShowOrHideVariableInstruction(this, "Q", true));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(10)));
		// Q was just cleared, so s, the active vertex, becomes its only entry.
		tape.add(new EnqueueInstruction(this, Q));
		tape.add(new PauseInstruction(this));
		tape.add(new SetColorHighlighInstruction(this, line(1), line(10), doneColor));

		// while Q ≠ ∅
		Instruction whileLabel = new LabelInstruction(this);
		Instruction endWhile = new LabelInstruction(this);
		tape.add(whileLabel);
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("MainCycleByNodes")));
		tape.add(new SetCursorInstruction(this, line(11)));
		tape.add(new PauseInstruction(this).setBigPause(true));
		// The while test: an empty Q jumps to the end of the search.
		tape.add(new LabelInstruction(this, endWhile, new Condition() {
			public boolean isFulfil() {
				return Q.isEmpty();
			}
		}));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("bfsDequeue")));
		tape.add(new SetCursorInstruction(this, line(12)));
		// The dequeued vertex is kept in register u, because the inner loop moves the active
		// vertex on to each neighbour.
		tape.add(new DequeueInstruction(this, Q));
		tape.add(new ActiveToRegisterInstruction(this, variableU));
		tape.add(new ShowOrHideVariableInstruction(this, "u", true));
		tape.add(new PauseInstruction(this));
		// cellList, emptied by the init loop, is refilled with the vertices adjacent to u.
		tape.add(new MakeAdjListInstruction(this, cellList, false));

		// for each v ∈ Adj[u]
		Instruction forLabel = new LabelInstruction(this);
		Instruction endFor = new LabelInstruction(this);
		Instruction endIf = new LabelInstruction(this);
		tape.add(forLabel);
		tape.add(new LabelInstruction(this, endFor, new Condition() {
			public boolean isFulfil() {
				return cellList.isEmpty();
			}
		}));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("bfsNeighbour")));
		tape.add(new SetCursorInstruction(this, line(13)));
		tape.add(new DequeueInstruction(this, cellList));
		tape.add(new ActiveToRegisterInstruction(this, variableV));
		tape.add(new ShowOrHideVariableInstruction(this, "v", true));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(14)));
		tape.add(new PauseInstruction(this));
		// Only a white v is discovered; any other style means v was already reached, so the steps
		// up to endIf are skipped.
		tape.add(new LabelInstruction(this, endIf, new Condition() {
			public boolean isFulfil() {
				return ((mxCell) getRegisterValue(variableV)).getStyle() != stylesheet.getVertexStyle();
			}
		}));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("bfsDiscover")));
		tape.add(new SetCursorInstruction(this, line(15)));
		// v has been active since its dequeue, so v is the vertex that turns gray.
		tape.add(new SetColorInstruction(this, stylesheet.getSelectedVertexStyle()));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(16)));
		// The override computes d when the step runs, once u and its d are known, instead of using
		// a value fixed while the tape is built. For d[u] = 2 it writes 3.
		tape.add(new SetDistanceBfsInstruction(null) {
			@Override
			protected Integer getNewDistance() {
				return getDistance(activeVariable, getRegisterValue(variableU));
			}
		});
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(17)));
		// The edge between u and v becomes active so the path style marks the tree edge π[v] = u.
		tape.add(new EdgeToActiveInstruction(this, variableU, variableV, false));
		tape.add(new SetColorInstruction(this, stylesheet.getPathEdgeStyle()));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, line(18)));
		// v is made active again after the edge step so the enqueue puts v into Q.
		tape.add(new RegisterToActiveInstruction(this, variableV));
		tape.add(new EnqueueInstruction(this, Q));
		tape.add(new PauseInstruction(this));
		tape.add(endIf);
		tape.add(new SetCursorInstruction(this, line(19)));
		tape.add(new PauseInstruction(this));
		tape.add(new LabelInstruction(this, forLabel, new Condition() {
			public boolean isFulfil() {
				return true;
			}
		}));
		tape.add(endFor);

		// u is done: black
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("bfsBlack")));
		tape.add(new ShowOrHideVariableInstruction(this, "v", false));
		tape.add(new SetCursorInstruction(this, line(20)));
		// The inner loop leaves a neighbour or an edge active, so u is fetched from its register
		// before it is painted black.
		tape.add(new RegisterToActiveInstruction(this, variableU));
		tape.add(new SetColorInstruction(this, stylesheet.getDoneVertexStyle()));
		tape.add(new PauseInstruction(this));
		// Jumps back to the while test, which ends the search when Q is empty.
		tape.add(new LabelInstruction(this, whileLabel, new Condition() {
			public boolean isFulfil() {
				return true;
			}
		}));
		tape.add(endWhile);

		tape.add(new ShowOrHideVariableInstruction(this, "u", false));
		tape.add(new SetCursorInstruction(this, line(21)));
		tape.add(new SetColorHighlighInstruction(this, line(1), line(21), doneColor));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("bfsEnd")));
		tape.add(new EndInstruction(this));
	}

	/**
	 * @return number in the code panel of the line of the listing
	 */
	private int line(int line) {
		// Maps a line of listing 0 to its line number in the code panel.
		return algorithm.getRealLineNumber(0, line);
	}

	/**
	 * Registers the variables s, u, v and Q, hidden until the listing reaches them, and empties the deques.
	 */
	private void resetControllerImpl() {
		graphComponentLabel.setText(CurrentLocale.GetResource("BFS"));
		codePanel.setCurrentLine(line(0));

		variables.put("s", new VariableObject() {
			public String getVariableValue() {
				return getNodeName(getRegisterValue(variableS));
			}
		});
		variables.put("u", new VariableObject() {
			public String getVariableValue() {
				return getNodeName(getRegisterValue(variableU));
			}
		});
		variables.put("v", new VariableObject() {
			public String getVariableValue() {
				return getNodeName(getRegisterValue(variableV));
			}
		});
		variables.put("Q", new VariableObject() {
			public String getVariableValue() {
				return dequeToString(Q);
			}
		});
		// Each variable is added to the panel hidden; ShowOrHideVariableInstruction steps on the
		// tape reveal it when the listing reaches it.
		for (Map.Entry<String, VariableObject> e : variables.entrySet()) {
			variablesPanel.addVariable(e.getKey());
			variablesPanel.setVariableVisible(e.getKey(), false);
		}

		// Both deques start a fresh run empty.
		Q.clear();
		cellList.clear();
	}

	/**
	 * The base reset undoes every step; the variables are then registered again.
	 */
	@Override
	public void resetController() {
		super.resetController();
		resetControllerImpl();
	}

	/**
	 * d of the active vertex gets a value, null standing for ∞.
	 */
	protected class SetDistanceBfsInstruction extends BasicInstruction {
		/**
		 * null stands for ∞. The discovery step overrides getNewDistance, and there this field is
		 * not used.
		 */
		protected Integer distance;

		public SetDistanceBfsInstruction(Integer distance) {
			super(BfsController.this);
			this.distance = distance;
		}

		/**
		 * @return the new d, read when the instruction runs
		 */
		protected Integer getNewDistance() {
			return distance;
		}

		public void preform() {
			// The edit is applied to the active vertex when it is created, and it is recorded for
			// undo.
			editBlock.addEdit(new SetDistanceBfsEdit((mxCell) activeVariable, getNewDistance()));
		}
	}

	/**
	 * Sets the int value of a vertex; undo gives back the old one.
	 */
	protected static class SetDistanceBfsEdit extends AlgorithmUndoableEdit {
		protected BfsGraphCell node;
		protected Integer newValue;
		protected Integer oldValue;

		public SetDistanceBfsEdit(mxCell cell, Integer value) {
			node = (BfsGraphCell) cell.getValue();
			newValue = value;
			// The old value, which may be null, is saved before action() writes the new one.
			oldValue = node.getIntValue();
			action();
		}

		@Override
		public void undo() {
			super.undo();
			node.setIntValue(oldValue);
		}

		@Override
		protected void action() {
			node.setIntValue(newValue);
		}
	}
}
