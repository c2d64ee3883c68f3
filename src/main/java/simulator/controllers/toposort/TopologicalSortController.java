/*
 * Plays topological sort as a depth-first search over directed edges, putting each vertex at the
 * front of L when it finishes. The constructor lays out one tape in three sections: the main
 * routine, DFS(G) and DFS-Visit(u), the last two placed after the EndInstruction and reached by
 * jumps. Recursion is simulated. A StackInstruction with a register pushes a Frame holding the
 * vertex and a copy of the caller's remaining adjacency list. One with no register pops the frame,
 * restores that list and resets the u and v registers. The jump after it returns to returnToVisit
 * while frames remain and to returnToDfs when none do.
 */
package simulator.controllers.toposort;

import com.mxgraph.model.mxCell;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JLabel;

import program.locales.CurrentLocale;

import simulator.controllers.VariableObject;
import simulator.controllers.algorithm.AbstractShortestPathController;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

/**
 * Controller of the topological sort simulator: DFS(G) over the edges in their direction, each
 * finished vertex put at the front of the list L. The vertices are white, gray and black and show
 * d[u], then d[u]/f[u]; π[u] is in their tooltip.
 */
public class TopologicalSortController extends AbstractShortestPathController {

	/**
	 * Register of the time.
	 */
	protected Integer variableTime = 3;
	/**
	 * The list L: the finished vertices, the last finished first.
	 */
	protected Deque<mxCell> L = new LinkedList<mxCell>();
	/**
	 * The rest of Adj[u] of the running DFS-Visit(u).
	 */
	protected Deque<mxCell> adj = new LinkedList<mxCell>();
	/**
	 * The recursion: a frame for each running DFS-Visit, the innermost first.
	 */
	protected Deque<Frame> stack = new LinkedList<Frame>();

	/**
	 * One shared condition for every unconditional jump.
	 */
	protected final Condition always = new Condition() {
		public boolean isFulfil() {
			return true;
		}
	};

	/**
	 * Builds the tape: Topological-Sort(G) first, then the subroutines DFS(G) and DFS-Visit(u),
	 * entered by a jump and left by a jump back to the label after the call.
	 */
	public TopologicalSortController(AlgorithmGraphComponent graphComponent, JLabel graphComponentLabel,
			VisualizationPseudocodePanel codePanel, VariablesPanel variablesPanel) {
		super(graphComponent, graphComponentLabel, codePanel, variablesPanel);
		resetControllerImpl();
		interactiveMode = false;

		// dfs and visit are the subroutine entries; returnDfs, returnToDfs and returnToVisit are
		// the labels each call resumes after.
		Instruction dfs = new LabelInstruction(this);
		Instruction returnDfs = new LabelInstruction(this);
		Instruction visit = new LabelInstruction(this);
		Instruction returnToDfs = new LabelInstruction(this);
		Instruction returnToVisit = new LabelInstruction(this);

		// Topological-Sort(G)
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 3), Color.GREEN));
		// All three procedures are marked green while running, and each is marked doneColor when
		// it completes.
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 10), Color.GREEN));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(2, 1), algorithm.getRealLineNumber(2, 12), Color.GREEN));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 1)));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("topoCallDfs")));
		tape.add(new PauseInstruction(this));
		// Calls DFS(G); DFS(G) ends with a jump to returnDfs just below.
		tape.add(new LabelInstruction(this, dfs, always));
		tape.add(returnDfs);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 3)));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 3), doneColor));
		tape.add(new ShowOrHideVariableInstruction(this, "time", false));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("topoReturnL")));
		// The run ends here; the subroutines below are entered only by the jumps to dfs and visit.
		tape.add(new EndInstruction(this));

		// DFS(G)
		tape.add(dfs);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 0)));
		tape.add(new PauseInstruction(this));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("initAll")));
		// cellList gets every vertex for the init loop.
		tape.add(new AddAllVertexListInstruction(this, cellList));
		Instruction initFor = new LabelInstruction(this);
		Instruction initEnd = new LabelInstruction(this);
		tape.add(initFor);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 1)));
		tape.add(new LabelInstruction(this, initEnd, new Condition() {
			public boolean isFulfil() {
				return cellList.isEmpty();
			}
		}));
		tape.add(new DequeueInstruction(this, cellList));
		tape.add(new ActiveToRegisterInstruction(this, variableU));
		tape.add(new ShowOrHideVariableInstruction(this, "u", true));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 2)));
		// The dequeued vertex is still active and turns white.
		tape.add(new SetColorInstruction(this, stylesheet.getVertexStyle()));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 3)));
		// Given no registers, the instruction sets π of the active vertex to NIL.
		tape.add(new SetPathInstruction(this));
		tape.add(new PauseInstruction(this));
		tape.add(new LabelInstruction(this, initFor, always));
		tape.add(initEnd);
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 4), doneColor));
		tape.add(new ShowOrHideVariableInstruction(this, "u", false));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 4)));
		tape.add(new PauseInstruction(this));

		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 5)));
		// time ← 0 has to come before every increment in DFS-Visit, which reads the register as an
		// Integer.
		tape.add(new TimeInstruction(true));
		tape.add(new ShowOrHideVariableInstruction(this, "time", true));
		tape.add(new PauseInstruction(this));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 5), doneColor));

		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("MainCycleByNodes")));
		// cellList, emptied by the init loop, is refilled with every vertex for the main loop.
		tape.add(new AddAllVertexListInstruction(this, cellList));
		Instruction mainFor = new LabelInstruction(this);
		Instruction mainEnd = new LabelInstruction(this);
		Instruction mainEndIf = new LabelInstruction(this);
		tape.add(mainFor);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 6)));
		tape.add(new LabelInstruction(this, mainEnd, new Condition() {
			public boolean isFulfil() {
				return cellList.isEmpty();
			}
		}));
		tape.add(new DequeueInstruction(this, cellList));
		tape.add(new ActiveToRegisterInstruction(this, variableU));
		tape.add(new ShowOrHideVariableInstruction(this, "u", true));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 7)));
		tape.add(new PauseInstruction(this));
		// Only a white u starts a visit; a vertex reached by an earlier visit is skipped.
		tape.add(new LabelInstruction(this, mainEndIf, new Condition() {
			public boolean isFulfil() {
				return !isWhite(getRegisterValue(variableU));
			}
		}));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 8)));
		tape.add(new PauseInstruction(this));
		// Pushes a frame for u holding the current adj, then jumps to DFS-Visit.
		tape.add(new StackInstruction(variableU));
		tape.add(new LabelInstruction(this, visit, always));
		// The final pop left u in register u; the displays left over from the visit are hidden
		// here.
		tape.add(returnToDfs);
		tape.add(new ShowOrHideVariableInstruction(this, "v", false));
		tape.add(new ShowOrHideVariableInstruction(this, "Adj[u]", false));
		tape.add(new ShowOrHideVariableInstruction(this, "stack", false));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("MainCycleByNodes")));
		tape.add(mainEndIf);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 9)));
		tape.add(new PauseInstruction(this));
		tape.add(new LabelInstruction(this, mainFor, always));
		tape.add(mainEnd);
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 10), doneColor));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(2, 1), algorithm.getRealLineNumber(2, 12), doneColor));
		tape.add(new ShowOrHideVariableInstruction(this, "u", false));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 10)));
		tape.add(new PauseInstruction(this));
		// Returns from DFS(G) to Topological-Sort(G).
		tape.add(new LabelInstruction(this, returnDfs, always));

		// DFS-Visit(u); u is in its register, pushed on the stack by the call
		tape.add(visit);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 0)));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("dfsVisit")));
		// v and Adj[u] are hidden on entry, as the new call has neither yet; the stack is shown.
		tape.add(new ShowOrHideVariableInstruction(this, "v", false));
		tape.add(new ShowOrHideVariableInstruction(this, "Adj[u]", false));
		tape.add(new ShowOrHideVariableInstruction(this, "stack", true));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 1)));
		// u is made active so the gray style applies to it.
		tape.add(new RegisterToActiveInstruction(this, variableU));
		tape.add(new SetColorInstruction(this, stylesheet.getSelectedVertexStyle()));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 2)));
		// time ← time + 1, so the first vertex discovered gets d = 1.
		tape.add(new TimeInstruction(false));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 3)));
		tape.add(new SetVertexEnableInstruction(this));
		tape.add(new SetVertexToolTipsInstruction(this));
		// Writes d[u] as the plain time, such as "1"; the finish step later extends this string.
		tape.add(new SetTimeInstruction(false));
		tape.add(new PauseInstruction(this));

		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("dfsNeighbours")));
		// adj is refilled with u's neighbours along the edge directions. The caller's rest was
		// already copied into the frame, because adj is one deque shared by every visit.
		tape.add(new MakeAdjListInstruction(this, adj, true));
		tape.add(new ShowOrHideVariableInstruction(this, "Adj[u]", true));
		Instruction adjFor = new LabelInstruction(this);
		Instruction adjEnd = new LabelInstruction(this);
		Instruction adjEndIf = new LabelInstruction(this);
		tape.add(adjFor);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 4)));
		tape.add(new LabelInstruction(this, adjEnd, new Condition() {
			public boolean isFulfil() {
				return adj.isEmpty();
			}
		}));
		tape.add(new DequeueInstruction(this, adj));
		tape.add(new ActiveToRegisterInstruction(this, variableV));
		tape.add(new ShowOrHideVariableInstruction(this, "v", true));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 5)));
		tape.add(new PauseInstruction(this));
		// Only a white v is visited; any other style skips to adjEndIf.
		tape.add(new LabelInstruction(this, adjEndIf, new Condition() {
			public boolean isFulfil() {
				return !isWhite(getRegisterValue(variableV));
			}
		}));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 6)));
		// π[v] ← u, taken from the two registers.
		tape.add(new SetPathInstruction(this, variableV, variableU));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 7)));
		tape.add(new PauseInstruction(this));
		// Recursive call: pushes a frame for v holding the rest of adj, which no longer contains
		// v, and sets register u to v.
		tape.add(new StackInstruction(variableV));
		tape.add(new LabelInstruction(this, visit, always));
		// After the pop, v is the finished child and u is this visit's vertex again, so both
		// displays come back.
		tape.add(returnToVisit);
		tape.add(new ShowOrHideVariableInstruction(this, "v", true));
		tape.add(new ShowOrHideVariableInstruction(this, "Adj[u]", true));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("dfsNeighbours")));
		tape.add(adjEndIf);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 8)));
		tape.add(new PauseInstruction(this));
		tape.add(new LabelInstruction(this, adjFor, always));
		tape.add(adjEnd);
		tape.add(new ShowOrHideVariableInstruction(this, "v", false));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 9)));
		tape.add(new PauseInstruction(this));

		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 10)));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("dfsFinish")));
		// Register u holds this visit's vertex even after recursive calls, because each pop sets
		// it back.
		tape.add(new RegisterToActiveInstruction(this, variableU));
		tape.add(new SetColorInstruction(this, stylesheet.getDoneVertexStyle()));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 11)));
		tape.add(new TimeInstruction(false));
		tape.add(new PauseInstruction(this));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(2, 12)));
		// f[u] reads time after the increment above, so f[u] is greater than d[u].
		tape.add(new SetTimeInstruction(true));
		tape.add(new PauseInstruction(this));
		// as u is finished, it goes to the front of L
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 2)));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("topoInsertL")));
		// u goes to the front of L. The cursor sits on the main routine's line, where the listing
		// makes the insertion.
		tape.add(new InsertFrontInstruction());
		tape.add(new PauseInstruction(this).setBigPause(true));
		// Return: pops this frame and sets the registers for the caller.
		tape.add(new StackInstruction(null));
		// If frames remain, the caller is a DFS-Visit; otherwise it is DFS(G), reached by the next
		// jump.
		tape.add(new LabelInstruction(this, returnToVisit, new Condition() {
			public boolean isFulfil() {
				return !stack.isEmpty();
			}
		}));
		tape.add(new LabelInstruction(this, returnToDfs, always));
	}

	/**
	 * Registers the variables; only L is shown at the start.
	 */
	private void resetControllerImpl() {
		graphComponentLabel.setText(CurrentLocale.GetResource("TopoAlgorithm"));
		codePanel.setCurrentLine(algorithm.getRealLineNumber(0, 0));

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
		variables.put("Adj[u]", new VariableObject() {
			public String getVariableValue() {
				return dequeToString(adj);
			}
		});
		variables.put("time", new VariableObject() {
			public String getVariableValue() {
				return String.valueOf(getRegisterValue(variableTime));
			}
		});
		variables.put("stack", new VariableObject() {
			public String getVariableValue() {
				Deque<mxCell> vertices = new LinkedList<mxCell>();
				// stack iterates innermost first and addFirst reverses that, so frames c, b, a (c
				// innermost) are shown as a, b, c.
				for (Frame frame : stack) {
					vertices.addFirst(frame.u);
				}
				return dequeToString(vertices);
			}
		});
		variables.put("L", new VariableObject() {
			public String getVariableValue() {
				return dequeToString(L);
			}
		});
		// The array fixes the order in which the names are added to the panel; only L is visible
		// at first.
		for (String name : new String[] {"u", "v", "Adj[u]", "time", "stack", "L"}) {
			variablesPanel.addVariable(name);
			variablesPanel.setVariableVisible(name, name.equals("L"));
		}

		// Every deque starts a fresh run empty.
		L.clear();
		adj.clear();
		stack.clear();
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
	 * A vertex is white when its style equals the plain vertex style.
	 */
	protected boolean isWhite(Object vertex) {
		return stylesheet.getVertexStyle().equals(((mxCell) vertex).getStyle());
	}

	/**
	 * Frame of DFS-Visit(u): the vertex u and the rest of Adj[] its caller goes on with afterwards.
	 */
	protected static final class Frame {
		protected final mxCell u;
		protected final List<mxCell> callerAdj;

		protected Frame(mxCell u, Deque<mxCell> callerAdj) {
			this.u = u;
			// A copy, since adj is cleared and refilled as the visits go on, while this list must
			// stay as it was at the call.
			this.callerAdj = new ArrayList<mxCell>(callerAdj);
		}
	}

	/**
	 * time ← 0, or time ← time + 1.
	 */
	protected class TimeInstruction extends BasicInstruction {
		protected boolean reset;

		public TimeInstruction(boolean reset) {
			super(TopologicalSortController.this);
			this.reset = reset;
		}

		public void preform() {
			setRegisterValue(reset ? 0 : (Integer) getRegisterValue(variableTime) + 1, variableTime);
		}
	}

	/**
	 * d[u] ← time, shown as "d", or f[u] ← time, shown as "d/f".
	 */
	protected class SetTimeInstruction extends BasicInstruction {
		protected boolean finish;

		public SetTimeInstruction(boolean finish) {
			super(TopologicalSortController.this);
			this.finish = finish;
		}

		public void preform() {
			mxCell u = (mxCell) getRegisterValue(variableU);
			// On finish, the current d string and a slash come before the time, so "3" and time 6
			// give "3/6"; on discovery only the time is written.
			String d = finish ? ((BellmanFordGraphVertex) u.getValue()).getDistance() + "/" : "";
			editBlock.addEdit(new SetDistanceEdit(TopologicalSortController.this, u, d + getRegisterValue(variableTime)));
		}
	}

	/**
	 * Inserts u at the front of L.
	 */
	protected class InsertFrontInstruction extends BasicInstruction {
		public InsertFrontInstruction() {
			super(TopologicalSortController.this);
		}

		public void preform() {
			List<mxCell> contents = new ArrayList<mxCell>(L);
			// L is copied and u put at index 0, so L = [c] and u = b give [b, c]; the QueueEdit
			// gives L this new content.
			contents.add(0, (mxCell) getRegisterValue(variableU));
			editBlock.addEdit(new QueueEdit(TopologicalSortController.this, L, contents, activeVariable));
		}
	}

	/**
	 * Call of DFS-Visit on the vertex of the register: pushes its frame, the vertex becomes u.
	 * With no register, the return: pops the frame, gives the caller back its Adj[u] and its u,
	 * and makes the finished vertex v of the caller (u again when the caller is DFS(G)).
	 */
	protected class StackInstruction extends BasicInstruction {
		protected Integer register;

		public StackInstruction(Integer register) {
			super(TopologicalSortController.this);
			this.register = register;
		}

		public void preform() {
			if (register != null) {
				// Call: the frame takes the vertex and a copy of adj, the caller's rest, and the
				// vertex then becomes register u for the callee.
				mxCell vertex = (mxCell) getRegisterValue(register);
				editBlock.addEdit(new StackEdit(new Frame(vertex, adj)));
				setRegisterValue(vertex, variableU);
				return;
			}
			// The frame is read before the pop so its vertex is still known after it.
			Frame finished = stack.peek();
			editBlock.addEdit(new StackEdit(null));
			// Trace: DFS(G) visits a, which has an edge to b, and b has no out-edges. Popping b
			// leaves [a], so v ← b and u ← a, and the visit of a goes on with its own rest of adj.
			// Popping a leaves the stack empty, so u ← a for DFS(G).
			setRegisterValue(finished.u, stack.isEmpty() ? variableU : variableV);
			if (!stack.isEmpty()) {
				setRegisterValue(stack.peek().u, variableU);
			}
		}
	}

	/**
	 * Pushes the frame, or with none pops the top frame and gives Adj[u] its caller's rest.
	 */
	protected class StackEdit extends AlgorithmUndoableEdit {
		protected Frame frame;
		protected boolean push;
		/**
		 * Field initialisers run before the constructor body, so this snapshot is adj before
		 * action() changes it.
		 */
		protected List<mxCell> oldAdj = new ArrayList<mxCell>(adj);

		public StackEdit(Frame frame) {
			this.push = frame != null;
			// For a pop, the top frame is taken before action() removes it, so undo can push it
			// back.
			this.frame = push ? frame : stack.peek();
			action();
		}

		@Override
		public void undo() {
			super.undo();
			if (push) {
				stack.pop();
			} else {
				stack.push(frame);
			}
			// Restores adj on both paths; after a push its contents are the same as before.
			adj.clear();
			adj.addAll(oldAdj);
		}

		@Override
		protected void action() {
			if (push) {
				stack.push(frame);
			} else {
				stack.pop();
				adj.clear();
				// The popped frame's copy gives the caller its remaining neighbours back.
				adj.addAll(frame.callerAdj);
			}
		}
	}
}
