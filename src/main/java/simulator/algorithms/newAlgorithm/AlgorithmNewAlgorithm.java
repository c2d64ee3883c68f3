/*
 * Holds the pseudocode of Kruskal's minimum spanning tree algorithm as data for the simulator to
 * display. The listing is one static array of lines, each line a sequence of styled text
 * fragments, and the constructor hands that array to the inherited AbstractAlgorithm machinery.
 * The pseudocode starts with A empty, makes a set per vertex, sorts the edges by weight w, and
 * adds each edge whose endpoints FIND-SET puts in different sets, joining those sets with UNION.
 */
package simulator.algorithms.newAlgorithm;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.algorithms.AlgorithmBase;

/**
 * Carries no logic of its own: each instance only registers the shared content array with its
 * superclass, so the listing's text comes entirely from that array.
 */
public class AlgorithmNewAlgorithm extends AbstractAlgorithm {
	/**
	 * Each element pairs a line style with fragments, and each fragment pairs a text style with
	 * its text. The digit in AlgorithmLine0, 1 and 2 follows the nesting depth, so MAKE-SET inside
	 * the first for loop is Line1 and the two statements under the if are Line2. The eachNode text
	 * is fetched from CurrentLocale once, when the class is initialised, so a later locale switch
	 * does not change it. The sort line and the words in the second for heading are fixed strings
	 * and are not looked up at all.
	 */
	public static AlgorithmBase.AlgorithmElement content[] = {
		new AlgorithmBase.AlgorithmElement("AlgorithmHeading",new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmName", "Kruskal"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "G"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ","),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "w"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")")
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine0",new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "A"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 \u2205")
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine0",  new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "for " ),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", CurrentLocale.GetResource("eachNode")),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " v"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2208 "),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "V"),
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", " do")
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine1", new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "MAKE-SET"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")")
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine0",new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end for" )
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine0",new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "usporadej hrany "),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "E"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " do neklesajici posloupnosti podle váhy "),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "w")
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine0",new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "for "),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", CurrentLocale.GetResource("eachNode")),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " ("),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ","),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " ∈ "),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "E"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " branou v neklesajici usporadani podle "),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "w"),
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", " do")
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine1",new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "if"),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " FIND-SET"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " ≠ "),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "FIND-SET"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", " then")
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine2",new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "A"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " ← "),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "A"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " ∪ {"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ","),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "}")
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine2", new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "UNION"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ","),
			new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
			new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine1", new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end if"),
		}),
		new AlgorithmBase.AlgorithmElement("AlgorithmLine0", new AlgorithmBase.AlgorithmContent[] {
			new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end for"),
		})
	};

	/**
	 * Because content is static, every instance registers the same array object, so an edit to one
	 * of its elements shows up in all instances.
	 */
	public AlgorithmNewAlgorithm()
	{
		// algorithmParts is inherited from AbstractAlgorithm, and the array is added to it first,
		// so the list already holds this listing when addAlgorithm runs.
		algorithmParts.add(content);
		addAlgorithm();
	}
}
