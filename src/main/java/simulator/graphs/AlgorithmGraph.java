package simulator.graphs;

import com.mxgraph.model.mxCell;
import com.mxgraph.view.mxGraph;

import java.util.HashSet;
import java.util.Set;

import simulator.graphs.bellmanford.graph.BellmanFordGraphEdge;
import simulator.graphs.bellmanford.graph.BellmanFordGraphVertex;

/**
 * Graph on which the algorithms are simulated.
 */
public class AlgorithmGraph extends mxGraph {

	/**
	 * Visitor of the cells of the graph.
	 */
	public interface AlgorithmGraphCellVisitor {

		/**
		 * @return false to stop the traversal
		 */
		boolean visit(mxCell vertex, GraphCell node);

		/**
		 * @return whether edges are visited too
		 */
		boolean allowEdge();
	}

	/**
	 * Visits every vertex, and every edge where the visitor allows edges, in graph order.
	 */
	public void traverseAllCells(AlgorithmGraphCellVisitor visitor) {
		// Only direct children of the default parent are walked, so cells nested inside groups are
		// never visited.
		for (Object o : getChildCells(getDefaultParent())) {
			mxCell cell = (mxCell) o;
			// Vertices are always visited, edges only when allowEdge is true; the value is cast to
			// GraphCell, so every visited cell must hold one.
			if ((cell.isVertex() || (cell.isEdge() && visitor.allowEdge()))
					&& !visitor.visit(cell, (GraphCell) cell.getValue())) {
				return;
			}
		}
	}

	/**
	 * @return whether two edges join the same two vertices, in either direction
	 */
	public boolean areParalelEdges() {
		// Each edge becomes the unordered set of its two ends, so A→B and B→A give equal sets and
		// count as parallel.
		Set<Set<Object>> ends = new HashSet<Set<Object>>();
		for (Object o : getChildEdges(getDefaultParent())) {
			Set<Object> pair = new HashSet<Object>();
			pair.add(((mxCell) o).getSource());
			pair.add(((mxCell) o).getTarget());
			if (!ends.add(pair)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether some edge has a negative weight
	 */
	public boolean isNegativeEdgeInGraph() {
		for (Object o : getChildEdges(getDefaultParent())) {
			// Every edge value must be a BellmanFordGraphEdge; a weight that is not a number
			// throws NumberFormatException.
			if (((BellmanFordGraphEdge) ((mxCell) o).getValue()).getDoubleDistance() < 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return true where no Euler trail can exist: more than two vertices have an odd degree
	 */
	public boolean areEvenEdgesInGraph() {
		int odd = 0;
		for (Object o : getChildVertices(getDefaultParent())) {
			// Direction is ignored: every edge at the vertex counts toward its degree.
			if (getModel().getEdgeCount(o) % 2 != 0) {
				odd++;
			}
		}
		// Zero or two odd vertices give false; degrees 1, 3, 2, 2 give odd = 2 and false.
		return odd > 2;
	}

	@Override
	public String getToolTipForCell(Object cell) {
		Object value = getModel().getValue(cell);
		// Only Bellman-Ford vertices have a tooltip; null shows none.
		return (value instanceof BellmanFordGraphVertex) ? ((BellmanFordGraphVertex) value).getToolTip() : null;
	}
}
