/*
 * Steps through Kruskal's minimum spanning tree algorithm as a tape of instructions that the
 * constructor builds once, moving the pseudocode cursor, pausing and showing or hiding variables.
 * Vertices taken from vertexList each get a set id in sets, and all edges are gathered into queue
 * and sorted by ascending distance. The main loop dequeues the cheapest edge into activeVariable.
 * UpdateSetsEdit then either merges the two endpoint sets or sets isCircle, EdgeToQueueInstruction
 * appends accepted edges to A, and the edge is recoloured. State changes go through undoable edits
 * added to editBlock, and later instructions read the active cell and isCircle left by earlier
 * ones, so tape order matters.
 */
package simulator.controllers.kruskal;

import com.mxgraph.model.mxCell;

import java.awt.Color;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;

import program.locales.CurrentLocale;

import simulator.controllers.SelectCellsMouseAdapter;
import simulator.controllers.VariableObject;
import simulator.controllers.algorithm.AbstractController;
import simulator.controllers.algorithm.AbstractShortestPathController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.GraphCell;
import simulator.graphs.bellmanford.graph.BellmanFordGraphEdge;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;
import simulator.graphs.bfs.graph.BfsGraphCell;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

/**
 * Implementace kontroleru simulatoru algoritmu
 * pro algoritmus KRUSKAL.
 * Potomek abstraktního kontroleru.
 */
public class KruskalController extends AbstractShortestPathController {

    /**
     * Edges of the graph (Q); after the row 6 sort they are in ascending distance order, and the
     * main loop runs while this deque is non-empty.
     */
    protected Deque<mxCell> queue = new LinkedList<>();
    /**
     * Vertices still waiting for their own set; the initialisation loop dequeues from it until it
     * is empty.
     */
    protected Deque<mxCell> vertexList = new LinkedList<>();
    /**
     * Accepted spanning tree edges; only EdgeToQueueEdit appends to it, and only when isCircle is
     * false.
     */
    protected Deque<mxCell> A = new LinkedList<>();

    protected Deque<mxCell> totalEdges = new LinkedList<>();
    /**
     * Read only by the "UserQueue" display entry, which is created disabled and so is never added
     * to the variables panel.
     */
    protected Deque<mxCell> userQueue; 

    /**
     * Vertex name to set id. Two vertices share a set when they hold the same Double object,
     * because UpdateSetsEdit and parseSets compare ids with ==. Ids come from index in
     * CreateSetsEdit, and a union copies the source's reference.
     */
    protected Map<String, Double> sets = new HashMap<>();


    /**
     * Register slots: 0 holds the start vertex s, 1 the current vertex v, 2 the vertex u; the
     * display entries and the register instructions use these numbers.
     */
    protected Integer variableS = 0;
    protected Integer variableV = 1;
    protected Integer variableU = 2;


    /**
     * Written by UpdateSetsEdit when the current edge's endpoints already share a set;
     * EdgeToQueueInstruction and the ifEnd condition read it to reject that edge.
     */
    protected boolean isCircle = false;
    /**
     * Next set id to hand out; with three vertices CreateSetsEdit stores 0.0, 1.0 and 2.0 and
     * leaves index at 3.0, and each undo steps it back by one.
     */
    protected Double index = 0.0;


    /**
     * The order of tape.add calls is the execution order; LabelInstruction objects built without a
     * condition are jump targets, and those built with a target and a condition are the jumps.
     */
    public KruskalController(AlgorithmGraphComponent graphCom, JLabel graphComponentLabel,
            VisualizationPseudocodePanel completeCodePanel, VariablesPanel variablesPanel) {
        super(graphCom, graphComponentLabel, completeCodePanel, variablesPanel);

        resetControllerImpl();
        interactiveMode = false; 

        // Set Highlighted lines for all Program
        
        tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1),
                algorithm.getRealLineNumber(0, 11), Color.GREEN));

        tape.add(new SelectStartNodeInstruction(this));
        // Fills vertexList with the unselected vertices and puts the start vertex into register s.
        tape.add(new InitInstruction());

        // Every algorithm variable starts hidden and is shown once its pseudocode row is reached.
        tape.add(new ShowOrHideVariableInstruction(this, "v", false));
        tape.add(new ShowOrHideVariableInstruction(this, "Q", false));
        tape.add(new ShowOrHideVariableInstruction(this, "vertexList", false));
        tape.add(new ShowOrHideVariableInstruction(this, "sets", false));
        tape.add(new ShowOrHideVariableInstruction(this, "A", false));

        // Initialization Block
        // Row [0,1]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 1)));
        tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("initS")));
        tape.add(new PauseInstruction(this));

        // Row [0,2]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 2)));
        tape.add(new ShowOrHideVariableInstruction(this, "A", true));
        // Colours the rows already passed with doneColor; the later calls at rows 5, 6 and 11
        // widen this range as the run advances.
        tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1),algorithm.getRealLineNumber(1, 1), doneColor));
        tape.add(new AddAllVertexListInstruction(this, vertexList));
        tape.add(new PauseInstruction(this));

        AbstractController.Instruction initLabel = new LabelInstruction(this);
        final AbstractController.Instruction initEndLabel = new LabelInstruction(this);
        tape.add(initLabel);

        // Top of the per-vertex set creation loop; the conditional label after row 4 jumps back
        // here.
        final AbstractController.Instruction forLabelinit = new LabelInstruction(this);

        // Row [0,2]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 2)));
        tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("kruskalSetsInit")));
        tape.add(new AddAllVertexListInstruction(this, vertexList));
        tape.add(new ShowOrHideVariableInstruction(this, "vertexList", true));
        tape.add(new ShowOrHideVariableInstruction(this, "sets", true));
        tape.add(new ShowOrHideVariableInstruction(this, "v", true));
        tape.add(forLabelinit);

        // Row [0,2]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 2)));
        // The dequeued vertex becomes activeVariable, which both the copy into register v and
        // CreateSetsEdit read, so both must come after this step.
        tape.add(new DequeueInstruction(this, vertexList));
        tape.add(new ActiveToRegisterInstruction(this, variableV.intValue()));
        tape.add(new PauseInstruction(this));

        // Row [0,3]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 3)));
        tape.add(new PauseInstruction(this));
        // CreateSetsEdit reads getNodeName(activeVariable) when it is built, so this has to follow
        // the DequeueInstruction above.
        tape.add(new CreateSetsInstruction(sets));

        // Row [0,4]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 4)));
        tape.add(new PauseInstruction(this));

        // Jumps back to forLabelinit while vertices remain; once vertexList is empty, execution
        // falls through.
        tape.add(new LabelInstruction(this, forLabelinit, new AbstractController.Condition() {

            @Override
            public boolean isFulfil() {
                if (vertexList.isEmpty()) {
                    return false;
                }
                return true;
            }
        }));

        // The condition is constant true and the target initEndLabel is the very next entry, so
        // this just moves on one position.
        tape.add(new LabelInstruction(this, initEndLabel, new AbstractController.Condition() {

            @Override
            public boolean isFulfil() {
                return true;
            }
        }));
        tape.add(initEndLabel);
        tape.add(new ShowOrHideVariableInstruction(this, "vertexList", false));

        //Hlavni cyklus
        // Bloc [0,5]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 5)));
        tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("allEdges")));
        tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1),algorithm.getRealLineNumber(0, 4), doneColor));

        tape.add(new ShowOrHideVariableInstruction(this, "u", false));
        tape.add(new PauseInstruction(this).setBigPause(true));
        // Makes the start vertex from register s the active cell again before the edges are
        // gathered.
        tape.add(new RegisterToActiveInstruction(this, variableS.intValue()));

        // Row [0,6]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 6)));
        // Collects the edges into queue; the next instruction reorders them by ascending distance
        // so the front is the cheapest.
        tape.add(new AddAllUndirectedNeighbourEdgesListInstruction(this, queue));
        tape.add(new SortEdgesListInstruction(queue));
        tape.add(new ShowOrHideVariableInstruction(this, "Q", true));
        tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("MainCycleByNodes")));
        tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1),algorithm.getRealLineNumber(0, 5), doneColor));

        tape.add(new PauseInstruction(this));

        // whileLabel marks the start of the loop body; endWhile, placed after the body, jumps back
        // to it while queue still holds edges.
        final AbstractController.Instruction whileLabel = new LabelInstruction(this);
        final AbstractController.Instruction endWhile = new LabelInstruction(this, whileLabel, new AbstractController.Condition() {
        public boolean isFulfil() {
            return !queue.isEmpty();
        }});
        // With no edges at all this jumps straight to endWhile, whose own condition then fails, so
        // control goes directly to row 11.
        tape.add(new LabelInstruction(this, endWhile, new AbstractController.Condition() {
            public boolean isFulfil() {
                return queue.isEmpty();
            }}));

        // A is emptied before the loop so that it holds only edges accepted in this run.
        tape.add(new ClearQueueInstruction(this, A));

        // Row [0,6]
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 6)));
        tape.add(new SetColorInstruction(this, stylesheet.getVertexStyle()));
        tape.add(new ActiveToRegisterInstruction(this, variableV.intValue()));
        tape.add(new ShowOrHideVariableInstruction(this, "v", true));
        tape.add(new PauseInstruction(this));
        
        tape.add(whileLabel);    

        //Row[0,7]
        tape.add(new SetCursorInstruction(this,algorithm.getRealLineNumber(0, 7)));
        tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("compareSets")));
        tape.add(new PauseInstruction(this));

        //Row[0,8]
        tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("addEdgeToA")));
        tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 8)));
        // Takes the cheapest remaining edge into activeVariable; SelectNextEdgeInstruction,
        // UpdateSetsEdit, EdgeToQueueInstruction and SetColorSetInstruction all read that cell.
        tape.add(new DequeueInstruction(this, queue));
        tape.add(new PauseInstruction(this));

        //Row[0,9]
        tape.add(new SetCursorInstruction(this,algorithm.getRealLineNumber(0, 9)));
        tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("unionSets")));
        tape.add(new SelectNextEdgeInstruction());
        tape.add(new PauseInstruction(this));

        // The Boolean argument is only the field's value at the time the tape was built; the
        // result for the current edge reaches later instructions through the isCircle field, which
        // UpdateSetsEdit.action writes.
        tape.add(new UpdateSetsInstruction(sets, isCircle));
        // Appends the edge to A only if the union above found no cycle.
        tape.add(new EdgeToQueueInstruction(A));

        //Row[0,10]
        tape.add(new SetCursorInstruction(this,algorithm.getRealLineNumber(0, 10)));    
        // The edge is shown highlighted for one pause, then given path style; a rejected edge is
        // later switched back to the plain undirected style.
        tape.add(new SetColorSetInstruction(stylesheet.getHighlighEdgeStyle()));
        tape.add(new PauseInstruction(this));
        tape.add(new SetColorSetInstruction(stylesheet.getPathEdgeStyle()));

        final AbstractController.Instruction ifEnd = new LabelInstruction(this);
        // When the edge was accepted this skips the reset below, so the edge keeps its path style.
        tape.add(new LabelInstruction(this, ifEnd, new AbstractController.Condition() {
        public boolean isFulfil() {
            return !isCircle;
        }  
        }));
        tape.add(new PauseInstruction(this));
        // Only reached for an edge whose endpoints were already in one set.
        tape.add(new SetColorSetInstruction(stylesheet.getEdgeUndirectedStyle()));
        
        tape.add(ifEnd);
        tape.add(new PauseInstruction(this));
        // Closes the main loop; it falls through to the finish rows once queue is empty.
        tape.add(endWhile);
        tape.add(new SetCursorInstruction(this,algorithm.getRealLineNumber(0, 11)));
        tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1),algorithm.getRealLineNumber(0, 11), doneColor));
        tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("KruskalFinished")));
        tape.add(new EndInstruction(this));
    }

    /**
     * Metoda, převrací kontroler do defaultního stavu
     */
    private void resetControllerImpl() {
        //Set label Kruskal algorithm
        graphComponentLabel.setText(CurrentLocale.GetResource("KruskalAlgorithm"));

        // nastavime sloupce vlevo
        codePanel.setCurrentLine(1);
        // Display entries: s, u and v show the node names stored in their registers, and the
        // others render the deques or the grouped sets.
        variables.put("s", new VariableObject() {
            @Override
            public String getVariableValue() {
                return getNodeName(getRegisterValue(variableS));
            }
        });

        variables.put("u", new VariableObject() {
            @Override
            public String getVariableValue() {
                return getNodeName(getRegisterValue(variableU));
            }
        });

        variables.put("v", new VariableObject() {
            @Override
            public String getVariableValue() {
                return getNodeName(getRegisterValue(variableV));
            }
        });

        variables.put("Q", new VariableObject() {
            @Override
            public String getVariableValue() {
                return dequeToString(queue);
            }
        });

        variables.put("sets", new VariableObject() {
            @Override
            public String getVariableValue() {
                return parseSets(sets);
            }
        });

        variables.put("vertexList", new VariableObject() {
            @Override
            public String getVariableValue() {
                return dequeToString(vertexList);
            }
        });

        variables.put("A", new VariableObject() {
            @Override
            public String getVariableValue() {
                return dequeToString(A);
            }
        });
        // Built with false, so the loop below leaves it off the panel.
        variables.put("UserQueue", new VariableObject(false) {

            public String getVariableValue() {
                return dequeToString(userQueue);
            }

        });
        
        // ruzne promenne pridame pouze v pripade pokud nemaji byt skryty
        for (java.util.Map.Entry<String, VariableObject> e : variables.entrySet()) {
            // Only enabled entries get a panel row.
            if (e.getValue().isEnabled()) {
                variablesPanel.addVariable(e.getKey());
            }
        }

        // Clearing here means a restarted run begins with empty Q, vertex list, sets and A.
        queue.clear();
        vertexList.clear();
        sets.clear();
        A.clear();
    }

    /*
     * Metoda přetěžuje implementaci v abstraktním kontroleru
     */
    @Override
    public void resetController() {
        // The parent reset runs first, and then this controller re-registers its label and
        // variables and clears its own collections.
        super.resetController();
        resetControllerImpl();
    }

    /**
     *
     * Class CreateSetsInstruction
     */
    protected class CreateSetsInstruction extends BasicInstruction {

        /**
         * Map that receives the new set; the instruction passes the controller's sets.
         */
        protected Map<String, Double> s;

        public CreateSetsInstruction(Map<String, Double> s) {
            super(KruskalController.this);
            this.s = s;
        }

        @Override
        public void preform() {
            // Wrapping the change in an edit lets the step be undone.
            editBlock.addEdit(new CreateSetsEdit(s));
        }

    }

    /**
     *
     * Class CreateSetsEdit
     */
    protected final class CreateSetsEdit extends AlgorithmUndoableEdit {

        protected Map<String, Double> s;
        protected Map<String, Double> olds;
        protected String RemoveNode;

        public CreateSetsEdit(Map<String, Double> s) {
            this.s = s;
            this.olds = s;
            // Captured at construction so that undo removes the vertex that was active then, even
            // if activeVariable has since moved on.
            this.RemoveNode = getNodeName(activeVariable);
            action();
        }

        /**
         * Decrements index first so it equals the id that action stored. For example, after B got
         * 1.0 and index became 2.0, undo sets index to 1.0 and remove(B, 1.0) deletes B only if it
         * still maps to that id.
         */
        @Override
        public void undo() {
            super.undo();
            index--;
            s.remove(RemoveNode, index);
        }

        @Override
        protected void action() {
            // Stores the current index object as the vertex's id and then advances index; for
            // instance, A receives 0.0 and index becomes 1.0.
            s.put(getNodeName(activeVariable), index);
            index++;
        }

    }

    /**
     *
     * Class SetColorSetInstruction
     * 
     */
    public class SetColorSetInstruction extends BasicInstruction {

        protected String style;

        public SetColorSetInstruction(String style) {
            super(KruskalController.this);
            this.style = style;
        }

        @Override
        public void preform() {
            // Captures the active cell when performed, which must be an mxCell, normally the edge
            // dequeued in this loop pass.
            editBlock.addEdit(new SetColorSetEdit(style, (mxCell) activeVariable));
        }
    }

    /**
     *
     * Class SetColorSetEdit
     */
    protected final class SetColorSetEdit extends AlgorithmUndoableEdit {

        protected mxCell node;
        protected String oldStyle;
        protected String newStyle;

        public SetColorSetEdit(String newStyle, mxCell node) {
            this.node = node;
            this.newStyle = newStyle;
            // The old style is read before action runs, so undo restores the look the cell had
            // before this change.
            this.oldStyle = node.getStyle();
            action();
        }

        @Override
        public void undo() {
            super.undo();
            graph.setCellStyle(oldStyle, new Object[]{node});

        }

        @Override
        protected void action() {
            graph.setCellStyle(newStyle, new Object[]{node});
        }

    }

    /**
     *  Class UpdateSetsInstruction
     */
    protected class UpdateSetsInstruction extends BasicInstruction {

        protected Map<String, Double> s;
        /**
         * Kept from the constructor but not passed on in a way that affects the result; the edit
         * writes the controller's flag directly.
         */
        protected Boolean isCircle;

        public UpdateSetsInstruction(Map<String,Double> s, Boolean isCircle) {
            super(KruskalController.this);
            this.s = s;
            this.isCircle = isCircle;

        }

        @Override
        public void preform() {
            editBlock.addEdit(new UpdateSetsEdit(s,isCircle));
        }
    }

    /**
     *  Class UpdateSetsEdit
     */
    protected final class UpdateSetsEdit extends AlgorithmUndoableEdit {

        protected Map<String, Double> s;
        /**
         * Set id of the edge's target before the union, which undo puts back.
         */
        protected Double oldValue;
        protected String targetName;
        /**
         * Names, other than the target, whose id the union changed; undo returns each of them to
         * oldValue.
         */
        protected Deque<String> oldSet = new LinkedList<>();

        public UpdateSetsEdit(Map<String, Double> s, Boolean isCircle) {
            this.s = s;
            // The active cell must be an edge whose target and source values are
            // BellmanFordGraphVertex objects, or these casts fail.
            this.oldValue = s.get(((BellmanFordGraphVertex)(((mxCell)activeVariable).getTarget().getValue())).getName());
            this.targetName = (((BellmanFordGraphVertex)(((mxCell)activeVariable).getTarget().getValue())).getName());
            action();
        }

        @Override
        public void undo() {
            // Reverses a union by returning the target and every recorded name to the target's old
            // id, and clears isCircle.
            super.undo();
            isCircle = false;
            s.replace(targetName, oldValue);
            for (String name : oldSet) {
                s.replace(name, oldValue);
            }
        }

        @Override
        protected void action() {
            // Example: with A=id0, B=id1 and C=id1, an edge from A to B gives B id0, then the loop
            // finds C still holding id1 and moves it to id0, recording C. An edge from B to C,
            // both holding id1, sets isCircle and changes nothing.
            String targetName = ((BellmanFordGraphVertex)(((mxCell)activeVariable).getTarget().getValue())).getName();
            String sourceName = ((BellmanFordGraphVertex)(((mxCell)activeVariable).getSource().getValue())).getName();
            Double targetValue = s.get(targetName);

            isCircle = false;            
            // A reference comparison of the two id objects, which matches set membership because
            // unions share references.
            if (s.get(targetName) == s.get(sourceName)) {
                isCircle = true;
            } else {
                s.replace(targetName, s.get(sourceName));
                // Runs after the target was reassigned, so it matches only the remaining members
                // of the target's old set.
                for (Map.Entry<String, Double> e : s.entrySet()) {
                    if (e.getValue() == targetValue) {
                        oldSet.add(e.getKey());
                        e.setValue(s.get(sourceName));
                    }
                }
            }
                
            }
        }

    /**
     *  Class SortEdgesListInstruction
     */   
    public class SortEdgesListInstruction extends BasicInstruction {

        protected Deque<mxCell> q;

        public SortEdgesListInstruction(Deque<mxCell> q) {
            super(KruskalController.this);
            this.q = q;
        }

        @Override
        public void preform() {
            // Sorting is recorded as an edit so it takes part in undo along with the other steps.
            editBlock.addEdit(new SortEdgesListEdit(q));
        }
    }

    /**
     *  Class SortEdgesListEdit
     */
    protected final class SortEdgesListEdit extends AlgorithmUndoableEdit {

        protected Deque<mxCell> q;
        protected Integer lenght;

        public SortEdgesListEdit(Deque<mxCell> q) {
            this.q = q;
            this.lenght = q.size();
            action();
        }

        @Override
        public void undo() {
            // Undo empties q entirely rather than reordering it.
            super.undo();
            q.clear();
        }

        /**
         * Repeated minimum selection gives ascending distance order. For distances 5, 2, 7 the
         * result is 2, 5, 7. The strict comparison keeps the earlier of two equal edges first.
         * With no edge, q stays empty.
         */
        @Override
        protected void action() {
            Deque<mxCell> temp = new LinkedList<>();
            mxCell minDistanceEdge = q.peekFirst();
            
            while (!q.isEmpty()) {
                minDistanceEdge = q.getFirst();
                for (mxCell c : q) {
                    if (((BellmanFordGraphEdge) c.getValue()).getDoubleDistance() < ((BellmanFordGraphEdge) minDistanceEdge.getValue()).getDoubleDistance()) {
                        minDistanceEdge = c;
                    }
                }
                q.remove(minDistanceEdge);
                temp.add(minDistanceEdge);
            }
            // The sorted cells are copied back into the same deque object, so the controller's
            // queue sees the new order.
            for (mxCell c : temp) {
                q.add(c);
            }

        }
    }

    /**
     *  Class EdgeToQueueInstruction
     */  
    public class EdgeToQueueInstruction extends BasicInstruction {

        protected Deque<mxCell> q;

        public EdgeToQueueInstruction(Deque<mxCell> q) {
            super(KruskalController.this);
            this.q = q;

        }

        @Override
        public void preform() {
            // Checked when performed, after UpdateSetsEdit has run; for a rejected edge no edit is
            // added at all.
            if (!isCircle) {
                editBlock.addEdit(new EdgeToQueueEdit(q));
            }
        }

    }

     /**
     *  Class EdgeToQueueEdit
     */   
    protected final class EdgeToQueueEdit extends AlgorithmUndoableEdit {

        protected Deque<mxCell> q;

        public EdgeToQueueEdit(Deque<mxCell> q) {
            this.q = q;
            action();
        }

        @Override
        public void undo() {
            super.undo();
            // Removes the cell that is active at undo time, so this relies on that still being the
            // appended edge.
            q.remove((mxCell)activeVariable);
        }

        @Override
        protected void action() {
            q.add((mxCell)activeVariable);
        }

    }

    protected class SortDequeue extends BasicInstruction {

        protected Deque<mxCell> q;

        public SortDequeue(Deque<mxCell> q) {
            super(KruskalController.this);
            this.q = q;

        }

        @Override
        public void preform() {
            // Repeated minimum selection on the cells' integer values moves them from q into temp
            // in ascending order, with the earlier of equal cells first.
            Deque<mxCell> temp = new LinkedList<>();
            mxCell min = q.getFirst();
            while (!q.isEmpty()) {
                min = q.getFirst();
                for (mxCell c : q) {
                    if (((BfsGraphCell) c.getValue()).getIntValue() < ((BfsGraphCell) min.getValue()).getIntValue()) {
                        min = c;
                    }
                }
                q.remove(min);
                temp.add(min);
            }
            q = temp;

        }
    }

    // Interaktivni vyber dalsi hrany uzivatelem
    protected class SelectNextEdgeInstruction extends InteractiveInstruction {

        protected SelectCellsMouseAdapter adapter;
        protected mxCell minNode = null;

        @SuppressWarnings("LeakingThisInConstructor")
        public SelectNextEdgeInstruction() {
            super(KruskalController.this);
            // Registered as a mouse listener once, when the tape is built, and kept inactive until
            // this instruction first runs.
            adapter = new SelectCellsMouseAdapter(1, graphComponent, graph, false, true);
            adapter.setActivated(false);
            graphComponent.getGraphControl().addMouseListener(adapter);

        }

        @Override
        public void preform() {
            if (!adapter.isActivated()) {
                // First pass: starts from the edge just dequeued and scans the rest of queue for a
                // strictly shorter one. With a sorted queue the dequeued edge stays the minimum,
                // and a null active cell lets the first queue edge win.
                minNode = (mxCell) activeVariable;

                for (mxCell c : queue) {
                    if ((minNode == null) || (((BellmanFordGraphEdge) c.getValue()).getDoubleDistance() < ((BellmanFordGraphEdge) minNode.getValue()).getDoubleDistance())) {
                        minNode = c;
                    }
                }

                // Disabling the timer stops automatic stepping until the user picks the correct
                // edge.
                graphComponentLabel.setText(getTextForLabel("Select next Edge"));
                timer.setEnabled(false);
                adapter.setActivated(true);
            } else if (adapter.getLastSelected() != null) {
                // Later passes: once a click has been recorded, the selected cell must be an edge
                // whose value is a BellmanFordGraphEdge.
                BellmanFordGraphEdge selected = (BellmanFordGraphEdge) adapter.getLastSelected().getValue();

                // On a match, pause is not set, and stop() deactivates the adapter, so nextTapePos
                // then lets the tape advance.
                if (adapter.getLastSelected().getId() == minNode.getId()) {
                     selected.setSelected(true);
                    stop();
                    return;
                } else {
                    // A wrong pick only changes the label; the adapter stays active, so the
                    // instruction repeats.
                    graphComponentLabel.setText(getTextForLabel(CurrentLocale.GetResource("wrongNodeSelected")));
                }
            }

            // chceme, aby se instrukce stale opakovala
            pause = true;
        }

        /*
         * Mame inicializaci selectovani, ktera je blbula :) Dal po jednom kroku
         * chci pokracovat v selectovani. Takze tady je to prepisano. pokud
         * byl stisknut nektery button pro dalsi krok, tak metoda nextTapPos
         * zkontroluje, ze neni adapter aktivni a vraci misto kontantu
         * tapePosition (ten se nema meni, protoze nejsme z tohoto kroku jeste
         * venku), ktera se nastavuje i po provedeni instrukce a tak se zasedne
         * a da se opet provest
         */
        @Override
        public int nextTapePos() {
            if (adapter.isActivated()) {
                return tapePosition;
            } else {
                return super.nextTapePos();
            }
        }

        @Override
        public void stop() {
            // Only acts on an active adapter; it restores the cell styles, clears the selection
            // and turns the timer back on.
            if (adapter.isActivated()) {
                adapter.setActivated(false);
                adapter.resetStyles();
                adapter.reset();
                timer.setEnabled(true);
            }
        }
    }

    /**
     * Inicializace
     */
    protected class InitInstruction extends BasicInstruction {

        /**
         * Set once the traversal meets a vertex already marked selected; otherwise the first child
         * vertex becomes the start.
         */
        protected boolean selectedFound = false;
        protected Deque<mxCell> oddVertexList = new LinkedList<>();
        /**
         * Adjusted by checkStartNode after each visited vertex.
         */
        protected mxCell startNode;

        protected InitInstruction() {
            super(KruskalController.this);
        }

        @Override
        public void preform() {
            // najdeme vrchol, z ktereho se zacne
            graph.traverseAllCells(new AlgorithmGraph.AlgorithmGraphCellVisitor() {

                @Override
                public boolean visit(mxCell vertex, GraphCell node) {
                    // The list collects vertices with an odd number of edges.
                    if (graph.getModel().getEdgeCount(vertex) % 2 != 0) 
                    {
                    oddVertexList.add(vertex);
                    }
                     // An unselected vertex waits in vertexList; the selected one gets the start
                     // colour through an undoable SetColorEdit and is stored in register s.
                     if (!node.isSelected()) {
                         vertexList.add(vertex);
                     } else {
                        selectedFound = true;
                        // nastavime mu jinou barvu, aby bylo videt, kde se startuje
                        editBlock.addEdit(new SetColorEdit(KruskalController.this, stylesheet.getSelectedVertexStyle(), vertex));
                        startNode = vertex;
                        setRegisterValue(vertex, variableS);
                    }
                    // Runs after every visit, so startNode follows the odd-degree vertices found
                    // so far.
                    checkStartNode();
                    return true;
                }

                @Override
                public boolean allowEdge() {
                    return false;
                }
            });
            
            // pokud nebyl předdefinován vrchol odkud se má začít
            // vezmeme první
            if (!selectedFound) {
                // Fallback start vertex: the first child of the default parent, which is taken out
                // of vertexList because the traversal added it there as unselected.
                Object[] vertices = graph.getChildVertices(graph.getDefaultParent());
                if (vertices.length > 0) {
                    mxCell vertex = (mxCell) vertices[0];
                    vertexList.remove(vertex);
                    ((GraphCell)vertex.getValue()).setSelected(true);
                    // nastavime mu jinou barvu, aby bylo videt, kde se startuje
                    editBlock.addEdit(new SetColorEdit(KruskalController.this, stylesheet.getSelectedVertexStyle(), vertex));
                    setRegisterValue(vertex, variableS);                   
                }              
            }
        }

        public void checkStartNode() {

            // With exactly one odd-degree vertex, that vertex becomes startNode; with exactly two,
            // startNode is kept only if it is one of them and otherwise becomes the first. Any
            // other count leaves it unchanged.
            if (oddVertexList.size() == 1 && startNode != oddVertexList.getFirst()) {
                startNode = oddVertexList.getFirst();
            }

            boolean found = false;
            if (oddVertexList.size() == 2) {
                for (mxCell c : oddVertexList) {
                    if (startNode == c) {
                        found = true;
                    }
                }
                if (!found) {
                    startNode = oddVertexList.getFirst();
                }
            }

        }

    }

    /**
     * 
     * Class DequeueMaxInstruction
     */
    public class DequeueMaxInstruction extends BasicInstruction {

        /**
         * Deque from which the largest-valued cell is taken.
         */
        protected Deque<mxCell> q;
        /**
         * Edges treated as used; an edge joining the previous active cell and the candidate rules
         * that candidate out.
         */
        protected Deque<mxCell> visited;

        public DequeueMaxInstruction(Deque<mxCell> q, Deque<mxCell> visited) {
            super(KruskalController.this);
            this.q = q;           
            this.visited = visited;
        }

        @Override
        public void preform() {
            editBlock.addEdit(new DequeueMaxEdit(q, visited));
        }
    }

     /**
     * 
     * Class DequeueMaxEdit
     */
    protected final class DequeueMaxEdit extends AlgorithmUndoableEdit {

        protected mxCell oldActive;
        protected mxCell oldLastInQueue;
        protected Deque<mxCell> q;
        protected Deque<mxCell> visited;

        /**
         * Finds the maximum of q and keeps discarding it while it is joined to the previous
         * active cell by an edge in visited, then activates the largest remaining cell.
         */
        public DequeueMaxEdit(Deque<mxCell> q, Deque<mxCell> visited) {
            this.q = q;
            this.visited = visited;
            // Captured before any change, so it is both the undo target and the reference point
            // for checkIfVisited.
            oldActive = (mxCell) activeVariable;
            getMax();
            while (checkIfVisited()) {
                // getMax and removeMax read q.getLast(), which throws NoSuchElementException on an
                // empty LinkedList, so q must be non-empty when they run.
                if (!this.q.isEmpty()) {
                    removeMax();
                    getMax();
                }
            }
            action();
        }

        @Override
        public void undo() {
            super.undo();
            // Undo appends the last maximum found back onto the end of q and restores the previous
            // active cell.
            q.addLast(oldLastInQueue);
            activeVariable = oldActive;
        }

        @Override
        protected void action() {
            // Chooses the largest value in the same way as getMax; activeVariable is written
            // inside the loop, so it ends up holding the final maximum. An empty q leaves it
            // unchanged.
            if (!q.isEmpty()) {
                mxCell max = q.getLast();
                for (mxCell c : q) {
                    if (((BfsGraphCell) c.getValue()).getIntValue() > ((BfsGraphCell) max.getValue()).getIntValue()) {
                        max = c;
                    }
                    activeVariable = max;
                }
            }
        }

        protected void getMax() {
            // Starts from the last cell and replaces it only on a strictly larger value. For
            // values 3, 5, 5, 2 this picks the first 5; if the last cell already holds the
            // maximum, it wins.
            mxCell max = q.getLast();
            for (mxCell c : q) {
                if (((BfsGraphCell) c.getValue()).getIntValue() > ((BfsGraphCell) max.getValue()).getIntValue()) {
                    max = c;
                }
            }
            oldLastInQueue = max;
        }

        protected void removeMax() {
            mxCell max = q.getLast();
            for (mxCell c : q) {
                if (((BfsGraphCell) c.getValue()).getIntValue() > ((BfsGraphCell) max.getValue()).getIntValue()) {
                    max = c;
                }
            }
            // Uses the same selection as getMax, and LinkedList.remove(Object) deletes the first
            // equal cell.
            q.remove(max);
        }

        /**
         * True when some edge in visited links the previous active cell with the current maximum
         * in either direction; an empty visited gives false.
         */
        protected boolean checkIfVisited() {
            if (visited.size() == 0) {
                return false;
            }
            for (mxCell c : visited) {
                if ((c.getTarget() == oldActive && c.getSource() == oldLastInQueue) || (c.getSource() == oldActive && c.getTarget() == oldLastInQueue)) {
                    return true;
                }
            }

            return false;
        }

    }

    /*
     * Vrati hodnotu druheho vrcholu zvysenou o jedna
     */
    @Override
    protected int getDistance(Object first, Object second){       
          // For a second cell whose value is 3 this returns 4; a null or non-mxCell second
          // argument gives 0. The casts require a BfsGraphCell value.
          if (second instanceof mxCell) {
            return ((BfsGraphCell)((mxCell)second).getValue()).getIntValue() + 1;
          }
          return 0;
    }

/**
 * Method, that parse our Set to readble OUTPUT
 * @param s
 * @return String
 */
    protected String parseSets(Map<String, Double> s) {
        // Gathers the distinct ids by equals, then, for each id, the names whose value is that
        // same object.
        Set<Double> keys = new HashSet<>();
        for (Map.Entry<String, Double> e : s.entrySet()) {
            keys.add(e.getValue());
        }

        Set<Set<String>> ret = new HashSet<>();
        for (Double i : keys) {
            Set<String> nodes = new HashSet<>();
            for (Map.Entry<String, Double> e : s.entrySet()) {
                // Compared by reference, like the union logic, so names are grouped only when they
                // hold the same id object.
                if (e.getValue() == i) {
                    nodes.add(e.getKey());
                }
            }
            ret.add(nodes);
        }

        // Prints nested set notation, for example [[A, B], [C]] when A and B share an id; group
        // order follows HashSet iteration, and an empty map gives [].
        return ret.toString();
    }



}
