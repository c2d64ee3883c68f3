/*
 * Edge value with an empty name whose weight is stored as text. The text is the label, and it is
 * parsed to a number only when asked.
 */
package simulator.graphs.bellmanford.graph;

import simulator.graphs.GraphCell;

/**
 * Edge holding its weight, which is also its label.
 */
public class BellmanFordGraphEdge extends GraphCell {

	protected String distance;

	public BellmanFordGraphEdge(String distance) {
		super("");
		this.distance = distance;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * Parses on every call. Text that is not a number throws NumberFormatException, and no "inf"
	 * case is handled here.
	 */
	public double getDoubleDistance() {
		return Double.parseDouble(distance);
	}

	@Override
	public String toString() {
		return distance;
	}
}
