package simulator.controllers;

import com.mxgraph.model.mxCell;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import simulator.graphs.AlgorithmGraph;
import simulator.graphs.AlgorithmGraphComponent;

/**
 * While activated, a click on an allowed cell makes it the last selected cell and marks it.
 */
public class SelectCellsMouseAdapter extends MouseAdapter {

	/**
	 * Only the constructors set these fields; activated and lastSelected change afterwards.
	 */
	protected AlgorithmGraphComponent graphComponent;
	protected AlgorithmGraph graph;
	protected boolean vertices;
	protected boolean edges;
	protected boolean activated = false;
	protected mxCell lastSelected;

	/**
	 * Adapter selecting vertices.
	 */
	public SelectCellsMouseAdapter(int count, AlgorithmGraphComponent graphComponent, AlgorithmGraph graph) {
		this(count, graphComponent, graph, true, false);
	}

	/**
	 * @param count number of cells selected at once
	 * @param vertices whether vertices may be selected
	 * @param edges whether edges may be selected
	 */
	public SelectCellsMouseAdapter(int count, AlgorithmGraphComponent graphComponent, AlgorithmGraph graph,
			boolean vertices, boolean edges) {
		this.graphComponent = graphComponent;
		this.graph = graph;
		this.vertices = vertices;
		this.edges = edges;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		Object cell = graphComponent.getCellAt(e.getX(), e.getY());
		// A release over empty space gives no cell, and the instanceof test turns it away. While
		// inactive, or on a cell of a kind not allowed, nothing changes.
		if (activated && cell instanceof mxCell
				&& ((vertices && ((mxCell) cell).isVertex()) || (edges && ((mxCell) cell).isEdge()))) {
			// lastSelected is set before anything else, so a subclass calling super and then
			// getLastSelected sees this click.
			lastSelected = (mxCell) cell;
			// Replaces the whole selection, so at most one cell is marked.
			graph.setSelectionCell(cell);
		}
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	public boolean isActivated() {
		return activated;
	}

	public mxCell getLastSelected() {
		return lastSelected;
	}

	/**
	 * Forgets the last selected cell.
	 */
	public void reset() {
		// Keeps the mark on the graph; resetStyles removes that.
		lastSelected = null;
	}

	/**
	 * Unmarks the selected cells.
	 */
	public void resetStyles() {
		// Clears every selected cell in the graph, including cells not chosen through this
		// adapter.
		graph.clearSelection();
	}
}
