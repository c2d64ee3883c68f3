/*
 * Holds the two procedures of depth-first search as static pseudocode listings. DFS(G) whitens
 * every vertex, clears its predecessor π, zeroes time and calls DFS-Visit on each vertex still
 * white. DFS-Visit(u) greys u, stamps its discovery time d, sets π and recurses for each white
 * neighbour, then blackens u and stamps its finish time f. The arrays only carry text and styles;
 * nothing in them executes.
 */
package simulator.algorithms.dfs;

import simulator.algorithms.AlgorithmBase.AlgorithmContent;
import simulator.algorithms.AlgorithmBase.AlgorithmElement;

/**
 * Pseudocode of the depth-first search: DFS(G) and DFS-Visit(u).
 */
public class AlgorithmDfs {

	public static AlgorithmElement[] content1 = {
		new AlgorithmElement("AlgorithmHeading", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmName", "DFS"),
			new AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmContent("AlgorithmVariable", "G"),
			new AlgorithmContent("AlgorithmOthers", ")")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "for "),
			new AlgorithmContent("AlgorithmOthers", "eachNode"),
			new AlgorithmContent("AlgorithmVariable", " u"),
			new AlgorithmContent("AlgorithmOthers", " \u2208 "),
			new AlgorithmContent("AlgorithmVariable", "V"),
			new AlgorithmContent("AlgorithmKeywords", " do")
		}),
		new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "color"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmOthers", "white")
		}),
		new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "\u03C0"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmOthers", "NIL")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "end for")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "time"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmOthers", "0")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "for "),
			new AlgorithmContent("AlgorithmOthers", "eachNode"),
			new AlgorithmContent("AlgorithmVariable", " u"),
			new AlgorithmContent("AlgorithmOthers", " \u2208 "),
			new AlgorithmContent("AlgorithmVariable", "V"),
			new AlgorithmContent("AlgorithmKeywords", " do")
		}),
		new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "if"),
			new AlgorithmContent("AlgorithmVariable", " color"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " = "),
			new AlgorithmContent("AlgorithmOthers", "white"),
			new AlgorithmContent("AlgorithmKeywords", " then")
		}),
		new AlgorithmElement("AlgorithmLine2", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmMethods", "DFS-Visit"),
			new AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", ")")
		}),
		new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "end if")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "end for")
		})
	};

	public static AlgorithmElement[] content2 = {
		new AlgorithmElement("AlgorithmHeading", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmName", "DFS-Visit"),
			new AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", ")")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "color"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmOthers", "gray")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "time"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmVariable", "time"),
			new AlgorithmContent("AlgorithmOthers", " + 1")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "d"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmVariable", "time")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "for "),
			new AlgorithmContent("AlgorithmOthers", "each"),
			new AlgorithmContent("AlgorithmVariable", " v"),
			new AlgorithmContent("AlgorithmOthers", " \u2208 "),
			new AlgorithmContent("AlgorithmVariable", "Adj"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmKeywords", " do")
		}),
		new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "if"),
			new AlgorithmContent("AlgorithmVariable", " color"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "v"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " = "),
			new AlgorithmContent("AlgorithmOthers", "white"),
			new AlgorithmContent("AlgorithmKeywords", " then")
		}),
		new AlgorithmElement("AlgorithmLine2", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "\u03C0"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "v"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmVariable", "u")
		}),
		new AlgorithmElement("AlgorithmLine2", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmMethods", "DFS-Visit"),
			new AlgorithmContent("AlgorithmOthers", "("),
			new AlgorithmContent("AlgorithmVariable", "v"),
			new AlgorithmContent("AlgorithmOthers", ")")
		}),
		new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "end if")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmKeywords", "end for")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "color"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmOthers", "black")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "time"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmVariable", "time"),
			new AlgorithmContent("AlgorithmOthers", " + 1")
		}),
		new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
			new AlgorithmContent("AlgorithmVariable", "f"),
			new AlgorithmContent("AlgorithmOthers", "["),
			new AlgorithmContent("AlgorithmVariable", "u"),
			new AlgorithmContent("AlgorithmOthers", "]"),
			new AlgorithmContent("AlgorithmOthers", " \u2190 "),
			new AlgorithmContent("AlgorithmVariable", "time")
		})
	};
}
