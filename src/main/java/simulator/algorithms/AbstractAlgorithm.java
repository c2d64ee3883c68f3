package simulator.algorithms;

import java.util.ArrayList;
import java.util.List;

import simulator.algorithms.AlgorithmBase.AlgorithmElement;

/**
 * Pseudocode of an algorithm: its parts are shown one after another.
 */
public abstract class AbstractAlgorithm {

	/**
	 * Each array is one listing, such as a procedure and a procedure it calls.
	 */
	protected List<AlgorithmElement[]> algorithmParts = new ArrayList<AlgorithmElement[]>();

	/**
	 * Number of the first line of each part in the code panel, and the number of lines last.
	 */
	protected int[] partStart = new int[] {0};

	public AbstractAlgorithm() {
	}

	/**
	 * Fixes the parts and their line numbers.
	 */
	protected void addAlgorithm() {
		// partStart[i] is the total length of the parts before i. For parts of 6 and 12 lines it
		// is {0, 6, 18}. Parts added after this call are not counted.
		partStart = new int[algorithmParts.size() + 1];
		for (int i = 0; i < algorithmParts.size(); i++) {
			partStart[i + 1] = partStart[i] + algorithmParts.get(i).length;
		}
	}

	/**
	 * @param part index of the part; a part past the last wraps round to the parts there are
	 * @param line line in the part, 0 being its heading
	 * @return number of the line in the code panel
	 */
	public int getRealLineNumber(int part, int line) {
		return partStart[part % (partStart.length - 1)] + line;
	}

	public List<AlgorithmElement[]> getAlgorithmParts() {
		return algorithmParts;
	}
}
