/*
 * Holds the InitializeVerticesDegrees pseudocode, a heading plus one loop that sets key[v] to
 * edgeCount(v) for every vertex v in V. AlgorithmEuler shows it as a helper by reading the static
 * array, and constructing this class registers it as a listing of its own.
 */
package simulator.algorithms.euler;

import simulator.algorithms.AbstractAlgorithm;
import simulator.algorithms.AlgorithmBase;

/**
 * Pseudocode of the vertex degree initialization used by the Euler algorithm.
 */
public class InitializeVerticesEuler extends AbstractAlgorithm{
	/**
	 * The AlgorithmLine keys follow nesting, with the for header and its end marker at 0 and the
	 * body at 1. The array is public and static, so AlgorithmEuler sees any edit to it.
	 */
	public static AlgorithmBase.AlgorithmElement[] content = {
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmHeading",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmName", "InitializeVerticesDegrees"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "G"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")")
				
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "for "),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "each"),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2208 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "V"),
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", " do"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine1",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "key"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "["),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "] \u2190 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "edgeCount"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end for"),
			}
		)
	};
	
	/**
	 * Builds a standalone listing holding only this helper.
	 */
	public InitializeVerticesEuler(){
		// The content must be in algorithmParts before addAlgorithm runs on the next line.
		algorithmParts.add(content);
		// Called only after the single part has been added.
		addAlgorithm();
	}
}
