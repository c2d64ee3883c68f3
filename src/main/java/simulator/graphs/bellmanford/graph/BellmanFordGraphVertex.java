package simulator.graphs.bellmanford.graph;

import com.mxgraph.model.mxCell;

import simulator.graphs.GraphCell;

/**
 * Vertex holding a distance and a predecessor.
 */
public class BellmanFordGraphVertex extends GraphCell {

	/**
	 * The very String given to setDistance; "inf" stands for infinity.
	 */
	protected String distance = "inf";
	/**
	 * null means no predecessor, shown as NIL in the tooltip.
	 */
	protected mxCell predecessor;
	protected boolean toolTipEnabled = false;

	public BellmanFordGraphVertex(String name) {
		super(name);
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public double getDoubleDistance() {
		// Only the exact lowercase "inf" maps to infinity; any other text is parsed and may throw.
		return "inf".equals(distance) ? Double.POSITIVE_INFINITY : Double.parseDouble(distance);
	}

	public mxCell getPredecessor() {
		return predecessor;
	}

	public void setPredecessor(mxCell predecessor) {
		this.predecessor = predecessor;
	}

	public void setToolTipEnabled(boolean toolTipEnabled) {
		this.toolTipEnabled = toolTipEnabled;
	}

	/**
	 * @return the distance and the predecessor, or null before the tooltip is enabled
	 */
	public String getToolTip() {
		if (!toolTipEnabled) {
			return null;
		}
		// Gives e.g. "A: 5, π = B". The value is shown whether or not the label is enabled; the
		// predecessor's value must be a GraphCell.
		return name + ": " + getValueText() + ", \u03C0 = "
				+ (predecessor == null ? "NIL" : ((GraphCell) predecessor.getValue()).getName());
	}

	@Override
	protected String getValueText() {
		// Infinity is shown as the ∞ sign, not as "inf".
		return "inf".equals(distance) ? "\u221E" : distance;
	}
}
