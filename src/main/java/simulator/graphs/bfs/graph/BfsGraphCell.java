/*
 * Vertex value whose label can show an integer once enabled, with null meaning infinity.
 */
package simulator.graphs.bfs.graph;

import simulator.graphs.GraphCell;

/**
 * Vertex holding an integer value; null stands for infinity.
 */
public class BfsGraphCell extends GraphCell {

	/**
	 * Starts null, so a new cell shows the infinity sign until a value is set.
	 */
	protected Integer intValue;

	public BfsGraphCell(String name) {
		super(name);
	}

	public Integer getIntValue() {
		return intValue;
	}

	public void setIntValue(Integer intValue) {
		this.intValue = intValue;
	}

	@Override
	protected String getValueText() {
		return intValue == null ? "\u221E" : String.valueOf(intValue);
	}
}
