/*
 * Builds a simulator view. It first copies the source graph into a private graph, rebuilding each
 * vertex value through the given class and each edge value from its weight text. It then locks
 * that graph against user edits and lays it out with a label above it, beside the pseudocode and
 * variables views. Subclasses must call setController after super, which fills the button row and
 * draws the first state. The graph, its component, the label, the pseudocode view and the
 * variables view are the state shared with the controller.
 */
package simulator.gui;

import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.controllers.algorithm.AbstractController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.AlgorithmGraphComponent;
import simulator.graphs.GraphCell;
import simulator.graphs.GraphStylesheet;
import simulator.graphs.bellmanford.graph.BellmanFordGraphEdge;

/**
 * Simulator: the graph with the info label, the pseudocode, the variables and the step buttons.
 * It works on its own copy of the given graph.
 */
public class AlgorithmPanel extends JPanel {

	/**
	 * Holds only fresh values built by copyGraph, so stepping the simulation never alters the
	 * source graph's cells.
	 */
	protected AlgorithmGraph graph = new AlgorithmGraph();
	protected AlgorithmGraphComponent graphComponent = new AlgorithmGraphComponent(graph);
	/**
	 * Left empty here and handed to the controller to write into.
	 */
	protected JLabel graphComponentLabel = new JLabel();
	protected VisualizationPseudocodePanel codePanel;
	protected VariablesPanel variablesPanel = new VariablesPanel();
	/**
	 * Null until a subclass calls setController.
	 */
	protected AbstractController controller;
	/**
	 * One row of five cells, one for each button added by setController, left to right in call
	 * order.
	 */
	protected JPanel buttons = new JPanel(new GridLayout(1, 5));

	/**
	 * @param source graph to copy
	 * @param algorithm pseudocode shown
	 * @param vertexClass class of the vertex values, built from the name
	 * @param arrows whether edges are drawn with arrows
	 */
	public AlgorithmPanel(AlgorithmGraph source, AbstractAlgorithm algorithm, Class<? extends GraphCell> vertexClass,
			boolean arrows) {
		super(new BorderLayout());
		copyGraph(source, vertexClass, arrows);
		// Done after the copy. These flags stop the user editing, moving, resizing or reconnecting
		// the copied cells, and the component can't draw new edges.
		graph.setCellsEditable(false);
		graph.setCellsMovable(false);
		graph.setCellsResizable(false);
		graph.setCellsDisconnectable(false);
		graph.setConnectableEdges(false);
		graphComponent.setConnectable(false);
		codePanel = new VisualizationPseudocodePanel(algorithm);

		JPanel graphPanel = new JPanel(new BorderLayout());
		graphPanel.add(graphComponentLabel, BorderLayout.NORTH);
		graphPanel.add(graphComponent, BorderLayout.CENTER);
		JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(codePanel), new JScrollPane(variablesPanel));
		// The pseudocode gets 70% of any extra height and the variables view the rest.
		right.setResizeWeight(0.7);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, graphPanel, right);
		// The graph side gets 55% of any extra width.
		split.setResizeWeight(0.55);
		add(split, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * Vertex values are built reflectively through a public constructor that takes a String,
	 * passing only the source vertex's name, so distances, predecessors and selection are not
	 * carried over. Each source edge value must be a BellmanFordGraphEdge, and only its weight
	 * text is copied. The vertices map links each source vertex to its copy so that the copied
	 * edges can be attached to the right ends.
	 */
	private void copyGraph(AlgorithmGraph source, Class<? extends GraphCell> vertexClass, boolean arrows) {
		GraphStylesheet stylesheet = new GraphStylesheet();
		Object parent = graph.getDefaultParent();
		Map<Object, Object> vertices = new HashMap<Object, Object>();
		// Batches all inserts into one model change. The finally block runs endUpdate even if
		// reflection fails, so the update level stays balanced.
		graph.getModel().beginUpdate();
		try {
			for (Object o : source.getChildVertices(source.getDefaultParent())) {
				mxGeometry geometry = ((mxCell) o).getGeometry();
				GraphCell value = vertexClass.getConstructor(String.class).newInstance(((GraphCell) ((mxCell) o).getValue()).getName());
				// The copy keeps the source geometry, so the layout looks the same but every
				// vertex starts white.
				vertices.put(o, graph.insertVertex(parent, null, value, geometry.getX(), geometry.getY(), geometry.getWidth(),
						geometry.getHeight(), stylesheet.getVertexStyle()));
			}
			for (Object o : source.getChildEdges(source.getDefaultParent())) {
				mxCell edge = (mxCell) o;
				// With arrows false, the undirected style removes arrowheads. With null, the
				// graph's default edge style is used.
				graph.insertEdge(parent, null, new BellmanFordGraphEdge(((BellmanFordGraphEdge) edge.getValue()).getDistance()),
						vertices.get(edge.getSource()), vertices.get(edge.getTarget()), arrows ? null : stylesheet.getEdgeUndirectedStyle());
			}
		} catch (ReflectiveOperationException e) {
			// A missing String constructor, or one that is abstract or throws, becomes an
			// unchecked exception with the cause kept.
			throw new IllegalArgumentException(e);
		} finally {
			graph.getModel().endUpdate();
		}
	}

	/**
	 * Joins the buttons Reset, Back, Step, Big step and Play to the controller.
	 */
	protected void setController(final AbstractController controller) {
		this.controller = controller;
		addButton("Reset", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Reset is followed by refresh so the view redraws the reset state. The other
				// buttons call the controller alone.
				controller.resetController();
				controller.refresh();
			}
		});
		addButton("Back", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controller.back();
			}
		});
		addButton("Step", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controller.step();
			}
		});
		addButton("BigStep", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controller.bigStep();
			}
		});
		addButton("Play", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controller.play();
			}
		});
		// Draws the initial state before any button is pressed.
		controller.refresh();
	}

	private void addButton(String key, ActionListener listener) {
		// The key is looked up in the current locale to get the button text.
		JButton button = new JButton(CurrentLocale.GetResource(key));
		button.addActionListener(listener);
		buttons.add(button);
	}
}
