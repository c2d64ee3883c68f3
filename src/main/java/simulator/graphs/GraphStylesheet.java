package simulator.graphs;

/**
 * Styles of the cells in the simulators; each is one constant, so styles may be compared with ==.
 */
public class GraphStylesheet {

	/**
	 * Style strings are ';'-separated key=value pairs read by mxGraph. Cells get these very
	 * constants, so == matches them, while an equal string built elsewhere does not.
	 */
	protected static final String VERTEX = "shape=ellipse;fillColor=#FFFFFF;strokeColor=#000000;fontColor=#000000";
	protected static final String SELECTED_VERTEX = "shape=ellipse;fillColor=#A0A0A0;strokeColor=#000000;fontColor=#000000";
	protected static final String DONE_VERTEX = "shape=ellipse;fillColor=#303030;strokeColor=#000000;fontColor=#FFFFFF";
	/**
	 * endArrow=none draws the edge with no arrowhead.
	 */
	protected static final String HIGHLIGHT_EDGE = "endArrow=none;strokeColor=#FF0000;strokeWidth=3";
	protected static final String PATH_EDGE = "endArrow=none;strokeColor=#0000FF;strokeWidth=3";
	/**
	 * Given only to undirected copies; directed copies get a null style, the graph default.
	 */
	protected static final String UNDIRECTED_EDGE = "endArrow=none;strokeColor=#000000";

	/** white vertex */
	public String getVertexStyle() {
		return VERTEX;
	}

	/** gray vertex */
	public String getSelectedVertexStyle() {
		return SELECTED_VERTEX;
	}

	/** black vertex */
	public String getDoneVertexStyle() {
		return DONE_VERTEX;
	}

	public String getHighlighEdgeStyle() {
		return HIGHLIGHT_EDGE;
	}

	public String getPathEdgeStyle() {
		return PATH_EDGE;
	}

	public String getEdgeUndirectedStyle() {
		return UNDIRECTED_EDGE;
	}
}
