/*
 * Builds a step-by-step, undoable animation of finding an Euler cycle or Euler path on the shown
 * graph. The constructor records a tape of instructions: it writes each vertex's edge count into
 * its int value, then walks from the start s. Each step moves to the neighbour of highest count
 * across an unwalked edge, numbering edges 1, 2, 3 and so on, until the walk returns to s (cycle)
 * or cannot go on (path). If edges remain, it scans the walked vertices for one with an unused
 * edge and runs a sub-walk from there, labelling those edges with decimals after that vertex's
 * position. The inner instruction classes add edits to editBlock that change shared controller
 * state (index, backUpindex, foundNewStart, backToStart, the active cell and registers), so undo
 * can step back.
 */
package simulator.controllers.euler;

import com.mxgraph.model.mxCell;

import java.awt.Color;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import program.locales.CurrentLocale;

import simulator.controllers.SelectCellsMouseAdapter;
import simulator.controllers.VariableObject;
import simulator.controllers.algorithm.AbstractController;
import simulator.controllers.algorithm.AbstractShortestPathController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.GraphCell;
import simulator.graphs.bellmanford.graph.BellmanFordGraphEdge;
import simulator.graphs.bfs.graph.BfsGraphCell;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

/**
 * Controller class for the Euler path / cycle algorithm.
 */
public class EulerController extends AbstractShortestPathController
{
	

	/**
	 * Queue of all edges of the graph.
	 */
	protected Deque<mxCell> queue = new LinkedList<mxCell>();
	
	/**
	 * Register indices below (variableS, variableV, variableU, variableX) pick slots read and
	 * written through getRegisterValue and setRegisterValue; the display variables s, v and x read
	 * those slots.
	 */
	protected Deque<mxCell> S = new LinkedList<mxCell>();
	
	/**
	 * List for saving all vertex values
	 */
	protected Deque<mxCell> vertexList = new LinkedList<mxCell>();
	
	/**
	 * Edges already walked; its size is compared with queue's size to decide when every edge has
	 * been used.
	 */
	protected Deque<mxCell> visitedEdges = new LinkedList<mxCell>();
	/**
	 * Every vertex reached, in walk order, shown as visitedVertices; its length minus what remains
	 * in VisitedV gives a vertex's position in the walk.
	 */
	protected Deque<mxCell> visitedVertices = new LinkedList<mxCell>();

	/**
	 * Vertices still to be checked by the for-each for unused edges; it is filled during the walks
	 * and emptied from the front at the for-each.
	 */
	protected Deque<mxCell> VisitedV = new LinkedList<mxCell>();
	
	/**
	 * Scratch deque reused by getQueueString, which clears it on every call.
	 */
	protected Deque<mxCell> Retqueue = new LinkedList<mxCell>();
	protected Deque<mxCell> totalEdges = new LinkedList<mxCell>();
	
	protected Deque<mxCell> userQueue;
	
	/**
	 * Next integer label for an edge of the main walk; starts at 1 and each main-walk edge takes
	 * the current value and raises it by one.
	 */
	protected Integer index = 1;
	/**
	 * Base for decimal labels of a sub-walk; stays infinite until the for-each finds a new start
	 * and sets it to that vertex's position.
	 */
	protected Double backUpindex = Double.POSITIVE_INFINITY;
	
	protected Boolean firstTime = true;
	/**
	 * Set by GetEdgeDistanceEdit when the dequeued vertex still has an unwalked edge; read by the
	 * for-each to branch into a sub-walk.
	 */
	protected Boolean foundNewStart = false;
	/**
	 * Set by BackToStartEdit when a walk reaches its own start; it makes the loop-end jumps fall
	 * through instead of looping.
	 */
	protected Boolean backToStart = false;
	
	/**
	 * True when InitInstruction found exactly one or two vertices of odd degree; it switches the
	 * tape from cycle mode to path mode.
	 */
	protected Boolean oddvertex = false;
	
	/**
	 * Register for start vertex s.
	 */
	protected Integer variableS = 0;
	
	protected Integer variableV = 1;
	
	protected Integer variableU = 2;
	
	protected Integer variableX = 3;
	
	
	/**
	 * Constructs Euler Controller
	 * 
	 * @param graphCom
	 *            algorithm graph component on which algorithm is
	 *            simulated
	 * @param graphComponentLabel
	 *            info label for displaying algorithm state
	 * @param completeCodePanel
	 *            panel with pseudocode values
	 * @param variablesPanel
	 *            panel for displaying variable values
	 */
	@SuppressWarnings("boxing")
	public EulerController(AlgorithmGraphComponent graphCom, JLabel graphComponentLabel, VisualizationPseudocodePanel completeCodePanel,
			VariablesPanel variablesPanel)
	{
		super(graphCom, graphComponentLabel, completeCodePanel, variablesPanel);
		
		// Runs before any instruction is built so the display variables exist and the deques the
		// tape refers to start empty; resetControllerImpl clears them in place, so instructions
		// keep valid references.
		resetControllerImpl();
		
		interactiveMode = false;
		
		// Set intro state
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 22),Color.GREEN));
		
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 3),Color.GREEN));

		// Set start node
		tape.add(new SelectStartNodeInstruction(this));
		// InitInstruction must come after the start node is picked, because it reads which vertex
		// is selected and may replace it with an odd-degree vertex.
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("initAll")));
		
		tape.add(new InitInstruction(graphCom));
		// These variables are hidden until the steps that give them meaning have run.
		tape.add(new ShowOrHideVariableInstruction(this, "v", false));
		tape.add(new ShowOrHideVariableInstruction(this, "Q", false));
		tape.add(new ShowOrHideVariableInstruction(this, "visitedVertices", false));
		tape.add(new ShowOrHideVariableInstruction(this, "x", false));
		
		//Init set degree
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 1)));
		tape.add(new PauseInstruction(this));
		
		AbstractController.Instruction initLabel = new LabelInstruction(this);
		AbstractController.Instruction initEndLabel = new LabelInstruction(this);
		tape.add(initLabel);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 0)));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("setDegree")));
		// Degree pass: vertexList receives the vertices, then each one is dequeued, made v, and
		// given its edge count.
		tape.add(new AddAllVertexListInstruction(this, vertexList));
		tape.add(new ShowOrHideVariableInstruction(this, "vertexList", true));
		AbstractController.Instruction forLabelinit = new LabelInstruction(this);
		tape.add(forLabelinit);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 1)));
		tape.add(new DequeueInstruction(this, vertexList));
		tape.add(new PauseInstruction(this));
		tape.add(new ActiveToRegisterInstruction(this, variableV));
		tape.add(new ShowOrHideVariableInstruction(this, "v", true));
		// SetEdgesCount stores the edge count of whatever cell is active at run time into that
		// vertex's int value; DequeueMax later compares these values.
		tape.add(new SetEdgesCount(graph.getModel().getEdgeCount(variableV)));
		tape.add(new SetVertexEnableInstruction(this));
		tape.add(new SetEdgesCount(graph.getModel().getEdgeCount(variableS)));
		
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 2)));
		tape.add(new PauseInstruction(this));
		// Jumps back to take the next vertex while vertexList still has entries.
		tape.add(new LabelInstruction(this, forLabelinit, new Condition()
		{
			
			public boolean isFulfil()
			{
				if(vertexList.isEmpty())
				{
					return false;
				}
				return true;
			}
		}));
		// Always taken, and initEndLabel is the very next instruction, so this jump only continues
		// in order.
		tape.add(new LabelInstruction(this, initEndLabel, new Condition()
		{
			
			public boolean isFulfil()
			{
				return true;
			}
		}));
		tape.add(initEndLabel);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(1, 3)));
		tape.add(new PauseInstruction(this));
		//Init set degree end
		
		//Init set visited edges
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 1)));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 1),doneColor));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 3),doneColor));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 1)));
		tape.add(new PauseInstruction(this));
		tape.add(new ShowOrHideVariableInstruction(this, "vertexList", false));
		
		// s becomes active again, since the degree loop left the last dequeued vertex active.
		tape.add(new RegisterToActiveInstruction(this, variableS));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 2)));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("allEdges")));
		tape.add(new PauseInstruction(this).setBigPause(true));
		// queue gets the graph's edges; its size serves as the total that visitedEdges is compared
		// against.
		tape.add(new AddAllUndirectedNeighbourEdgesListInstruction(this, queue));
		tape.add(new ShowOrHideVariableInstruction(this, "Q", true));
		


		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 3)));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("initVisited")));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 2),doneColor));
		tape.add(new PauseInstruction(this));
		

		// visitedEdges starts empty, so every edge counts as unwalked when the main walk begins.
		tape.add(new ClearQueueInstruction(this, visitedEdges));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 3),doneColor));
		tape.add(new PauseInstruction(this));
		
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("MainCycleByNodes")));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 4)));
	
		// The start vertex becomes v and the first entry of visitedVertices.
		tape.add(new ActiveToRegisterInstruction(this, variableV));
		tape.add(new EnqueueInstruction(this, visitedVertices));
		// A path's walk does not end at s, so the for-each looks at s first; its sub-walk is numbered 0.01, 0.02 ...
		final LabelInstruction startVisited = new LabelInstruction(this);
		tape.add(new LabelInstruction(this, startVisited, new Condition()
		{
			
			public boolean isFulfil()
			{
				return !oddvertex;
			}
		}));
		tape.add(new EnqueueInstruction(this, VisitedV));
		tape.add(startVisited);
		tape.add(new ShowOrHideVariableInstruction(this, "v", true));
		tape.add(new PauseInstruction(this));
		
		// Loop until the start node is reached again, or for a path until v has no unvisited edge left
		final LabelInstruction whileLabel = new LabelInstruction(this);
		// The loop's back-jump is placed at its end: it jumps back to whileLabel while backToStart
		// is false and, for a path, v has an unvisited edge. The label added just before the body
		// skips the body when backToStart is already true on entry.
		final LabelInstruction endWhile = new LabelInstruction(this, whileLabel, new Condition()
		{
			
			public boolean isFulfil()
			{
				if(backToStart || (oddvertex && !hasUnvisitedEdges(getRegisterValue(variableV))))
				{
					return false;
				}
				return true;
			}
		});
		// Skips the whole loop body when backToStart is already set on entry.
		tape.add(new LabelInstruction(this, endWhile, new Condition(){

			@Override
			public boolean isFulfil() {
				if(backToStart)
				{
					return true;
				}
				return false;
			}
			
		}));
		tape.add(whileLabel);
		
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("neighborQ")));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 5)));
		tape.add(new PauseInstruction(this));
		
		tape.add(new SetColorInstruction(this, stylesheet.getDoneVertexStyle()));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("getMaxQ")));
		
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 6)));
		// u keeps the vertex being left and x is made active again, so the vertex whose edges
		// DequeueMax checks is the current vertex.
		tape.add(new ActiveToRegisterInstruction(this, variableU));
		tape.add(new ActiveToRegisterInstruction(this, variableX));
		tape.add(new RegisterToActiveInstruction(this, variableX));
		tape.add(new MakeAdjListInstruction(this, vertexList,false));
		
		tape.add(new ShowOrHideVariableInstruction(this, "vertexList", true));
		
		tape.add(new PauseInstruction(this));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 7)));
		final LabelInstruction ifEnd = new LabelInstruction(this);
		// Takes from vertexList the highest-count neighbour not joined to the current vertex by a
		// walked edge and makes it active.
		tape.add(new DequeueMaxInstruction(vertexList,visitedEdges));
		
		tape.add(new ActiveToRegisterInstruction(this, variableV));

		
		
		// This condition never jumps; it only sets backToStart when the walk of a cycle has returned
		// to s, so the rest of the body still runs once for the closing edge.
		tape.add(new LabelInstruction(this, ifEnd,new Condition()
		{


			public boolean isFulfil()
			{
				// For a cycle, reaching s again marks the walk's end; for a path this never fires,
				// and the loop ends on the unvisited-edge test instead.
				if(!oddvertex && getRegisterValue(variableV) == getRegisterValue(variableS)){
					editBlock.addEdit(new BackToStartEdit());
				}
				return false;

			}
		}
				));
		

		
		tape.add(new PauseInstruction(this));
		tape.add(new ShowOrHideVariableInstruction(this, "v", true));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("insertVisited")));
		tape.add(new PauseInstruction(this));
		// The new v is logged both for display and for the later for-each search.
		tape.add(new EnqueueInstruction(this, visitedVertices));
		tape.add(new EnqueueInstruction(this, VisitedV));
		
		// The edge between u and v becomes active so the next steps colour it, number it and
		// record it as walked.
		tape.add(new EdgeToActiveInstruction(this, variableU, variableV,false));
		
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("checkifVisA")));
		tape.add(new SetColorInstruction(this, stylesheet.getHighlighEdgeStyle()));
		// In main-walk mode the edge shows the current index, and index then grows by one; for
		// example the first edge shows 1 and index becomes 2.
		tape.add(new SetEdgeDistanceInstruction(index,backUpindex,true));
		tape.add(new EdgeToQueueInstruction(visitedEdges));
		
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 8)));
		// v is made active again so the next iteration starts from it.
		tape.add(new RegisterToActiveInstruction(this, variableV));
		tape.add(new PauseInstruction(this));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 10)));
		tape.add(new PauseInstruction(this));
		
		tape.add(endWhile);
		final LabelInstruction ifTotalEnd = new LabelInstruction(this);
		tape.add(ifEnd);
		
		final LabelInstruction ifEnd2 = new LabelInstruction(this);
		tape.add(ifEnd2);
		
		
		// Once visitedEdges holds as many edges as queue, every edge is walked and the tape jumps
		// to the finish.
		tape.add(new LabelInstruction(this, ifTotalEnd, new Condition()
		{

			
			public boolean isFulfil()
			{
				if(visitedEdges.size() >= queue.size())
				{
					return true;
				}
				return false;
			}
		}));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 9)));
		tape.add(new PauseInstruction(this));
		
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 10)));
		tape.add(new PauseInstruction(this));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 11)));
		tape.add(new PauseInstruction(this));
		
		final LabelInstruction ifOddEnd = new LabelInstruction(this);
		// In path mode with exactly one edge left, e.g. 5 walked of 6, the remaining edge is
		// marked directly instead of searching for a new start.
		tape.add(new LabelInstruction(this, ifOddEnd, new Condition()
		{

			
			public boolean isFulfil()
			{
				if((visitedEdges.size()+1) == queue.size() && oddvertex)
				{
					return true;
				}
				return false;
			}
		}));
		
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 12)));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 11), doneColor));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("forAllVisited")));
		tape.add(new PauseInstruction(this));
		
		final LabelInstruction forLabelVertices = new LabelInstruction(this);
		tape.add(forLabelVertices);
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 13)));
		// The for-each takes the oldest unchecked walked vertex and makes it v.
		tape.add(new DequeueInstruction(this, VisitedV));
		
		tape.add(new ActiveToRegisterInstruction(this, variableV));
		
		tape.add(new ShowOrHideVariableInstruction(this, "v", true));
		
		// GetEdgesCount decides from v's edges whether a sub-walk can start at v, and clears
		// backToStart for that sub-walk.
		tape.add(new GetEdgesCount(foundNewStart,backToStart));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("checkifVhasUnvisitedEdges")));
	
		
		tape.add(new PauseInstruction(this));
		
		final LabelInstruction ifFoundNewStart = new LabelInstruction(this);
		tape.add(new LabelInstruction(this, ifFoundNewStart,new Condition()
		{
			
			public boolean isFulfil()
			{
				if(foundNewStart)
				{ 
					// Position of v in the walk: for visitedVertices [s,a,b,s] and VisitedV [b,s]
					// after dequeuing a, 4 - 2 - 1 gives 1.0, so the sub-walk's edges become 1.01,
					// 1.02 and so on.
					backUpindex = visitedVertices.size()-VisitedV.size()-1.0;
					return true;
				}
				return false;
			}
		}));
		
		// Continues the for-each while VisitedV still has entries; once it is empty control falls
		// into the finish.
		tape.add(new LabelInstruction(this, forLabelVertices, new Condition()
		{
			
			public boolean isFulfil()
			{
				if(VisitedV.isEmpty())
				{
					return false;
				}
				return true;
			}
		}));
		tape.add(ifTotalEnd);
		// The edge between v and u is made active and also added to visitedEdges before the finish
		// messages.
		tape.add(new EdgeToActiveInstruction(this, variableV, variableU,false));
		
		
		
		tape.add(new EdgeToQueueInstruction(visitedEdges));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 22)));
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 22), doneColor));
		final LabelInstruction pathEnd = new LabelInstruction(this);
		// Path mode skips the cycle message and ends at pathEnd instead.
		tape.add(new LabelInstruction(this, pathEnd, new Condition()
		{
			
			public boolean isFulfil()
			{
				return oddvertex;
			}
		}));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("EulerCyclefinished")));
		tape.add(new PauseInstruction(this));
		
		tape.add(new EndInstruction(this));
		
		
		// Path end with one edge left: LastEdgeInstruction numbers that edge, then the
		// path-finished message follows.
		tape.add(ifOddEnd);
		
		tape.add(new LastEdgeInstruction(queue,visitedEdges));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 8)));
		
		tape.add(new SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 22), doneColor));
		tape.add(pathEnd);
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("EulerPathfinished")));
	
		tape.add(new EndInstruction(this));
		
		// Sub-walk entry: reached from the for-each when foundNewStart was set.
		tape.add(ifFoundNewStart);
		
		final LabelInstruction whileNextPath = new LabelInstruction(this);
		// A sub-walk ends where v has no unvisited edge left; once every edge is visited, the check at its top ends the tape
		 LabelInstruction endWhileNextPath = new LabelInstruction(this, whileNextPath, new Condition()
		{
			
			public boolean isFulfil()
			{
				if(backToStart || (!hasUnvisitedEdges(getRegisterValue(variableV)) && visitedEdges.size() < queue.size()))
				{
					return false;
				}
				return true;
			}
		});
		tape.add(new LabelInstruction(this, endWhileNextPath, new Condition(){

			@Override
			public boolean isFulfil() {
				if(backToStart)
				{
					return true;
				}
				return false;
			}
			
		}));
		
		 tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("saveStartingNode")));
		 
		 // x records the sub-walk's start vertex; the check inside the loop ends the sub-walk when
		 // DequeueMax returns to it.
		 tape.add(new RegisterToActiveInstruction(this, variableV));
		 tape.add(new ActiveToRegisterInstruction(this, variableX));
		 tape.add(new ShowOrHideVariableInstruction(this, "x", true));

		 
		 
		 tape.add(whileNextPath);
		 
		 // Jumps to the finish once every edge is walked, checked before each sub-walk step.
		 tape.add(new LabelInstruction(this, ifTotalEnd, new Condition()
					{

						
						public boolean isFulfil()
						{
							if(visitedEdges.size() >= queue.size())
							{
								return true;
							}
							return false;
						}
					}));
		 
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("whileBacktoStart")));
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 15)));
		tape.add(new PauseInstruction(this));
		
		tape.add(new SetColorInstruction(this, stylesheet.getDoneVertexStyle()));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("getMaxQ")));
		
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 16)));
		tape.add(new ActiveToRegisterInstruction(this, variableU));
		tape.add(new ActiveToRegisterInstruction(this, variableX));
		tape.add(new RegisterToActiveInstruction(this, variableX));
		//vertexList
		tape.add(new MakeAdjListInstruction(this, vertexList,false));
		
		tape.add(new ShowOrHideVariableInstruction(this, "vertexList", true));
		
		//Queue max
		tape.add(new PauseInstruction(this));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 17)));
		// Same selection as the main walk: highest-count neighbour across an unwalked edge.
		tape.add(new DequeueMaxInstruction(vertexList,visitedEdges));
		tape.add(new ActiveToRegisterInstruction(this, variableV));
		
		tape.add(new LabelInstruction(this, ifEnd2,new Condition()
		{


			public boolean isFulfil()
			{
				// Returning to x, the vertex where this sub-walk began, marks the sub-walk's end.
				if(getRegisterValue(variableV) == getRegisterValue(variableX)){
					editBlock.addEdit(new BackToStartEdit());
				}
				return false;

			}
		}
				));
		
		tape.add(new ShowOrHideVariableInstruction(this, "v", true));
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("insertVisited")));
		tape.add(new PauseInstruction(this));
		tape.add(new EnqueueInstruction(this, visitedVertices));
		// Sub-walk vertices are also enqueued in VisitedV, so the for-each later checks them for
		// unused edges too.
		tape.add(new EnqueueInstruction(this, VisitedV));
		tape.add(new EdgeToActiveInstruction(this, variableU, variableV,false));
		
		tape.add(new SetLabelTextInstruction(this, CurrentLocale.GetResource("checkVisited")));
		tape.add(new SetColorInstruction(this, stylesheet.getHighlighEdgeStyle()));
		// In sub-walk mode each edge adds 0.01 to backUpindex: with a base of 1.0 the edges read
		// 1.01, 1.02, 1.03.
		tape.add(new SetEdgeDistanceInstruction(index,backUpindex,false));
		tape.add(new EdgeToQueueInstruction(visitedEdges));
		
		tape.add(new SetCursorInstruction(this, algorithm.getRealLineNumber(0, 18)));
		tape.add(new RegisterToActiveInstruction(this, variableV));
		tape.add(new PauseInstruction(this));
		
		tape.add(endWhileNextPath);
		// and the for-each goes on at the next vertex of VisitedV
		tape.add(new LabelInstruction(this, forLabelVertices, new Condition()
		{
			
			public boolean isFulfil()
			{
				return true;
			}
		}));
	}
	
	
	
	/**
	 * Shared reset used by the constructor and resetController: registers the display variables,
	 * empties the deques, puts every flag and counter back to its start value, and clears each
	 * edge's label and style.
	 */
	private void resetControllerImpl()
	{
		graphComponentLabel.setText(CurrentLocale.GetResource("EulerAlgorithm"));
		codePanel.setCurrentLine(1);
		
		variables.put("s", new VariableObject()
		{
			
			@Override
			public String getVariableValue()
			{
				return getNodeName(getRegisterValue(variableS));
			}
		});
		
		
		variables.put("v", new VariableObject()
		{
			
			@Override
			public String getVariableValue()
			{
				return getNodeName(getRegisterValue(variableV));
			}
		});
		
		variables.put("x", new VariableObject()
		{
			
			@Override
			public String getVariableValue()
			{
				return getNodeName(getRegisterValue(variableX));
			}
		});
		
		
		// Q shows only the edges of queue that are not yet in visitedEdges, so it shrinks as the
		// walk goes on.
		variables.put("Q", new VariableObject()
		{
			
			@Override
			public String getVariableValue()
			{
				return getQueueString(queue,visitedEdges);
			}
		});
		
		variables.put("vertexList", new VariableObject()
		{
			
			@Override
			public String getVariableValue()
			{
				return dequeToString(vertexList);
			}
		});
		
		variables.put("visitedVertices", new VariableObject()
		{
			
			@Override
			public String getVariableValue()
			{
				return dequeToString(visitedVertices);
			}
		});
		
		
		//Dont show
		variables.put("UserQueue", new VariableObject(false)
		{
			
			@Override
			public String getVariableValue()
			{
				return dequeToString(userQueue);
			}
		});
		
		
		
		// Only variables built as enabled reach the panel; UserQueue is built disabled and stays
		// off it.
		for (Map.Entry<String, VariableObject> e : variables.entrySet())
		{
			if (e.getValue().isEnabled())
			{
				variablesPanel.addVariable(e.getKey());
			}
		}
		
		queue.clear();
		vertexList.clear();
		visitedEdges.clear();
		visitedVertices.clear();
		VisitedV.clear();
		
		
		firstTime = true;
		foundNewStart = false;
		backToStart = false;
		index = 1;
		backUpindex = Double.POSITIVE_INFINITY;
		oddvertex = false;
		
		
		// Every edge gets a blank label and the stylesheet's undirected style; GetEdgeDistanceEdit
		// counts an edge as unwalked only while its style is that same string object.
		Object[] edges = graph.getChildEdges(graph.getDefaultParent());
		for (Object edge : edges)
		{
			((BellmanFordGraphEdge) ((mxCell) edge).getValue()).setDistance(" ");
			
			((mxCell) edge).setStyle(stylesheet.getEdgeUndirectedStyle());
			
		}
	}
	
	
	@Override
	public void resetController()
	{
		super.resetController();
		resetControllerImpl();
	}

	/**
	 * Returns the int value of second plus one when second is an mxCell, e.g. 3 gives 4; first is
	 * not read and any other object gives 0.
	 */
	protected int getDistance(Object first, Object second)
	{
		if (second instanceof mxCell)
		{
			return ((BfsGraphCell) ((mxCell) second).getValue()).getIntValue() + 1;
		}
		
		return 0;
	}
	
	/**
	 * @return whether an edge of the vertex is not yet in visitedEdges
	 */
	protected boolean hasUnvisitedEdges(Object vertex)
	{
		// Returns true at the first edge of the vertex missing from visitedEdges; a vertex with no
		// edges gives false.
		for (Object edge : graph.getEdges(vertex))
		{
			if (!visitedEdges.contains(edge))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the cells of Q that are not in visited
	 * as a string of their labels.
	 * 
	 * @param Q
	 *            all cells
	 * @param visited
	 *            cells to leave out
	 * @return labels of the cells of Q not contained in visited
	 */
	protected String getQueueString(Deque<mxCell> Q, Deque<mxCell> visited)
	{
		// Compares cells by reference, so an edge counts as visited only if that exact cell object
		// is in visited; Q's order is kept in the result.
		boolean found = false;
		Retqueue.clear();
		for (mxCell cell : Q)
		{
			found = false;
			for(mxCell vis : visited)
			{
				if(cell == vis)
				{
					found = true;
				}
			}
			if(!found)
			{
				Retqueue.addLast(cell);
			}
		}
		return dequeToString(Retqueue);
	}
	
	
	/**
	 * Sorts the given queue by ascending int value into the vertex list.
	 */
	public class SortQueueInstruction extends BasicInstruction
	{

		protected Deque<mxCell> q;

		public SortQueueInstruction(Deque<mxCell> q)
		{
			super(EulerController.this);
			this.q = q;
		}

		public void preform()
		{

			editBlock.addEdit(new SortQueueEdit(q));
		}

	}

	protected final class SortQueueEdit extends AlgorithmUndoableEdit
	{
		protected Deque<mxCell> q;
		protected Deque<mxCell> oldq;

		public SortQueueEdit(Deque<mxCell> q)
		{
			
			this.q = q;
			oldq = q;

			action();

		}

		public void undo()
		{
			super.undo();
			
			q = oldq;
		}

		/**
		 * Each pass moves the smallest remaining cell from q to temp; for values 3,1,2 temp ends
		 * as 1,2,3. Strict less-than keeps the earliest of equal cells first. q must not be empty,
		 * since getFirst throws NoSuchElementException, and q ends empty.
		 */
		protected void action()
		{

			Deque<mxCell> temp = new LinkedList<mxCell>();
			
			mxCell min = q.getFirst();
			
			
			while (!q.isEmpty())
			{
				min = q.getFirst();
				for (mxCell cell : q)
				{
					if(((BfsGraphCell) cell.getValue()).getIntValue() < ((BfsGraphCell) min.getValue()).getIntValue())
					{

						min = cell;

					}
				}
				q.remove(min);
				temp.add(min);
				
			}
			vertexList = temp;
			

		}
	}
	
	
	/**
	 * Marks the one edge of queue still not walked, used at the end of a path.
	 */
	public class LastEdgeInstruction extends BasicInstruction
	{

		protected mxCell last;
		protected Deque<mxCell> all;
		protected Deque<mxCell> visited;

		public LastEdgeInstruction(Deque<mxCell> q, Deque<mxCell> edges)
		{
			super(EulerController.this);
			all = q;
			visited = edges;
		}

		public void preform()
		{

			editBlock.addEdit(new LastEdgeEdit(all,visited));
		}

	}

	protected final class LastEdgeEdit extends AlgorithmUndoableEdit
	{

		protected mxCell last;
		protected mxCell edge;
		protected Deque<mxCell> all;
		protected Deque<mxCell> visited;
		protected String oldDistance;

		/**
		 * action() keeps the distance of last before it writes the index there.
		 */
		public LastEdgeEdit(Deque<mxCell> q, Deque<mxCell> edges)
		{

			
			
			all = q;
			visited = edges;
			edge = null;
			action();
			

		}

		public void undo()
		{

			super.undo();
			last.setStyle(stylesheet.getEdgeUndirectedStyle());
			((BellmanFordGraphEdge) last.getValue()).setDistance(oldDistance); 
			
			

		}

		/**
		 * Finds the first cell of all that is not in visited, by reference; found is false after
		 * the loop only when the break fired, so nothing is changed when every edge is already
		 * visited.
		 */
		protected void action()
		{
			Boolean found = false;
			for (mxCell cell : all)
			{
				found = false;
				for(mxCell oneOfAll : visited)
				{
					if(cell == oneOfAll)
					{
						found = true;
					}
				}
				if(!found)
				{
					last = cell;
					break;
				}

			}
			if(!found)
			{
				last.setStyle(stylesheet.getHighlighEdgeStyle());
				oldDistance = ((BellmanFordGraphEdge) last.getValue()).getDistance();
				((BellmanFordGraphEdge) last.getValue()).setDistance(String.valueOf(index)); //Showing the index
			}
			
			
		
			

		}
	}
	
	
	
	protected class SetEdgesCount extends BasicInstruction {

		protected boolean zero = false;
		protected int regIndex;

		public SetEdgesCount() {
			super(EulerController.this);
			
			zero = true;
		}

		public SetEdgesCount(int regIndex) {
			super(EulerController.this);

			zero = false;
			this.regIndex = regIndex;
		}

		/**
		 * Writes the edge count of the cell active when this runs, through an undoable
		 * SetDistanceEdit.
		 */
		public void preform() {

				editBlock.addEdit(new SetDistanceEdit((mxCell) activeVariable, graph.getModel().getEdgeCount(activeVariable)));
			

		}
	}
	
	protected class GetEdgesCount extends BasicInstruction {

		protected Boolean found;
		protected Boolean backStart;
		public GetEdgesCount(Boolean found,Boolean backStart) {
			super(EulerController.this);
			this.found = found;
			this.backStart = backStart;
		}


		public void preform() {

				// The edit reads the active vertex and its edge count at run time and sets
				// foundNewStart and backToStart on the controller.
				editBlock.addEdit(new GetEdgeDistanceEdit((mxCell) activeVariable, graph.getModel().getEdgeCount(activeVariable),found, backStart));
			

		}
	}
	
	/**
	 * Marks the return to the walk's start; undo gives backToStart back the value it had before.
	 */
	protected final class BackToStartEdit extends AlgorithmUndoableEdit
	{
		protected Boolean oldbackStart = backToStart;

		public BackToStartEdit()
		{
			action();
		}

		public void undo()
		{
			super.undo();
			backToStart = oldbackStart;
		}

		protected void action()
		{
			backToStart = true;
		}
	}

	protected final class GetEdgeDistanceEdit extends AlgorithmUndoableEdit
	{


		protected mxCell node;
		protected Integer distance;
		protected Boolean found;
		protected Boolean oldfound;
		protected Boolean backStart;
		protected Boolean oldbackStart;
		protected Integer oldBackUpIndex;

		/**
		 * Undo gives foundNewStart and backToStart back the values they had when the edit ran.
		 */
		public GetEdgeDistanceEdit(mxCell node, Integer distance, Boolean found, Boolean backStart)
		{
			
			
			this.node = node;
			this.distance = distance;
			this.found = found;
			oldfound = foundNewStart;
			this.backStart = backStart;
			oldbackStart = backToStart;
			action();
		}

		public void undo()
		{
			super.undo();
			
			foundNewStart = oldfound;
			backToStart = oldbackStart;
			
		}

		/**
		 * A new start vertex is found only when the vertex has more than two edges and at least
		 * one of them still has the undirected (unvisited) style; for any other vertex
		 * foundNewStart is cleared. The style check uses reference equality against the stylesheet
		 * string. backToStart is always cleared so the next inner walk runs.
		 */
		protected void action()
		{
			foundNewStart = false;
			if(distance > 2) // only vertices with more than two edges
			{
				for(int i = 0; i < distance; i++)
				{
					mxCell edge = (mxCell) graph.getModel().getEdgeAt(node, i);
					
					if(edge.getStyle() == stylesheet.getEdgeUndirectedStyle())
					{
						foundNewStart = true;
						
					}
				}
			}
			
			backToStart = false;

		}
	}
	
	
	

	protected class SetEdgeDistanceInstruction extends BasicInstruction {
		protected int distance;
		protected Boolean isFirstRun;
		protected Double distanceDouble;

		public SetEdgeDistanceInstruction(Integer distance, Double distanceDouble,Boolean isFirstRun) {
			super(EulerController.this);

			this.distance = distance;
			this.isFirstRun = isFirstRun;
			this.distanceDouble = distanceDouble;
		}

		public void preform() {

			// The edit reads the controller's index and backUpindex when it runs, not the values
			// captured when the tape was built.
			editBlock.addEdit(new SetEdgeDistanceEdit((mxCell) activeVariable, distance,distanceDouble,isFirstRun));

		}
	}

    /**
     * Rounds to the given number of decimal places by scaling with 10^places, rounding to a long
     * and scaling back; e.g. round(1.234, 2) gives 123.4, then 123, then 1.23. Negative places
     * throw IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
	
	protected final class SetEdgeDistanceEdit extends AlgorithmUndoableEdit
	{


		protected mxCell node;
		
		protected Integer distance;
		protected Double oldD;
		protected Boolean isFirstRun;

		/**
		 * oldD keeps the controller's backUpindex as it was when the edit ran, since a later
		 * sub-walk sets a new base. The action reads and updates that field directly.
		 */
		public SetEdgeDistanceEdit(mxCell node, Integer distance, Double distanceDouble, Boolean isFirstRun)
		{
			
			
			this.node = node;
			this.distance = distance;
			this.oldD = backUpindex;
			this.isFirstRun = isFirstRun;
			action();
		}

		public void undo()
		{
			super.undo();
			
			
			// Undo in main-walk mode blanks the label and lowers index by one, so the next edge
			// reuses the same number.
			if(isFirstRun)
			{

				((BellmanFordGraphEdge) ((mxCell) activeVariable).getValue()).setDistance(" "); //Hide the index
				
				index--;
			}
			else
			{
				// Undo in sub-walk mode restores the base saved at construction, so replaying the
				// step gives the same decimal label.
				backUpindex = oldD;
				((BellmanFordGraphEdge) ((mxCell) activeVariable).getValue()).setDistance(" "); //Hide the backup 0.01
			}

			
		}

		protected void action()
		{

			if(isFirstRun)
			{
				
				((BellmanFordGraphEdge) ((mxCell) activeVariable).getValue()).setDistance(String.valueOf(index)); //Showing the index
				
				
				index++;
			}
			else
			{
				// Repeated additions of 0.01 in double precision drift from exact two-place
				// values, so the label is rounded to two places for display.
				backUpindex = backUpindex + 0.01;
				((BellmanFordGraphEdge) ((mxCell) activeVariable).getValue()).setDistance(String.valueOf(round(backUpindex, 2))); //Showing the backup 0.01
			}
			
			
			
		}
	}
	
	
	public class EdgeToQueueInstruction extends BasicInstruction
	{

		protected Deque<mxCell> q;

		public EdgeToQueueInstruction(Deque<mxCell> q)
		{
			super(EulerController.this);
			this.q = q;
		}

		public void preform()
		{

			editBlock.addEdit(new EdgeToQueueEdit(q));
		}
		

	}

	protected final class EdgeToQueueEdit extends AlgorithmUndoableEdit
	{
		protected Deque<mxCell> q;

		public EdgeToQueueEdit(Deque<mxCell> q)
		{
			this.q = q;

			action();

		}

		public void undo()
		{
			super.undo();
			
			// Deque.remove(Object) takes out only the first matching entry, so undo removes the
			// earliest occurrence of the active edge.
			q.remove((mxCell) activeVariable);
		}

		protected void action()
		{
			
			q.add((mxCell) activeVariable);

		}
	}
	
	
	/**
	 * Sorts q by ascending int value into a new list, which then replaces this instruction's q; no
	 * edit is recorded, so undo does not reverse it, and an empty q throws at getFirst.
	 */
	protected class SortDequeue extends BasicInstruction
	{

		protected Deque<mxCell> q;

		public SortDequeue(Deque<mxCell> q)
		{
			super(EulerController.this);
			this.q = q;
		}

		public void preform()
		{

			Deque<mxCell> temp = new LinkedList<mxCell>();
			mxCell min = q.getFirst();
			

			while (!q.isEmpty())
			{
				min = q.getFirst();
				for (mxCell cell : q)
				{
					if (((BfsGraphCell) cell.getValue()).getIntValue() < ((BfsGraphCell) min.getValue()).getIntValue())
					{

						min = cell;

					}
				}
				q.remove(min);
				temp.add(min);
			}
			q = temp;
		}

	}
	
	/**
	 * Interactive step: the user must click the cell at the head of queue before the tape moves
	 * on.
	 */
	protected class SelectNextDequeNodeInstruction extends InteractiveInstruction
	{

		protected SelectCellsMouseAdapter adapter;

		
		
		
		public SelectNextDequeNodeInstruction()
		{
			super(EulerController.this);
			adapter = new SelectCellsMouseAdapter(1, graphComponent, graph);
			adapter.setActivated(false);
			graphComponent.getGraphControl().addMouseListener(adapter);
		}

		public void preform()
		{
			
			graphComponentLabel.setText(getTextForLabel(CurrentLocale.GetResource("selectDelNode")));

			// First run turns on click selection and stops the timer, so automatic stepping waits
			// for the user.
			if (!adapter.isActivated())
			{
				timer.setEnabled(false);
				adapter.setActivated(true);
			}
			else
			{
				if (adapter.getLastSelected() != null)
				{
					// A click on queue's head ends the wait; any other selected cell only shows a
					// wrong-node message and the wait goes on.
					if (queue.peekFirst().equals(adapter.getLastSelected()))
					{
						stop();
						return;
					}
					else
					{
						graphComponentLabel.setText(getTextForLabel(CurrentLocale.GetResource("wrongNodeSelected")));
					}
				}
			}

			
			pause = true;
		}

		public int nextTapePos()
		{
			// While selection is active the tape stays on this instruction, so each step runs
			// preform again to check the latest click.
			if (adapter.isActivated())
			{
				return tapePosition;
			}
			return super.nextTapePos();
		}

		/**
		 * Turns selection off and restarts the timer, only if selection was on.
		 */
		public void stop()
		{
			if (adapter.isActivated())
			{
				adapter.setActivated(false);
				adapter.reset();
				
				timer.setEnabled(true);
			}
		}

	}
	
	
	protected class InitInstruction extends BasicInstruction
	{

		protected boolean selectedFound = false;
		protected Deque<mxCell> oddVertexList = new LinkedList<mxCell>();
		protected AlgorithmGraphComponent graphCom;
		protected mxCell startNode;
		
		
		public InitInstruction(AlgorithmGraphComponent graphCom)
		{
			super(EulerController.this);
			this.graphCom = graphCom;


			
		}

		/**
		 * Visits every vertex (edges are excluded by allowEdge). Unselected vertices go into
		 * vertexList and the selected one becomes the start s. oddVertexList collects the vertices
		 * of odd degree.
		 */
		public void preform()
		{
			oddVertexList.clear();
			graph.traverseAllCells(new AlgorithmGraph.AlgorithmGraphCellVisitor()
			{

				public boolean visit(mxCell vertex, GraphCell node)
				{
					// collects vertices with an odd number of edges
					if(graph.getModel().getEdgeCount(vertex) % 2 != 0)
					{
						oddVertexList.add(vertex);
					}
					
					
					if (!node.isSelected())
					{
						vertexList.add(vertex);
					}
					else
					{
						selectedFound = true;
						editBlock.addEdit(new SetColorEdit(EulerController.this, stylesheet.getSelectedVertexStyle(), vertex));
						startNode = vertex;
						
						setRegisterValue(vertex, variableS);
						
					}
					return true;
				}

				public boolean allowEdge()
				{
					return false;
				}
				
				
			});
			
			checkStartNode();
		}
		
		public void checkStartNode()
		{
						
			// With exactly one or two odd-degree vertices the tape runs in path mode, and the
			// start must be one of them; otherwise the dialog names them and the first becomes s,
			// the old s being set back to plain vertex style. With none, or more than two, the
			// selected start is kept.
			if(oddVertexList.size() == 1)
			{
				oddvertex = true;
				if(startNode != oddVertexList.getFirst())
				{
					JOptionPane.showMessageDialog(graphCom, CurrentLocale.GetResource("EvenStartNode") +  ((BfsGraphCell)oddVertexList.getFirst().getValue()).getName() + ".", CurrentLocale.GetResource("error"), JOptionPane.ERROR_MESSAGE);
					startNode = oddVertexList.getFirst();
					
					
					mxCell cell = (mxCell) getRegisterValue(variableS);
					if(cell != null)
						editBlock.addEdit(new SetColorEdit(EulerController.this, stylesheet.getVertexStyle(), cell));
					setRegisterValue(startNode, variableS);
					
					editBlock.addEdit(new SetColorEdit(EulerController.this, stylesheet.getSelectedVertexStyle(), startNode));
				}
			}
			
			
			if(oddVertexList.size() == 2)
			{
				oddvertex = true;
				boolean found = false;
				for(mxCell vertex : oddVertexList)
				{
					if(startNode == vertex)
					{
						found = true;
					}
				}
				if(!found)
				{
					startNode = oddVertexList.getFirst();
					JOptionPane.showMessageDialog(graphCom, CurrentLocale.GetResource("EvenStartNode") +  ((BfsGraphCell)oddVertexList.getFirst().getValue()).getName() + " " + CurrentLocale.GetResource("or") + " " + 
							((BfsGraphCell)oddVertexList.getLast().getValue()).getName()+ ".", CurrentLocale.GetResource("error"), JOptionPane.ERROR_MESSAGE);
					
					mxCell cell = (mxCell) getRegisterValue(variableS);
					
					if(cell != null)
						editBlock.addEdit(new SetColorEdit(EulerController.this, stylesheet.getVertexStyle(), cell));
					setRegisterValue(startNode, variableS);
					
					editBlock.addEdit(new SetColorEdit(EulerController.this, stylesheet.getSelectedVertexStyle(), startNode));

					
				}
				
				
			}
			
			
		}
		

	}
	

	protected final class SetDistanceEdit extends AlgorithmUndoableEdit
	{

		protected BfsGraphCell graphNode;
		protected Integer newValue;
		protected Integer oldValue;

		/**
		 * Keeps the vertex's previous int value so undo can put it back.
		 */
		public SetDistanceEdit(mxCell node, Integer newValue)
		{
			graphNode = (BfsGraphCell) node.getValue();
			this.newValue = newValue;
			oldValue = graphNode.getIntValue();

			action();
		}

		public void undo()
		{
			super.undo();
			graphNode.setIntValue(oldValue);
		}

		protected void action()
		{
			graphNode.setIntValue(newValue);
		}
	}
	
	
	
	public class DequeueMaxInstruction extends BasicInstruction
	{

		protected Deque<mxCell> q;
		protected Deque<mxCell> visited;

		public DequeueMaxInstruction(Deque<mxCell> q, Deque<mxCell> visited)
		{
			super(EulerController.this);
			this.q = q;
			this.visited = visited;
		}

		public void preform()
		{

			editBlock.addEdit(new DequeueMaxEdit(q,visited));
		}

	}

	/**
	 * getMax reads from the tail of q and records every candidate it inspects in oldLastInQueue,
	 * so undo can append those taken out (all but max) back to q. On an empty q, q.getLast() throws
	 * NoSuchElementException, so a caller must only run this edit when the adjacency list has at
	 * least one entry.
	 */
	protected final class DequeueMaxEdit extends AlgorithmUndoableEdit
	{

		protected mxCell oldActive;
		protected Deque<mxCell> oldLastInQueue = new LinkedList<mxCell>();
		protected Deque<mxCell> q;
		protected Deque<mxCell> visited;
		protected mxCell max;
		protected mxCell odd = null;
		protected Boolean allGone = false;

		/**
		 * Picks the neighbour with the largest int value whose connecting edge is not yet in visited.
		 * If every candidate is visited, the loop stops at the last one left in q and max stays that
		 * cell, which then becomes the active variable anyway.
		 */
		public DequeueMaxEdit(Deque<mxCell> q, Deque<mxCell> visited)
		{
			this.q = q;
			this.visited = visited;
			oldActive = ((mxCell) activeVariable);
			getMax();
			// skip neighbours whose connecting edge is already visited
			while(checkIfVisited())
			{
					
				// Stops when one candidate is left, so q is never emptied by removeMax.
				if(q.size() <= 1 || allGone)
				{
					break;
				}
				removeMax();
				getMax();
				
			}
			action();
		}

		public void undo()
		{
			super.undo();
			for (mxCell vertex : oldLastInQueue)
			{
				if (vertex != max)
					q.add(vertex);
			}
			

			activeVariable = oldActive;


		}

		protected void action()
		{

			activeVariable = max;

		}
		
		
		
		/**
		 * Starts at the tail and switches only on a strictly larger value: for values 2,3,3,1 the
		 * tail 1 is replaced by 2, then by the first 3, so the earlier of two equal maxima wins.
		 * Each result is recorded for undo.
		 */
		protected void getMax()
		{

			max = q.getLast();
			for (mxCell cell : q)
			{
				if(((BfsGraphCell) cell.getValue()).getIntValue() > ((BfsGraphCell) max.getValue()).getIntValue())
				{

					max = cell;

				}
			}
			
			oldLastInQueue.add(max);
		}
		
		/**
		 * Finds the same maximum as getMax and removes it from q, without recording it again.
		 */
		protected void removeMax()
		{

			max = q.getLast();
			for (mxCell cell : q)
			{
				if(((BfsGraphCell) cell.getValue()).getIntValue() > ((BfsGraphCell) max.getValue()).getIntValue())
				{

					max = cell;

				}
			}
			
			q.remove(max);
		}
		
		/**
		 * Checks in both directions, since the walk's edges are undirected and a walked edge may
		 * have been stored with either end as source.
		 */
		protected boolean checkIfVisited()
		{
			for(mxCell edge : visited)
			{
				if(edge.getTarget() == oldActive && edge.getSource() == max)
				{
					return true;
				}
				
				else if(edge.getSource() == oldActive && edge.getTarget() == max)
				{
					return true;
				}
			}
			return false;
		}
	}
	
	
	
	
}
