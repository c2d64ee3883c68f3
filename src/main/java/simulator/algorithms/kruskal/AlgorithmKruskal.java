/*
 * Holds the Kruskal pseudocode as a static table of display lines and registers it with the
 * inherited algorithm machinery when an instance is built. Each AlgorithmElement is one line
 * tagged with a line style, and it carries AlgorithmContent fragments tagged by kind: name,
 * variable, keyword or other text. Read top to bottom, the lines give the procedure. A starts
 * empty, MAKE-SET runs for each vertex, and the edges are sorted by w. Then, for each edge whose
 * endpoints have different FIND-SET results, the edge is added to A and UNION joins the endpoints.
 * The table holds no graph state; only the constructor runs code.
 */
package simulator.algorithms.kruskal;

import simulator.algorithms.AbstractAlgorithm;
import simulator.algorithms.AlgorithmBase.AlgorithmContent;
import simulator.algorithms.AlgorithmBase.AlgorithmElement;

/**
 * The class containing the pseudocode of Kruskal algorithm.
 */
public class AlgorithmKruskal extends AbstractAlgorithm {
	/**
	 * Because the array is static, every instance shares it. Element order is the order of the
	 * displayed lines, so inserting or removing an element shifts every later line. The style
	 * suffix follows each line's nesting depth: 0 at top level, 1 inside a for, and 2 inside the
	 * if. The escapes draw the symbols ←, ∅, ∈, ≠ and ∪. Spacing is written into the fragment
	 * strings themselves, as in the trailing space of "for " and the leading space of " do".
	 */
	public static AlgorithmElement[] content = {
			new AlgorithmElement("AlgorithmHeading", new AlgorithmContent[] {
					new AlgorithmContent("AlgorithmName", "Kruskal"),
					new AlgorithmContent("AlgorithmOthers", "("),
					new AlgorithmContent("AlgorithmVariable", "G"),
					new AlgorithmContent("AlgorithmOthers", ","),
					new AlgorithmContent("AlgorithmVariable", "w"),
					new AlgorithmContent("AlgorithmOthers", ")") }),
			new AlgorithmElement("AlgorithmLine0",
					new AlgorithmContent[] {
							new AlgorithmContent("AlgorithmVariable", "A"),
							new AlgorithmContent("AlgorithmOthers", " \u2190 \u2205") }),
			new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
					new AlgorithmContent("AlgorithmKeywords", "for "),
					new AlgorithmContent("AlgorithmOthers", "eachNode"),
					new AlgorithmContent("AlgorithmVariable", " v"),
					new AlgorithmContent("AlgorithmOthers", " \u2208 "),
					new AlgorithmContent("AlgorithmVariable", "V"),
					new AlgorithmContent("AlgorithmKeywords", " do") }),
			new AlgorithmElement("AlgorithmLine1",
					new AlgorithmContent[] {
							new AlgorithmContent("AlgorithmVariable", "MAKE-SET"),
							new AlgorithmContent("AlgorithmOthers", "("),
							new AlgorithmContent("AlgorithmVariable", "v"),
							new AlgorithmContent("AlgorithmOthers", ")") }),
			new AlgorithmElement("AlgorithmLine0",
					new AlgorithmContent[] {  new AlgorithmContent("AlgorithmKeywords", "end for") }),
			new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] { 
					new AlgorithmContent("AlgorithmOthers", "arrange the edges "),
					new AlgorithmContent("AlgorithmVariable", "E"),
					new AlgorithmContent("AlgorithmOthers", " into a non-descending sequence according to "),
					new AlgorithmContent("AlgorithmVariable", "w")}),
			new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
					new AlgorithmContent("AlgorithmKeywords", "for "),
					new AlgorithmContent("AlgorithmOthers", "eachNode"),
					new AlgorithmContent("AlgorithmOthers", " ("),
					new AlgorithmContent("AlgorithmVariable", "u"),
					new AlgorithmContent("AlgorithmOthers", ","),
					new AlgorithmContent("AlgorithmVariable", "v"),
					new AlgorithmContent("AlgorithmOthers", ")"),
					new AlgorithmContent("AlgorithmOthers", " \u2208 "),
					new AlgorithmContent("AlgorithmOthers", " arranged "),
					new AlgorithmContent("AlgorithmVariable", "E"),
					new AlgorithmContent("AlgorithmKeywords", " do") }),
			new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {  
					new AlgorithmContent("AlgorithmKeywords", "if"),
					new AlgorithmContent("AlgorithmVariable", " FIND-SET"),
					new AlgorithmContent("AlgorithmOthers", "("),
					new AlgorithmContent("AlgorithmVariable", "u"),
					new AlgorithmContent("AlgorithmOthers", ")"),
					new AlgorithmContent("AlgorithmOthers", " \u2260 "),
					new AlgorithmContent("AlgorithmVariable", "FIND-SET"),
					new AlgorithmContent("AlgorithmOthers", "("),
					new AlgorithmContent("AlgorithmVariable", "v"),
					new AlgorithmContent("AlgorithmOthers", ")"),
					new AlgorithmContent("AlgorithmKeywords", " then")  }),
			new AlgorithmElement("AlgorithmLine2", new AlgorithmContent[] { 
					new AlgorithmContent("AlgorithmVariable", "A"),
					new AlgorithmContent("AlgorithmOthers", " \u2190 "),
					new AlgorithmContent("AlgorithmVariable", "A"),
					new AlgorithmContent("AlgorithmOthers", " \u222a {"),
					new AlgorithmContent("AlgorithmOthers", "("),
					new AlgorithmContent("AlgorithmVariable", "u"),
					new AlgorithmContent("AlgorithmOthers", ","),
					new AlgorithmContent("AlgorithmVariable", "v"),
					new AlgorithmContent("AlgorithmOthers", ")"),
					new AlgorithmContent("AlgorithmOthers", "}"), }),
			new AlgorithmElement("AlgorithmLine2", new AlgorithmContent[] { 
					new AlgorithmContent("AlgorithmVariable", "UNION"),
					new AlgorithmContent("AlgorithmOthers", "("),
					new AlgorithmContent("AlgorithmVariable", "u"),
					new AlgorithmContent("AlgorithmOthers", ","),
					new AlgorithmContent("AlgorithmVariable", "v"),
					new AlgorithmContent("AlgorithmOthers", ")")	}),
			new AlgorithmElement("AlgorithmLine1",
					new AlgorithmContent[] { new AlgorithmContent("AlgorithmKeywords", "end if") }),
			new AlgorithmElement("AlgorithmLine0",
					new AlgorithmContent[] { new AlgorithmContent("AlgorithmKeywords", "end for") }) };

	/**
	 * Appends the static table to the inherited algorithmParts list and only then calls the
	 * inherited addAlgorithm, so the Kruskal lines are already in that list when the call runs.
	 */
	public AlgorithmKruskal() {
		algorithmParts.add(content);
		addAlgorithm();
	}
}
