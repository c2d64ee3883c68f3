package simulator.controllers.prim;

import com.mxgraph.model.mxCell;

import java.awt.Color;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.JLabel;

import program.locales.CurrentLocale;

import simulator.controllers.SelectCellsMouseAdapter;
import simulator.controllers.VariableObject;
import simulator.controllers.algorithm.AbstractController;
import simulator.controllers.algorithm.AbstractShortestPathController;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.GraphCell;
import simulator.graphs.bellmanford.graph.BellmanFordGraphEdge;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;
import simulator.gui.VariablesPanel;
import simulator.gui.VisualizationPseudocodePanel;

public class PrimController extends AbstractShortestPathController
{
	/**
	 * fronta obsahující dosud nezpracované vrcholy
	 */
	protected Deque<mxCell> Q = new LinkedList<mxCell>();
	/**
	 * množina zpracovaných vrcholů
	 */
	protected Deque<mxCell> S = new LinkedList<mxCell>();
	public PrimController(AlgorithmGraphComponent graphCom, JLabel graphComponentLabel, VisualizationPseudocodePanel completeCodePanel, VariablesPanel variablesPanel)
	{
		//inicializace komponentů a promměných vazebných na daný algoritmus
    	super(graphCom, graphComponentLabel, completeCodePanel, variablesPanel);

    	//resetování specifických vazebných dat k algoritmu
    	resetControllerImpl();
    	
    	//interaktivní mód je vypnutý
    	interactiveMode = false;

    	//návěstí podprogramu inicializace a návěstí pro návrat z něj
    	AbstractController.Instruction iniSingleSource = new AbstractController.LabelInstruction(this);		
    	AbstractController.Instruction returnIniSingleSource = new AbstractController.LabelInstruction(this);

    	//inicializace instrukční 'pásky' v níž jsou jednotlivé instrukce umístěny
    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 10), Color.GREEN));
    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 5), Color.GREEN));

    	//pomocné proměnné algoritmu jsou nejprve skryté, zobrazeny budou až později
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "Q", false));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "S", false));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "u", false));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "v", false));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "Iterační seznam", false));

    	//ukázka knihovní instrukce vyžadující vstup od uživatele, která vyzve uživatele k výběru počátečního vrcholu
    	tape.add(new AbstractController.SelectStartNodeInstruction(this));

    	//knihovní instrukce pro inicializaci uzlů
    	tape.add(new AbstractShortestPathController.InitInstruction(this, stylesheet.getSelectedVertexStyle()));

    	//nastavení pozice kurzoru, tedy označení řádku, na kterém se program zastavil
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 1)));

    	//vypsání popisu kroku na GUI
    	tape.add(new AbstractController.SetLabelTextInstruction(this, CurrentLocale.GetResource("initAll")));
    	tape.add(new AbstractController.PauseInstruction(this));

    	//test a skok pro spuštění podprogramu
    	tape.add(new AbstractController.LabelInstruction(this, iniSingleSource, new Condition() {
			public boolean isFulfil() { return true; }
    	}));
    	
    	//návěstí sloužící k návratu z podprogramu
    	tape.add(returnIniSingleSource);

    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 1)));
    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 1), doneColor));
    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 5), doneColor));
    	tape.add(new AbstractController.PauseInstruction(this));

    	//vymazání množiny S a naplnění fronty Q
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 2)));
    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 1), doneColor));
    	// S is cleared on the tape as an undoable step, not only in resetControllerImpl, so
    	// stepping back restores it.
    	tape.add(new AbstractController.ClearQueueInstruction(this, S));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "S", true));
    	
    	tape.add(new AbstractController.SetLabelTextInstruction(this, CurrentLocale.GetResource("initQ")));
    	tape.add(new AbstractController.AddAllVertexListInstruction(this, Q));
    	tape.add(new AbstractController.PauseInstruction(this));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "Q", true));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "u", true));

    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 2), doneColor));

    	//odkazy na návěstí, která se programu nastaví po testu na zastavovací podmínku cyklu (konec cyklu)
    	AbstractController.Instruction whileLabel = new AbstractController.LabelInstruction(this);
    	// This is the loop's back edge. It jumps to whileLabel while Q still has vertices and
    	// falls through to the end-of-algorithm steps once Q is empty.
    	AbstractController.Instruction endWhile = new AbstractController.LabelInstruction(this, whileLabel, new Condition() {
			   public boolean isFulfil() 
			   { 
				   if (Q.isEmpty())
					   return false;
				   else return true;
			   }
    	});
    	
    	//test na zastavovací podmínku cyklu; pokud je splněna, tak program skočí na návěstí endWhile
    	tape.add(new AbstractController.LabelInstruction(this, endWhile, new Condition() {
			public boolean isFulfil() { 
				   return Q.isEmpty();
			   }			
    	}));
    	
    	//návěstí, kam program skočí pokud nebyla splněna zastavovací podmínka (pokračování v cyklu)
    	tape.add(whileLabel);
    	
    	tape.add(new AbstractController.SetLabelTextInstruction(this, CurrentLocale.GetResource("MainCycleByNodes")));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 3)));
    	tape.add(new AbstractController.PauseInstruction(this));
    	tape.add(new AbstractController.SetLabelTextInstruction(this, CurrentLocale.GetResource("getMinQ")));
    	
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 4)));
    	// The dequeue that follows must come after this user selection, because DequeueMinEdit
    	// prefers the vertex marked selected here.
    	tape.add(new SelectNextNodeInstruction());

    	tape.add(new AbstractController.PauseInstruction(this));
    	tape.add(new DequeueMinInstruction(Q));
    	
    	tape.add(new AbstractController.PauseInstruction(this));
    	
    	//zavolá ukázkovou instrukci algoritmu s parametem určujícím index registru, na který se má přesunout aktivní proměnná
    	tape.add(new AbstractController.ActiveToRegisterInstruction(this, variableV.intValue()));

    	//zvýraznění hrany vedoucí k vrcholu v registru v
    	tape.add(new EdgeColorInstruction(variableV));

    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "v", true));
    	tape.add(new AbstractController.PauseInstruction(this));
    	tape.add(new AbstractController.ActiveToRegisterInstruction(this, variableU.intValue()));
    	tape.add(new AbstractController.SetColorInstruction(this, stylesheet.getDoneVertexStyle()));
    	tape.add(new AbstractController.PauseInstruction(this));

    	// The dequeued vertex u joins S before its neighbours are listed. The skip test then
    	// ignores edges back into the tree.
    	tape.add(new AbstractController.EnqueueInstruction(this, S));
    	tape.add(new AbstractController.MakeAdjListInstruction(this, cellList, false));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "Iterační seznam", true));

    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 6)));

    	//návěstí na začátek cyklu
    	AbstractController.Instruction forLabel = new AbstractController.LabelInstruction(this);
    	//návěstí na konec cyklu
    	AbstractController.Instruction forEndLabel1 = new AbstractController.LabelInstruction(this);
    	

    	tape.add(forLabel);
    	tape.add(new AbstractController.SetLabelTextInstruction(this, CurrentLocale.GetResource("compareDistances")));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 5)));
    	tape.add(new AbstractController.PauseInstruction(this));
    	
    	// The inner loop over u's neighbours leaves through forEndLabel1 as soon as the iteration
    	// list is empty. This covers a vertex with no neighbours, where no dequeue is attempted.
    	tape.add(new AbstractController.LabelInstruction(this, forEndLabel1, new Condition() {
			   public boolean isFulfil() 
			   { 
				   return cellList.isEmpty();
			   }
    	}));
    	
    	tape.add(new AbstractController.DequeueInstruction(this, cellList));
    	
    	tape.add(new AbstractController.ActiveToRegisterInstruction(this, variableV.intValue()));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "v", true));
		tape.add(new AbstractController.PauseInstruction(this));
		tape.add(new EdgeToActiveInstruction(this, variableU.intValue(), variableV.intValue(), false));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 6)));
    	tape.add(new AbstractController.PauseInstruction(this));

    	tape.add(new AbstractController.SetLabelTextInstruction(this, CurrentLocale.GetResource("addToThePath")));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 7)));
    	tape.add(new AbstractController.PauseInstruction(this));


    	//přeskočení, pokud je vrchol v již v S nebo jeho vzdálenost není větší než váha hrany
    	AbstractController.Instruction ifEnd2 = new AbstractController.LabelInstruction(this);
    	// The jump to ifEnd2 skips the distance and predecessor update. It is taken when v is
    	// already in S, or when v's distance is not greater than the weight of the edge now in
    	// activeVariable. For example, with v at 4 and an edge of weight 6 the update is skipped,
    	// and with v at "inf" and weight 6 it runs.
    	tape.add(new AbstractController.LabelInstruction(this, ifEnd2, new Condition() {
			public boolean isFulfil() { 
				BellmanFordGraphVertex v = (BellmanFordGraphVertex) ((mxCell)getRegisterValue(variableV)).getValue();
				// This relies on EdgeToActiveInstruction having put the u–v edge into
				// activeVariable just before.
				BellmanFordGraphEdge edge = (BellmanFordGraphEdge) ((mxCell)activeVariable).getValue();
				// Membership in S is tested by comparing the cells' value objects, not the cells
				// themselves.
				for (mxCell cell : S) {
					if (cell.getValue() == v) {
						return true;
					}
				}
				return v.getDoubleDistance() <= edge.getDoubleDistance();
			}			
    	}));

    	tape.add(new SetDistancePrimInstruction(variableU.intValue(), variableV.intValue()));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 7)));
    	tape.add(new AbstractController.PauseInstruction(this));

    	//nastavení předchůdce vrcholu v na vrchol u
    	tape.add(new SetPathInstruction(this, variableV.intValue(), variableU.intValue()));
    	tape.add(new AbstractController.SetLabelTextInstruction(this, CurrentLocale.GetResource("addToThePath")));
    	tape.add(new AbstractController.PauseInstruction(this));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 8)));
    	

		tape.add(ifEnd2);

    	//nastavení řádku cursoru pro konec cyklu
    	tape.add(new AbstractController.PauseInstruction(this));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 9)));
    	tape.add(new AbstractController.PauseInstruction(this));
    	// This returns to forLabel while neighbours remain to be examined.
    	tape.add(new AbstractController.LabelInstruction(this, forLabel, new Condition() {
			   public boolean isFulfil() 
			   { 
				   if(!cellList.isEmpty())
					   return true;
				   else return false;
			   }
    	}));
    	tape.add(forEndLabel1);


    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "v", false));
    	
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "Iterační seznam", false));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(0, 10)));
    	
    	tape.add(new AbstractController.PauseInstruction(this));

    	//vrácení programu zpět na začátek cyklu, pokud fronta Q není prázdná
    	tape.add(endWhile);
    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(0, 1), algorithm.getRealLineNumber(0, 10), doneColor));
    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 4), doneColor));
    	
    	tape.add(new AbstractController.SetLabelTextInstruction(this, CurrentLocale.GetResource("PrimEnd")));

    	//konec algoritmu, za ním následuje podprogram inicializace
    	tape.add(new AbstractController.EndInstruction(this));
    	tape.add(iniSingleSource);
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(1, 0)));
    	tape.add(new AbstractController.PauseInstruction(this));

    	tape.add(new AbstractController.AddAllVertexListInstruction(this, cellList));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "Iterační seznam", true));

    	AbstractController.Instruction forLabel2 = new AbstractController.LabelInstruction(this);
    	tape.add(forLabel2);
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(1, 1)));
    	tape.add(new AbstractController.PauseInstruction(this));
    	tape.add(new AbstractController.DequeueInstruction(this, cellList));

    	tape.add(new AbstractController.ActiveToRegisterInstruction(this, variableV.intValue()));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "v", true));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(1, 2)));
    	tape.add(new AbstractController.PauseInstruction(this));

    	tape.add(new AbstractController.SetVertexEnableInstruction(this));

    	//jako nekonečná hodnota vzdálenosti se používá řetězec "inf"
    	tape.add(new AbstractShortestPathController.SetDistanceInstruction(this, "inf"));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(1, 3)));
    	tape.add(new AbstractController.PauseInstruction(this));


    	tape.add(new AbstractController.SetVertexToolTipsInstruction(this));
    	tape.add(new AbstractShortestPathController.SetPathInstruction(this));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(1, 4)));
    	tape.add(new AbstractController.PauseInstruction(this));
    	tape.add(new AbstractController.LabelInstruction(this, forLabel2, new Condition() {
			   public boolean isFulfil() 
			   { 
				   if(cellList.isEmpty()) return false;
				   else return true;
			   }
    	}));
    	tape.add(new AbstractController.SetColorHighlighInstruction(this, algorithm.getRealLineNumber(1, 1), algorithm.getRealLineNumber(1, 4), doneColor));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "v", false));
    	tape.add(new AbstractController.ShowOrHideVariableInstruction(this, "Iterační seznam", false));
    	tape.add(new AbstractController.SetCursorInstruction(this, algorithm.getRealLineNumber(1, 5)));
    	tape.add(new AbstractController.PauseInstruction(this));
    	// The start vertex is taken back from register s into activeVariable, so the distance and
    	// colour that follow apply to it alone.
    	tape.add(new AbstractController.RegisterToActiveInstruction(this, variableS.intValue()));

    	tape.add(new SetDistanceInstruction(this, "0.0"));
    	tape.add(new AbstractController.SetColorInstruction(this, stylesheet.getVertexStyle()));
    	
    	// This always-true jump is the return from the initialization subroutine to the
    	// instruction after the call site.
    	tape.add(new AbstractController.LabelInstruction(this, returnIniSingleSource, new Condition() {
			public boolean isFulfil() { return true; }
    	}));
	}

	
	/**
	 * resetuje stav kontroleru specifický pro Primův algoritmus
	 */
	private void resetControllerImpl()
	{
		//nastavení popisku grafu
    	graphComponentLabel.setText(CurrentLocale.GetResource("PrimAlgorithm"));

    	//vymezení řádku v pseudokódu, v tomto případě první řádek, jedna
    	codePanel.setCurrentLine(1);
    	
    	//registrace zobrazovaných proměnných
    	variables.put("Q", new VariableObject()
    	{
    		public String getVariableValue()
    		{
    			return dequeToString(Q);
    		}
    	});
    	variables.put("S", new VariableObject()
    	{
    		public String getVariableValue()
    		{
    			return dequeToString(S);
    		}
    	});

    	variables.put("s", new VariableObject()
    	{
    		@Override
    		public String getVariableValue()
    		{
    			return getNodeName(getRegisterValue(variableS));
    		}
    	});
    	
    	variables.put("u", new VariableObject()
    	{
    		@Override
    		public String getVariableValue()
    		{
    			return getNodeName(getRegisterValue(variableU));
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
    	
    	variables.put("Iterační seznam", new VariableObject()
    	{
    		public String getVariableValue()
    		{
    			return dequeToString(cellList);
    		}
    	});


    	//přidání povolených proměnných do panelu proměnných
    	for (Map.Entry<String, VariableObject> e : variables.entrySet())
    	{
    		// Only variables reporting isEnabled are added to the panel.
    		if (e.getValue().isEnabled())
    			variablesPanel.addVariable(e.getKey());
    	}
    	
    	//vymazaní frony
    	Q.clear();    	
    	S.clear();
    	cellList.clear();
	}
	
	/**
	 * The base reset runs first, and the Prim-specific variables and queues are then registered
	 * and cleared again.
	 */
	public void resetController()
	{
		super.resetController();
		resetControllerImpl();
	}
	
	/**
	 * instrukce vyžadující vstup od uživatele, která ho vyzve k výběru vrcholu s nejmenší vzdáleností z fronty Q
	 */
    protected class SelectNextNodeInstruction extends InteractiveInstruction
    {
    	protected SelectCellsMouseAdapter adapter;
    	protected mxCell minNode = null;
    	public SelectNextNodeInstruction()
    	{
    		super(PrimController.this);
    		// The adapter allows a single selected cell. It is registered once, when the tape is
    		// built, and stays inactive until preform switches it on.
    		adapter = new SelectCellsMouseAdapter(1, graphComponent, graph, true, false);
    		adapter.setActivated(false);
    		graphComponent.getGraphControl().addMouseListener(adapter);
    	}
    	
    	/**
    	 * This runs twice or more. The first call finds the minimum distance in Q, pauses the
    	 * timer and starts listening for clicks. Later calls check the clicked vertex.
    	 */
    	public void preform()
    	{
    		//pokud tatro třída již nepracuje, tedy není aktivována, např. proto, že byla instrukce jen právě zavolána
    		if (!adapter.isActivated())
    		{
    			//minNode možná nese záznam o posledním nalezeném uzlu, ten je zneplatněn
    	        minNode = null;

    	        //cyklus procházející prvky front Q ve snaze najít mezi nimi záznam kandidáta minima
    	        for (mxCell cell : Q) 
    	        { 
    	        	//je-li záznam minima v minNode prázdný, nebo je následník menší, tak je proměnná přirazena následníku
    	        	if ((minNode == null) || ((((BellmanFordGraphVertex)cell.getValue()).getDoubleDistance() < ((BellmanFordGraphVertex)minNode.getValue()).getDoubleDistance())))
    	        		minNode = cell;   	      
    	        }
    			//výzva uživateli k výběru uzlu
		    	graphComponentLabel.setText(getTextForLabel(CurrentLocale.GetResource("selectDelNode")));
    			//vypnutí timeru, tedy přerušení běhu automatizovaného procesu
    			timer.setEnabled(false);
    			//zapnutí vstupního módu, adapter od teď zaznamenává kliknutí na prvky grafu
    			adapter.setActivated(true);
    		} 
    		//uživatel vybral uzel, který ještě není v S
    		else if ((adapter.getLastSelected() != null) && !S.contains(adapter.getLastSelected())) 
    		{
    				BellmanFordGraphVertex selected = (BellmanFordGraphVertex) adapter.getLastSelected().getValue();
    				// A click counts as correct when its distance equals the minimum within
    				// isDoublesEquals tolerance, so ties such as two vertices at 2.0 both pass.
    				if (isDoublesEquals(selected.getDoubleDistance(), ((BellmanFordGraphVertex) minNode.getValue()).getDoubleDistance())) 
    				{
    					//označení vybraného vrcholu
    					selected.setSelected(true);
    					stop();
    					return;
    				} else {
    					graphComponentLabel.setText(getTextForLabel(CurrentLocale.GetResource("wrongNodeSelected")));
    				}
    		}
    		// Whether the click is wrong or missing, the run pauses. nextTapePos keeps the tape on
    		// this instruction while the adapter is active.
    		pause = true;
    	}
          	
    	//dokud instrukce čeká na vstup uživatele, ukazatel instrukcí zůstává na ní
    	public int nextTapePos()
    	{
    		if (adapter.isActivated())
    			return tapePosition;
    		return super.nextTapePos();
    	}
    	
    	/**
    	 * stop only acts while input is active. It turns off the adapter, clears its highlight and
    	 * selection, and re-enables the timer.
    	 */
    	public void stop()
    	{
    		if (adapter.isActivated())
    		{
    			adapter.setActivated(false);
    			adapter.resetStyles();
    			adapter.reset();
    			timer.setEnabled(true);
    		}
    	}
    }
 
    //vlastní instrukce, sloužící k přebarvení hrany, ve směru původce, na jinou barvu
	public class ColorEdgeInstruction extends BasicInstruction
	{
		protected String newStyle;
		protected int registerNum;
		protected int registerNum2;
		
		//v konstruktoru je uložen registr s počátečním uzlem hrany a registr s koncovým uzlem
		public ColorEdgeInstruction(int registerNum, int registerNum2, String newStyle)
		{
			super(PrimController.this);
			this.newStyle = newStyle;
			this.registerNum = registerNum;
			this.registerNum2 = registerNum2;	
		}
		
		/**
		 * Only edges stored from the first register's vertex to the second register's vertex are
		 * restyled. The reverse direction is not matched. Vertices are matched by their names.
		 */
		public void preform()
		{
			//bez koncového uzlu se nic nepřebarví
			if (getRegisterValue(registerNum2) == null)
				return;
			//projdou se všechny hrany vrcholu uloženého v prvním registru
			for (int i = 0; i < graph.getModel().getEdgeCount(getRegisterValue(registerNum)); i++)
			{
				//získání dané hrany
				mxCell edge = (mxCell) graph.getModel().getEdgeAt(getRegisterValue(registerNum), i);
				
				//počáteční a koncový uzel hrany
				mxCell source = (mxCell) edge.getSource();
				mxCell target = (mxCell) edge.getTarget();
				
				//hrana vede z uzlu v prvním registru do uzlu ve druhém registru
				if ((((GraphCell)source.getValue()).getName() == ((GraphCell)((mxCell) getRegisterValue(registerNum)).getValue()).getName()) && (((GraphCell)target.getValue()).getName() == ((GraphCell)(((mxCell) getRegisterValue(registerNum2))).getValue()).getName()))
				{
					//změna stylu hrany
					editBlock.addEdit(new AbstractController.ChangeEdgeStyleEdit(PrimController.this, edge, newStyle));
				}
			}
		}
	}
	

	/**
	 * instrukce odstraní z fronty vrchol s nejmenší vzdáleností a uloží ho do proměnné activeVariable
	 */
	protected class DequeueMinInstruction extends BasicInstruction
	{
		protected Deque<mxCell> q;
		
		public DequeueMinInstruction(Deque<mxCell> q)
		{
			super(PrimController.this);
			this.q = q;
		}
		
		public void preform()
		{
			editBlock.addEdit(new DequeueMinEdit(q));
		}
	}
	
	/**
	 * úprava odstraňující z fronty vrchol s nejmenší vzdáleností a ukládající ho do proměnné activeVariable
	 */
	protected final class DequeueMinEdit extends AlgorithmUndoableEdit
	{
		protected mxCell oldActive;
		protected mxCell NodeForRemove;
		protected Deque<mxCell> q;
		protected Deque<mxCell> oldQ = new LinkedList<mxCell>();
		public DequeueMinEdit(Deque<mxCell> q)
		{
			super();
			this.q = q;
			oldActive = (mxCell) activeVariable;
			// oldQ is a full snapshot of the queue taken before removal, so undo can restore both
			// contents and order.
			oldQ.addAll(q);
			
	    	// The scan uses <=, so among vertices with equal distance the last one in q wins,
	    	// unless a vertex marked selected is reached first. The scan then stops there, so the
	    	// vertex the user clicked is dequeued even when others share its distance. With
	    	// distances 3, 1, 1(selected), 1 the third vertex is removed, not the fourth.
	    	for (mxCell cell : q) 
	        { 
	        	if ((NodeForRemove == null) || ((((BellmanFordGraphVertex)cell.getValue()).getDoubleDistance() <= ((BellmanFordGraphVertex)NodeForRemove.getValue()).getDoubleDistance())))
	        	{
	        		NodeForRemove = cell;
	        		if (((BellmanFordGraphVertex)cell.getValue()).isSelected())
	        			break;
	        	}
	        }
			// The edit applies itself at construction, so adding it to editBlock both performs and
			// records the step.
			action();
		}
		
		public void undo()
		{
			super.undo();
			q.clear();
			q.addAll(oldQ);
			activeVariable = oldActive;
		}
		
		protected void action()
		{
			q.remove(NodeForRemove);
			activeVariable = NodeForRemove;
		}
	}
	
	public class SortQueueInstruction extends BasicInstruction
	{
		protected Deque<mxCell> q;
		public SortQueueInstruction(Deque<mxCell> q)
		{
			super(PrimController.this);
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
			super();
			this.q = q;
			oldq = new LinkedList<mxCell>(q);
			action();
		}
		public void undo()
		{
			super.undo();
			q.clear();
			q.addAll(oldq);
		}
		/**
		 * This is a selection sort by ascending distance. Distances 5, 2, 7 become 2, 5, 7. The
		 * input deque is emptied and then refilled in sorted order.
		 */
		protected void action()
		{
            Deque<mxCell> temp = new LinkedList<mxCell>();
            // getFirst throws on an empty deque, so this edit needs at least one vertex in q.
            mxCell min = q.getFirst();
            
            while (!q.isEmpty())
            {
            	min = q.getFirst();
            	
            	for (mxCell cell : q)
            	{
            		if (((BellmanFordGraphVertex)cell.getValue()).getDoubleDistance() < ((BellmanFordGraphVertex)min.getValue()).getDoubleDistance())
            		{
            			min = cell;
            			
            		}
            	}
            	q.remove(min);
            	temp.add(min);
            }
            q.addAll(temp);
		}
	}
	
	public class SetDistancePrimInstruction extends BasicInstruction
	{
		protected String value;
		protected Integer regIndex1;
		protected Integer regIndex2;
		public SetDistancePrimInstruction(int regIndex1, int regIndex2)
		{
			super(PrimController.this);
			this.regIndex1 = regIndex1;
			this.regIndex2 = regIndex2;
		}
		
		/**
		 * This sets the distance of the vertex in regIndex2 to the weight of the edge joining it
		 * to the vertex in regIndex1. For a u–v edge of weight 3, v's distance becomes "3".
		 */
		public void preform()
		{
            mxCell source = (mxCell) getRegisterValue(regIndex1);
            mxCell target = (mxCell) getRegisterValue(regIndex2);
            
            mxCell distanceEdge = null;
            String distance = "";
            
            //hledání hrany mezi oběma vrcholy v libovolném směru
            for (Object o : graph.getChildEdges(graph.getDefaultParent()))
            {
            	mxCell edge = (mxCell)o;
               	// Both directions are accepted because the graph is treated as undirected. If
               	// several edges join the pair, the last one in the child list supplies the weight.
               	if (((edge.getTarget() == target) && (edge.getSource() == source)) ||  ((edge.getTarget() == source) && (edge.getSource() == target))) 
            	{
            		distanceEdge = edge;
            		                        		
            		distance = ((BellmanFordGraphEdge) edge.getValue()).getDistance();
            	}
            }
            
            // With no edge between the two vertices, no edit is recorded and the distance stays as
            // it was.
            if (distanceEdge != null) {
                editBlock.addEdit(new SetDistanceEdit(PrimController.this, target, distance));}
		}
	}
	
	public class EdgeColorInstruction extends BasicInstruction
	{
		protected Integer regNum;
		public EdgeColorInstruction(Integer regNum)
		{
			super(PrimController.this);
			this.regNum = regNum;
		}

		public void preform()
		{
			editBlock.addEdit(new EdgeColorEdit((mxCell)getRegisterValue(regNum)));
		}
	}
	
	protected final class EdgeColorEdit extends AlgorithmUndoableEdit
	{
		protected mxCell oldEdge;
		protected mxCell cell;
		protected mxCell edgeSelected;
	    public EdgeColorEdit(mxCell cell)
	    {
	        super();
	        oldEdge = cell;  
	        this.cell = cell;
	        action();
	        
	    }

	    public void undo()
	    {
	        super.undo();      
	        if (edgeSelected != null)
	        	edgeSelected.setStyle(stylesheet.getEdgeUndirectedStyle());
	    }

	    /**
	     * This highlights every edge touching the vertex whose weight string equals the vertex's
	     * distance string. A vertex at distance 5 lights up each incident edge of weight 5, so
	     * more than one edge can be highlighted.
	     */
	    protected void action()
	    {			
	        String vertexDistance = ((BellmanFordGraphVertex)cell.getValue()).getDistance();
	       
			for (Object o : graph.getChildEdges(graph.getDefaultParent()))
			{
				BellmanFordGraphEdge oEdge = (BellmanFordGraphEdge) ((mxCell) o).getValue();
				if ((((mxCell) o).getTarget().getId() == cell.getId()) && oEdge.getDistance() == vertexDistance) 
				{
					edgeSelected = (mxCell) o;						
					((mxCell) o).setStyle(stylesheet.getHighlighEdgeStyle());
				}
				if ((((mxCell) o).getSource().getId() == cell.getId()) && oEdge.getDistance() == vertexDistance) 
				{
					edgeSelected = (mxCell) o;						
					((mxCell) o).setStyle(stylesheet.getHighlighEdgeStyle());
				}
			}
	    }
	}
}
