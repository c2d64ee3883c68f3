/*
 * Executes an algorithm simulation as a small machine: subclasses fill the tape with Instruction
 * objects, and step() performs them from tapePosition, asking each for the next position, until
 * one sets pause. activeVariable is the working cell that most instructions read or replace, the
 * registers store values by index, and the deques are refilled whole through QueueEdit. Graph and
 * deque changes go into editBlock as undoable edits. A StepRecord taken before the step holds the
 * position, registers, flags, label, hidden variables and code-panel state; back() restores one
 * record and resetController() all of them. PlayTimer calls step() once a second.
 */
package simulator.controllers.algorithm;

import com.mxgraph.model.mxCell;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CompoundEdit;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.controllers.SelectCellsMouseAdapter;
import simulator.controllers.VariableObject;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.GraphCell;
import simulator.graphs.GraphStylesheet;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

/**
 * Runs an algorithm held as a tape of instructions. A step runs the instructions from the tape
 * position until one pauses; the edits made in a step are kept, so every step can be undone.
 */
public abstract class AbstractController {

	protected AlgorithmGraphComponent graphComponent;
	protected AlgorithmGraph graph;
	protected JLabel graphComponentLabel;
	protected VisualizationPseudocodePanel codePanel;
	protected VariablesPanel variablesPanel;
	protected AbstractAlgorithm algorithm;
	protected GraphStylesheet stylesheet = new GraphStylesheet();
	protected Color doneColor = new Color(210, 210, 210);

	/**
	 * Instructions in run order; jumps find their target with indexOf, so a target placed twice is
	 * always found at its first place.
	 */
	protected List<Instruction> tape = new ArrayList<Instruction>();
	/**
	 * Index of the next instruction to run; step() calls tape.get on it, so it has to stay within
	 * the tape.
	 */
	protected int tapePosition = 0;
	/**
	 * Edits of the running step.
	 */
	protected CompoundEdit editBlock = new CompoundEdit();
	/**
	 * Working cell of the instructions: deque, register and edge instructions set it, while colour
	 * and neighbour instructions read it; it may be a vertex, an edge or null.
	 */
	protected Object activeVariable;
	/**
	 * The same map object is passed to variablesPanel.setVariables in the constructor and is never
	 * replaced, only cleared.
	 */
	protected Map<String, VariableObject> variables = new HashMap<String, VariableObject>();
	protected PlayTimer timer = new PlayTimer();
	/**
	 * Ends the loop in step(); it is set false at the start of each step and set true by
	 * PauseInstruction, EndInstruction and a start-node selection that is still waiting.
	 */
	protected boolean pause = false;
	/**
	 * False passes over the instructions that quiz the user.
	 */
	protected boolean interactiveMode = true;
	protected Deque<mxCell> cellList = new LinkedList<mxCell>();

	/**
	 * Private, so subclasses go through getRegisterValue and setRegisterValue; changes here are
	 * not edits, and StepRecord restores them from its copy.
	 */
	private Map<Integer, Object> registers = new HashMap<Integer, Object>();
	/**
	 * Kept steps, newest first: step() pushes and back() pops at the same end.
	 */
	private Deque<StepRecord> history = new LinkedList<StepRecord>();
	/**
	 * Set only by EndInstruction and restored by StepRecord.undo; while true, step() does nothing
	 * and the timer stops itself.
	 */
	private boolean finished = false;
	/**
	 * Whether the pause that ended the last step was a big one; bigStep() reads it.
	 */
	private boolean bigPauseReached = false;

	public AbstractController(AlgorithmGraphComponent graphComponent, JLabel graphComponentLabel,
			VisualizationPseudocodePanel codePanel, VariablesPanel variablesPanel) {
		this.graphComponent = graphComponent;
		// The component's graph must be an AlgorithmGraph, or the cast fails here.
		this.graph = (AlgorithmGraph) graphComponent.getGraph();
		this.graphComponentLabel = graphComponentLabel;
		this.codePanel = codePanel;
		this.variablesPanel = variablesPanel;
		this.algorithm = codePanel.getAlgorithm();
		variablesPanel.setVariables(variables);
	}

	/**
	 * Runs the instructions until one pauses or the simulation is over.
	 */
	public void step() {
		// Once EndInstruction has run, nothing executes and no record is pushed; undoing with
		// back() clears the flag again, because the record restores finished.
		if (finished) {
			return;
		}
		// Taken before any instruction runs: its field initializers copy the controller, code
		// panel and label state as it is now.
		StepRecord record = new StepRecord();
		// A fresh block for each step, because instructions add their edits to
		// controller.editBlock and the whole block is stored in the record.
		editBlock = new CompoundEdit();
		pause = false;
		bigPauseReached = false;
		// Nothing but a pause ends this loop, so every path on the tape must reach a
		// PauseInstruction, an EndInstruction or a waiting start-node selection.
		while (!pause) {
			Instruction instruction = tape.get(tapePosition);
			// With interactiveMode off, an InteractiveInstruction is not performed, but its
			// nextTapePos still moves one place on, so the tape passes over it.
			if (interactiveMode || !(instruction instanceof InteractiveInstruction)) {
				instruction.preform();
			}
			// Asked after preform(), because LabelInstruction decides its jump and
			// SelectStartNodeInstruction its waiting state inside preform(); tapePosition still
			// holds the old index while nextTapePos runs.
			tapePosition = instruction.nextTapePos();
		}
		// The compound edit must be ended before it is stored, since CompoundEdit refuses undo
		// while it is still in progress.
		editBlock.end();
		// a step that waits for the user and changed nothing is not kept
		if (tapePosition != record.tapePosition || editBlock.isSignificant() || finished) {
			// Example: a waiting SelectStartNodeInstruction at position 4 pauses with tapePosition
			// still 4 and no edits, so that step is dropped; the step after the click moves past 4
			// and is kept.
			record.edits = editBlock;
			history.push(record);
		}
		refresh();
	}

	/**
	 * Steps on to the next big pause.
	 */
	public void bigStep() {
		int position;
		do {
			// Remembers where this step starts; if a step leaves the position unchanged, as while
			// a start vertex is awaited, the loop stops instead of repeating.
			position = tapePosition;
			step();
		} while (!finished && !bigPauseReached && position != tapePosition);
	}

	/**
	 * Undoes the last step.
	 */
	public void back() {
		// Waiting instructions are stopped first, so their mouse adapters cannot start a step from
		// a later click; a waiting start-node selector also enables the timer again.
		stopInstructions();
		if (!history.isEmpty()) {
			// Only the newest step is undone; an empty history leaves everything as it is.
			history.pop().undo();
		}
		refresh();
	}

	/**
	 * Starts or stops stepping on its own.
	 */
	public void play() {
		// Toggles; the timer's own listener stops it once the simulation finishes.
		if (timer.isRunning()) {
			timer.stop();
		} else {
			timer.start();
		}
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Shows the current values and the graph.
	 */
	public void refresh() {
		variablesPanel.refresh();
		graph.refresh();
	}

	/**
	 * Brings the controller back to its start state; subclasses then register their variables.
	 */
	public void resetController() {
		// The timer is stopped first, so no tick steps forward while the history is undone.
		timer.stop();
		stopInstructions();
		// Undoes newest first, so each record restores the state its step began in, ending at the
		// state before the first step.
		while (!history.isEmpty()) {
			history.pop().undo();
		}
		variables.clear();
		variablesPanel.removeAllVariables();
	}

	/**
	 * Both kinds of waiting instruction hold a mouse adapter; a start-node selector's stop() does
	 * nothing when its adapter is not active.
	 */
	private void stopInstructions() {
		for (Instruction instruction : tape) {
			if (instruction instanceof InteractiveInstruction) {
				((InteractiveInstruction) instruction).stop();
			} else if (instruction instanceof SelectStartNodeInstruction) {
				((SelectStartNodeInstruction) instruction).stop();
			}
		}
	}

	/**
	 * Gives null for an index never set.
	 */
	protected Object getRegisterValue(int index) {
		return registers.get(index);
	}

	protected void setRegisterValue(Object value, int index) {
		registers.put(index, value);
	}

	/**
	 * @return name of a vertex, an edge as (u,v), NIL for none
	 */
	protected String getNodeName(Object cell) {
		// null and any object that is not an mxCell give NIL.
		if (!(cell instanceof mxCell)) {
			return "NIL";
		}
		mxCell node = (mxCell) cell;
		if (node.isEdge()) {
			// An edge from A to B reads (A,B); its endpoints are named by this same method, so a
			// missing endpoint shows as NIL.
			return "(" + getNodeName(node.getSource()) + "," + getNodeName(node.getTarget()) + ")";
		}
		// A vertex's value must be a GraphCell.
		return ((GraphCell) node.getValue()).getName();
	}

	protected String dequeToString(Deque<mxCell> deque) {
		List<String> names = new ArrayList<String>();
		// A null deque gives [], and a deque holding A then B gives [A, B], through List.toString.
		if (deque != null) {
			for (mxCell cell : deque) {
				names.add(getNodeName(cell));
			}
		}
		return names.toString();
	}

	protected String getTextForLabel(String text) {
		// The html tags make the JLabel render the text as HTML, so markup in the texts is shown
		// as formatting.
		return "<html>" + text + "</html>";
	}

	/**
	 * The state of the controller before a step and the edits of the step.
	 */
	private final class StepRecord {
		/**
		 * Field initializers run when step() constructs the record, before any of its
		 * instructions, so each value is the state the step starts from.
		 */
		int tapePosition = AbstractController.this.tapePosition;
		Object activeVariable = AbstractController.this.activeVariable;
		/**
		 * A copy, since setRegisterValue keeps changing the live map during the step.
		 */
		Map<Integer, Object> registers = new HashMap<Integer, Object>(AbstractController.this.registers);
		boolean finished = AbstractController.this.finished;
		int currentLine = codePanel.getCurrentLine();
		String label = graphComponentLabel.getText();
		Set<String> hidden = variablesPanel.getHiddenVariables();
		/**
		 * Sized by the line count at the start of the step; colours set by
		 * SetColorHighlighInstruction are not edits and are put back from this array.
		 */
		Color[] lineColors = new Color[codePanel.getLineCount()];
		CompoundEdit edits;

		StepRecord() {
			for (int i = 0; i < lineColors.length; i++) {
				lineColors[i] = codePanel.getLineColor(i);
			}
		}

		void undo() {
			// The edits are undone first, in reverse order as CompoundEdit does, so cell styles
			// and deques are back before the controller fields are reset.
			edits.undo();
			AbstractController.this.tapePosition = tapePosition;
			AbstractController.this.activeVariable = activeVariable;
			// The record's copy becomes the live map; the record has already been popped and is
			// not used again.
			AbstractController.this.registers = registers;
			AbstractController.this.finished = finished;
			codePanel.setCurrentLine(currentLine);
			graphComponentLabel.setText(label);
			variablesPanel.setHiddenVariables(hidden);
			for (int i = 0; i < lineColors.length; i++) {
				codePanel.setLineColor(i, lineColors[i]);
			}
		}
	}

	/**
	 * Timer of Play; while disabled it does not step.
	 */
	protected class PlayTimer extends javax.swing.Timer {
		protected boolean enabled = true;

		public PlayTimer() {
			// Fires every 1000 ms and repeats until stopped; the listener is added here because
			// none is passed to the superclass.
			super(1000, null);
			addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Disabled while a start vertex is awaited, so ticks pass without stepping
					// until the selector's stop() enables it again.
					if (enabled) {
						step();
					}
					// Checked after every tick, so the timer stops itself once EndInstruction has
					// run.
					if (finished) {
						stop();
					}
				}
			});
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}

	/**
	 * One instruction of the tape.
	 */
	public interface Instruction {
		/**
		 * Does the instruction's work; any undoable change it makes goes into
		 * controller.editBlock.
		 */
		void preform();

		/**
		 * @return position of the next instruction
		 */
		int nextTapePos();
	}

	public interface Condition {
		boolean isFulfil();
	}

	public abstract static class BasicInstruction implements Instruction {
		protected AbstractController controller;

		public BasicInstruction(AbstractController controller) {
			this.controller = controller;
		}

		/**
		 * step() updates tapePosition only after this call, so the result is the index just after
		 * the instruction itself.
		 */
		public int nextTapePos() {
			return controller.tapePosition + 1;
		}
	}

	/**
	 * Instruction that quizzes the user; passed over when the interactive mode is off.
	 */
	public abstract static class InteractiveInstruction extends BasicInstruction {
		public InteractiveInstruction(AbstractController controller) {
			super(controller);
		}

		/**
		 * Stops waiting for the user.
		 */
		public abstract void stop();
	}

	/**
	 * Edit of a step; the subclass works in action(), which its constructor calls.
	 */
	public abstract static class AlgorithmUndoableEdit extends AbstractUndoableEdit {
		/**
		 * AbstractUndoableEdit.redo checks and flips the done state; action() then applies the
		 * change again.
		 */
		@Override
		public void redo() {
			super.redo();
			action();
		}

		protected abstract void action();
	}

	public static class SetColorEdit extends AlgorithmUndoableEdit {
		protected AbstractController controller;
		protected mxCell cell;
		protected String newStyle;
		protected String oldStyle;

		public SetColorEdit(AbstractController controller, String style, mxCell cell) {
			this.controller = controller;
			this.cell = cell;
			this.newStyle = style;
			// The old style is read before action() changes it, so undo can put it back.
			this.oldStyle = cell.getStyle();
			// Constructing the edit applies it; instructions create it and add it to editBlock in
			// one call.
			action();
		}

		@Override
		public void undo() {
			super.undo();
			controller.graph.getModel().setStyle(cell, oldStyle);
		}

		@Override
		protected void action() {
			controller.graph.getModel().setStyle(cell, newStyle);
		}
	}

	public static class ChangeEdgeStyleEdit extends SetColorEdit {
		/**
		 * The same edit, with the edge given before the style.
		 */
		public ChangeEdgeStyleEdit(AbstractController controller, mxCell edge, String style) {
			super(controller, style, edge);
		}
	}

	/**
	 * Gives a deque new contents and the active variable a new value; undo gives back the old.
	 */
	protected static class QueueEdit extends AlgorithmUndoableEdit {
		protected AbstractController controller;
		protected Deque<mxCell> queue;
		protected List<mxCell> oldContents;
		protected List<mxCell> newContents;
		protected Object oldActive;
		protected Object newActive;

		/**
		 * @param queue deque to fill, null for none
		 */
		public QueueEdit(AbstractController controller, Deque<mxCell> queue, Collection<mxCell> contents, Object active) {
			this.controller = controller;
			this.queue = queue;
			// Captured before action() replaces it.
			oldActive = controller.activeVariable;
			newActive = active;
			// A null queue changes only activeVariable; RegisterToActiveInstruction and
			// EdgeToActiveInstruction use it that way.
			if (queue != null) {
				// Both are copies, so later changes to the deque or to the passed collection do
				// not alter what undo and redo restore.
				oldContents = new ArrayList<mxCell>(queue);
				newContents = new ArrayList<mxCell>(contents);
			}
			action();
		}

		@Override
		public void undo() {
			super.undo();
			if (queue != null) {
				// The deque is cleared and refilled rather than replaced, because instructions and
				// the controller hold references to this same object.
				queue.clear();
				queue.addAll(oldContents);
			}
			controller.activeVariable = oldActive;
		}

		@Override
		protected void action() {
			if (queue != null) {
				queue.clear();
				queue.addAll(newContents);
			}
			controller.activeVariable = newActive;
		}
	}

	/**
	 * Jump target; with a target and a condition it goes on at the target when the condition holds.
	 */
	public static class LabelInstruction extends BasicInstruction {
		protected Instruction target;
		protected Condition condition;
		protected boolean jump = false;

		public LabelInstruction(AbstractController controller) {
			super(controller);
		}

		public LabelInstruction(AbstractController controller, Instruction target, Condition condition) {
			super(controller);
			this.target = target;
			this.condition = condition;
		}

		public void preform() {
			// Without a target it never jumps and only marks a place. Example: at position 7 with
			// its target at position 2, a true condition makes the next position 2 and a false one
			// makes it 8.
			jump = target != null && condition.isFulfil();
		}

		@Override
		public int nextTapePos() {
			// indexOf finds the target's first place on the tape; a target that is not on the tape
			// gives -1, which the next tape.get rejects.
			return jump ? controller.tape.indexOf(target) : super.nextTapePos();
		}
	}

	public static class PauseInstruction extends BasicInstruction {
		protected boolean bigPause = false;

		public PauseInstruction(AbstractController controller) {
			super(controller);
		}

		/**
		 * Returns this, so the flag can be set where the instruction is created.
		 */
		public PauseInstruction setBigPause(boolean bigPause) {
			this.bigPause = bigPause;
			return this;
		}

		public void preform() {
			controller.pause = true;
			// A plain pause sets this back to false; bigStep() keeps stepping until a pause marked
			// big has run.
			controller.bigPauseReached = bigPause;
		}
	}

	/**
	 * The simulation is over.
	 */
	public static class EndInstruction extends BasicInstruction {
		public EndInstruction(AbstractController controller) {
			super(controller);
		}

		public void preform() {
			// Also pauses, so the loop in step() ends on this instruction.
			controller.finished = true;
			controller.pause = true;
		}

		@Override
		public int nextTapePos() {
			// Stays on itself, so tapePosition keeps pointing at the end.
			return controller.tapePosition;
		}
	}

	public static class SetCursorInstruction extends BasicInstruction {
		protected int line;

		public SetCursorInstruction(AbstractController controller, int line) {
			super(controller);
			this.line = line;
		}

		public void preform() {
			// The line is a code-panel number, such as getRealLineNumber gives; StepRecord puts
			// the old current line back on undo.
			controller.codePanel.setCurrentLine(line);
		}
	}

	/**
	 * Colours the background of the code lines from to to.
	 */
	public static class SetColorHighlighInstruction extends BasicInstruction {
		protected int from;
		protected int to;
		protected Color color;

		public SetColorHighlighInstruction(AbstractController controller, int from, int to, Color color) {
			super(controller);
			this.from = from;
			this.to = to;
			this.color = color;
		}

		public void preform() {
			for (int i = from; i <= to; i++) {
				controller.codePanel.setLineColor(i, color);
			}
		}
	}

	public static class SetLabelTextInstruction extends BasicInstruction {
		protected String text;

		public SetLabelTextInstruction(AbstractController controller, String text) {
			super(controller);
			this.text = text;
		}

		public void preform() {
			// Not an edit; StepRecord restores the previous label text.
			controller.graphComponentLabel.setText(controller.getTextForLabel(text));
		}
	}

	public static class ShowOrHideVariableInstruction extends BasicInstruction {
		protected String name;
		protected boolean show;

		public ShowOrHideVariableInstruction(AbstractController controller, String name, boolean show) {
			super(controller);
			this.name = name;
			this.show = show;
		}

		public void preform() {
			// Not an edit; StepRecord restores the set of hidden variables.
			controller.variablesPanel.setVariableVisible(name, show);
		}
	}

	/**
	 * Asks for the start vertex and holds the tape until a vertex is clicked; the click goes on.
	 */
	public static class SelectStartNodeInstruction extends BasicInstruction {
		protected SelectCellsMouseAdapter adapter;

		public SelectStartNodeInstruction(final AbstractController controller) {
			super(controller);
			// The base handler records the clicked vertex; the override then runs a step, which
			// comes back to this instruction because the tape still waits on it.
			adapter = new SelectCellsMouseAdapter(1, controller.graphComponent, controller.graph) {
				@Override
				public void mouseReleased(MouseEvent e) {
					super.mouseReleased(e);
					if (isActivated() && getLastSelected() != null) {
						controller.step();
					}
				}
			};
			// The listener is added when the instruction is built, not when it runs; clicks do
			// nothing while the adapter is inactive.
			controller.graphComponent.getGraphControl().addMouseListener(adapter);
		}

		public void preform() {
			// First run: starts waiting, stops the timer from stepping and shows the prompt, then
			// falls through to the pause.
			if (!adapter.isActivated()) {
				adapter.reset();
				adapter.setActivated(true);
				controller.timer.setEnabled(false);
				controller.graphComponentLabel.setText(controller.getTextForLabel(CurrentLocale.GetResource("selectStartNode")));
			} else if (adapter.getLastSelected() != null) {
				final GraphCell node = (GraphCell) adapter.getLastSelected().getValue();
				controller.editBlock.addEdit(new AlgorithmUndoableEdit() {
					{
						action();
					}

					@Override
					public void undo() {
						super.undo();
						node.setSelected(false);
					}

					@Override
					protected void action() {
						node.setSelected(true);
					}
				});
				stop();
				return;
			}
			// Reached on the first run, and on any run that is still waiting without a click, so a
			// step without a click keeps the tape here.
			controller.pause = true;
		}

		@Override
		public int nextTapePos() {
			// While waiting, the position stays on this instruction; after stop() it moves one
			// place on.
			return adapter.isActivated() ? controller.tapePosition : super.nextTapePos();
		}

		public void stop() {
			// Calls while the adapter is inactive do nothing, so back() and resetController() can
			// call it on every selector.
			if (adapter.isActivated()) {
				adapter.setActivated(false);
				adapter.resetStyles();
				adapter.reset();
				controller.timer.setEnabled(true);
			}
		}
	}

	public static class ActiveToRegisterInstruction extends BasicInstruction {
		protected int index;

		public ActiveToRegisterInstruction(AbstractController controller, int index) {
			super(controller);
			this.index = index;
		}

		public void preform() {
			// Stores the reference without an edit; StepRecord's register copy undoes it.
			controller.setRegisterValue(controller.activeVariable, index);
		}
	}

	public static class RegisterToActiveInstruction extends BasicInstruction {
		protected int index;

		public RegisterToActiveInstruction(AbstractController controller, int index) {
			super(controller);
			this.index = index;
		}

		public void preform() {
			// Goes through QueueEdit with no deque, so the change of activeVariable can be undone.
			controller.editBlock.addEdit(new QueueEdit(controller, null, null, controller.getRegisterValue(index)));
		}
	}

	/**
	 * The deque then holds every vertex once, in graph order.
	 */
	public static class AddAllVertexListInstruction extends BasicInstruction {
		protected Deque<mxCell> queue;

		public AddAllVertexListInstruction(AbstractController controller, Deque<mxCell> queue) {
			super(controller);
			this.queue = queue;
		}

		public void preform() {
			List<mxCell> vertices = new ArrayList<mxCell>();
			// The order is that of getChildVertices on the default parent.
			for (Object vertex : controller.graph.getChildVertices(controller.graph.getDefaultParent())) {
				vertices.add((mxCell) vertex);
			}
			controller.editBlock.addEdit(new QueueEdit(controller, queue, vertices, controller.activeVariable));
		}
	}

	/**
	 * The deque then holds every edge reachable from the active vertex, edges taken both ways.
	 */
	public static class AddAllUndirectedNeighbourEdgesListInstruction extends BasicInstruction {
		protected Deque<mxCell> queue;

		public AddAllUndirectedNeighbourEdgesListInstruction(AbstractController controller, Deque<mxCell> queue) {
			super(controller);
			this.queue = queue;
		}

		public void preform() {
			Set<mxCell> edges = new LinkedHashSet<mxCell>();
			List<mxCell> reached = new ArrayList<mxCell>();
			// Starts from the active vertex, which must be an mxCell; reached grows while it is
			// walked, and the index loop takes each new vertex in turn.
			reached.add((mxCell) controller.activeVariable);
			for (int i = 0; i < reached.size(); i++) {
				mxCell vertex = reached.get(i);
				for (int j = 0; j < vertex.getEdgeCount(); j++) {
					mxCell edge = (mxCell) vertex.getEdgeAt(j);
					// Direction is ignored: the other end is taken whichever end this vertex is.
					mxCell other = (mxCell) (edge.getSource() == vertex ? edge.getTarget() : edge.getSource());
					// The linked set keeps the order in which edges are first met and drops an
					// edge met again from its other end. Example: with edges A-B and B-C, starting
					// from A gives [A-B, B-C].
					edges.add(edge);
					if (!reached.contains(other)) {
						reached.add(other);
					}
				}
			}
			controller.editBlock.addEdit(new QueueEdit(controller, queue, edges, controller.activeVariable));
		}
	}

	/**
	 * The deque then holds the neighbours of the active vertex; not directed takes edges either way.
	 */
	public static class MakeAdjListInstruction extends BasicInstruction {
		protected Deque<mxCell> queue;
		protected boolean directed;

		public MakeAdjListInstruction(AbstractController controller, Deque<mxCell> queue, boolean directed) {
			super(controller);
			this.queue = queue;
			this.directed = directed;
		}

		public void preform() {
			mxCell vertex = (mxCell) controller.activeVariable;
			Set<mxCell> neighbours = new LinkedHashSet<mxCell>();
			for (int i = 0; i < vertex.getEdgeCount(); i++) {
				mxCell edge = (mxCell) vertex.getEdgeAt(i);
				// An edge counts as outgoing when this vertex is its source; a loop on the vertex
				// adds the vertex itself.
				if (edge.getSource() == vertex) {
					neighbours.add((mxCell) edge.getTarget());
				} else if (!directed) {
					neighbours.add((mxCell) edge.getSource());
				}
			}
			// The vertex is passed as the active value again, so activeVariable stays as it was.
			controller.editBlock.addEdit(new QueueEdit(controller, queue, neighbours, vertex));
		}
	}

	/**
	 * The first element of the deque becomes active.
	 */
	public static class DequeueInstruction extends BasicInstruction {
		protected Deque<mxCell> queue;

		public DequeueInstruction(AbstractController controller, Deque<mxCell> queue) {
			super(controller);
			this.queue = queue;
		}

		public void preform() {
			List<mxCell> rest = new ArrayList<mxCell>(queue);
			// An empty deque makes the active variable null and leaves the deque empty.
			Object first = rest.isEmpty() ? null : rest.remove(0);
			controller.editBlock.addEdit(new QueueEdit(controller, queue, rest, first));
		}
	}

	/**
	 * The active cell is appended to the deque.
	 */
	public static class EnqueueInstruction extends BasicInstruction {
		protected Deque<mxCell> queue;

		public EnqueueInstruction(AbstractController controller, Deque<mxCell> queue) {
			super(controller);
			this.queue = queue;
		}

		public void preform() {
			List<mxCell> contents = new ArrayList<mxCell>(queue);
			// Appends the active cell even when the deque already holds it.
			contents.add((mxCell) controller.activeVariable);
			controller.editBlock.addEdit(new QueueEdit(controller, queue, contents, controller.activeVariable));
		}
	}

	public static class ClearQueueInstruction extends BasicInstruction {
		protected Deque<mxCell> queue;

		public ClearQueueInstruction(AbstractController controller, Deque<mxCell> queue) {
			super(controller);
			this.queue = queue;
		}

		public void preform() {
			controller.editBlock.addEdit(new QueueEdit(controller, queue, new ArrayList<mxCell>(), controller.activeVariable));
		}
	}

	/**
	 * The edge joining the vertices of the two registers becomes active.
	 */
	public static class EdgeToActiveInstruction extends BasicInstruction {
		protected int register1;
		protected int register2;
		protected boolean directed;

		public EdgeToActiveInstruction(AbstractController controller, int register1, int register2, boolean directed) {
			super(controller);
			this.register1 = register1;
			this.register2 = register2;
			this.directed = directed;
		}

		public void preform() {
			Object first = controller.getRegisterValue(register1);
			Object second = controller.getRegisterValue(register2);
			mxCell found = null;
			for (Object o : controller.graph.getChildEdges(controller.graph.getDefaultParent())) {
				mxCell edge = (mxCell) o;
				// Only the first matching edge in graph order is kept; when undirected, an edge
				// from second to first also matches; with no match the active variable becomes
				// null.
				if (found == null && ((edge.getSource() == first && edge.getTarget() == second)
						|| (!directed && edge.getSource() == second && edge.getTarget() == first))) {
					found = edge;
				}
			}
			controller.editBlock.addEdit(new QueueEdit(controller, null, null, found));
		}
	}

	/**
	 * Gives the active cell the style.
	 */
	public static class SetColorInstruction extends BasicInstruction {
		protected String style;

		public SetColorInstruction(AbstractController controller, String style) {
			super(controller);
			this.style = style;
		}

		public void preform() {
			// The active variable must be an mxCell; the edit applies the style and keeps the old
			// one.
			controller.editBlock.addEdit(new SetColorEdit(controller, style, (mxCell) controller.activeVariable));
		}
	}

	/**
	 * The active vertex shows its value from now on.
	 */
	public static class SetVertexEnableInstruction extends BasicInstruction {
		public SetVertexEnableInstruction(AbstractController controller) {
			super(controller);
		}

		public void preform() {
			// The active vertex's value must be a GraphCell.
			final GraphCell node = (GraphCell) ((mxCell) controller.activeVariable).getValue();
			controller.editBlock.addEdit(new AlgorithmUndoableEdit() {
				{
					// The instance initializer applies the change when the edit is created, as the
					// other edits do in their constructors.
					action();
				}

				@Override
				public void undo() {
					super.undo();
					// Undo sets the flag to false rather than to a value saved earlier.
					node.setEnabled(false);
				}

				@Override
				protected void action() {
					node.setEnabled(true);
				}
			});
		}
	}

	/**
	 * The active vertex gets a tooltip with its distance and predecessor.
	 */
	public static class SetVertexToolTipsInstruction extends BasicInstruction {
		public SetVertexToolTipsInstruction(AbstractController controller) {
			super(controller);
		}

		public void preform() {
			// Here the value must be a BellmanFordGraphVertex, so this instruction suits only
			// graphs whose vertices carry that type.
			final BellmanFordGraphVertex node = (BellmanFordGraphVertex) ((mxCell) controller.activeVariable).getValue();
			controller.editBlock.addEdit(new AlgorithmUndoableEdit() {
				{
					action();
				}

				@Override
				public void undo() {
					super.undo();
					node.setToolTipEnabled(false);
				}

				@Override
				protected void action() {
					node.setToolTipEnabled(true);
				}
			});
		}
	}
}
