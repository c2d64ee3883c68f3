/*
 * Holds the pseudocode of InitializeSingleSource(G, r) as display data only: every vertex v gets
 * key ∞ and predecessor π NIL, then the root r gets key 0. Nothing here runs it; the array only
 * carries the text and styles of each line.
 */
package simulator.algorithms;

import simulator.algorithms.AlgorithmBase.AlgorithmContent;
import simulator.algorithms.AlgorithmBase.AlgorithmElement;

/**
 * Pseudocode of the initialization called on the first line of the Prim algorithm.
 */
public class InitializeSourcePrim {

	public static AlgorithmElement[] content = new AlgorithmElement[]{
		new AlgorithmElement("AlgorithmHeading",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmName", "InitializeSingleSource"),
				new AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmContent("AlgorithmVariable", "G"),
				new AlgorithmContent("AlgorithmOthers", ","),
				new AlgorithmContent("AlgorithmVariable", "r"),
				new AlgorithmContent("AlgorithmOthers", ")"),
			}),
		new AlgorithmElement("AlgorithmLine0",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmKeywords", "for "),
				new AlgorithmContent("AlgorithmOthers", "each"),
				new AlgorithmContent("AlgorithmVariable", " v"),
				new AlgorithmContent("AlgorithmOthers", " \u2208 "),
				new AlgorithmContent("AlgorithmVariable", "V"),
				new AlgorithmContent("AlgorithmKeywords", " do"),
			}),
		new AlgorithmElement("AlgorithmLine1",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmVariable", "key"),
				new AlgorithmContent("AlgorithmOthers", "["),
				new AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmContent("AlgorithmOthers", "]"),
				new AlgorithmContent("AlgorithmOthers", " \u2190 \u221E"),
			}),
		new AlgorithmElement("AlgorithmLine1",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmVariable", "\u03C0"),
				new AlgorithmContent("AlgorithmOthers", "["),
				new AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmContent("AlgorithmOthers", "]"),
				new AlgorithmContent("AlgorithmOthers", " \u2190 NIL"),
			}),
		new AlgorithmElement("AlgorithmLine0",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmKeywords", "end for"),
			}),
		new AlgorithmElement("AlgorithmLine0",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmVariable", "key"),
				new AlgorithmContent("AlgorithmOthers", "["),
				new AlgorithmContent("AlgorithmVariable", "r"),
				new AlgorithmContent("AlgorithmOthers", "]"),
				new AlgorithmContent("AlgorithmOthers", " \u2190 0"),
			}),
	};
}
