/*
 * Describes Prim's minimum-spanning-tree procedure as styled pseudocode for the simulator rather
 * than computing anything. Each AlgorithmElement is one displayed row whose first argument is a
 * row key, either the heading or AlgorithmLine0 to AlgorithmLine3, and the key rises with the
 * nesting of the while and for loops. Each AlgorithmContent pairs a style key with the text it
 * shows. The constructor stores this listing together with the listing from InitializeSourcePrim
 * in the inherited algorithmParts and then calls addAlgorithm.
 */
package simulator.algorithms.prim;

import simulator.algorithms.AbstractAlgorithm;
import simulator.algorithms.AlgorithmBase.AlgorithmContent;
import simulator.algorithms.AlgorithmBase.AlgorithmElement;
import simulator.algorithms.InitializeSourcePrim;

/**
 * Contains prim algorithm.
 */
public class AlgorithmPrim extends AbstractAlgorithm{
	
	/**
	 * Rows appear in array order: the signature Prim(G, w, r), the InitializeSingleSource call, Q
	 * ← V, the while loop over a nonempty Q, extracting the minimum u, the scan of Adj[u], the
	 * test that v is still in Q with w(u, v) below key[v], the two updates of π[v] and key[v],
	 * then the closing end for and end while rows; the escapes are the Unicode left arrow,
	 * not-equal sign, empty-set sign, element-of sign and Greek pi.
	 */
	public static AlgorithmElement[] content = new AlgorithmElement[]{
		new AlgorithmElement("AlgorithmHeading", 
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmName", "Prim"),
				new AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmContent("AlgorithmVariable", "G"),
				new AlgorithmContent("AlgorithmOthers", ","),
				new AlgorithmContent("AlgorithmVariable", "w"),
				new AlgorithmContent("AlgorithmOthers", ","), 
				new AlgorithmContent("AlgorithmVariable", "r"),
				new AlgorithmContent("AlgorithmOthers", ")"),
			}),
		new AlgorithmElement("AlgorithmLine0",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmMethods", "InitializeSingleSource"),
				new AlgorithmContent("AlgorithmOthers", "("), 
				new AlgorithmContent("AlgorithmVariable", "G"),
				new AlgorithmContent("AlgorithmOthers", ","),
				new AlgorithmContent("AlgorithmVariable", "r"),
				new AlgorithmContent("AlgorithmOthers", ")"),
			}),
		new AlgorithmElement("AlgorithmLine0",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmVariable", "Q"),
				new AlgorithmContent("AlgorithmOthers", " \u2190 "), new AlgorithmContent("AlgorithmVariable", "V"),
			}),
		new AlgorithmElement("AlgorithmLine0",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmKeywords", "while "), 
				new AlgorithmContent("AlgorithmVariable", "Q"), 
				new AlgorithmContent("AlgorithmOthers", " \u2260 \u2205 "), 
				new AlgorithmContent("AlgorithmKeywords", "do "),
		}),
		new AlgorithmElement("AlgorithmLine1",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmVariable", "u"), 
				new AlgorithmContent("AlgorithmOthers", " \u2190 "), 
				new AlgorithmContent("AlgorithmMethods", "extractMin"), 
				new AlgorithmContent("AlgorithmOthers", "("), 
				new AlgorithmContent("AlgorithmVariable", "Q"), 
				new AlgorithmContent("AlgorithmOthers", ")"), 
			}),
		new AlgorithmElement("AlgorithmLine2",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmKeywords", "for "), 
				new AlgorithmContent("AlgorithmOthers", "each"),
				new AlgorithmContent("AlgorithmVariable", " v"), 
				new AlgorithmContent("AlgorithmOthers", " \u2208 "),
				new AlgorithmContent("AlgorithmVariable", "Adj"), 
				new AlgorithmContent("AlgorithmOthers", "["), 
				new AlgorithmContent("AlgorithmVariable", "u"), 
				new AlgorithmContent("AlgorithmOthers", "]"), 
			}),
		new AlgorithmElement("AlgorithmLine3",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmKeywords", "do if "),
				new AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmContent("AlgorithmOthers", " \u2208 "),
				new AlgorithmContent("AlgorithmVariable", "Q"),
				new AlgorithmContent("AlgorithmOthers", " a "),
				new AlgorithmContent("AlgorithmVariable", "w"),
				new AlgorithmContent("AlgorithmOthers", "("), 
				new AlgorithmContent("AlgorithmVariable", "u"), 
				new AlgorithmContent("AlgorithmOthers", ", "),
				new AlgorithmContent("AlgorithmVariable", "v"), 
				new AlgorithmContent("AlgorithmOthers", ")"),
				new AlgorithmContent("AlgorithmOthers", " < "),
				new AlgorithmContent("AlgorithmVariable", "key"),
				new AlgorithmContent("AlgorithmOthers", "["), 
				new AlgorithmContent("AlgorithmVariable", "v"), 
				new AlgorithmContent("AlgorithmOthers", "]"), 
			}),
		new AlgorithmElement("AlgorithmLine3",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmKeywords", "  then "),
				new AlgorithmContent("AlgorithmVariable", "\u03C0"),
				new AlgorithmContent("AlgorithmOthers", "["), 
				new AlgorithmContent("AlgorithmVariable", "v"), 
				new AlgorithmContent("AlgorithmOthers", "]"), 
				new AlgorithmContent("AlgorithmOthers", " \u2190 "), 
				new AlgorithmContent("AlgorithmVariable", "u"), 
			}),
		new AlgorithmElement("AlgorithmLine3",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmVariable", "  key"),
				new AlgorithmContent("AlgorithmOthers", "["), 
				new AlgorithmContent("AlgorithmVariable", "v"), 
				new AlgorithmContent("AlgorithmOthers", "]"), 
				new AlgorithmContent("AlgorithmOthers", " \u2190 "), 
				new AlgorithmContent("AlgorithmVariable", "w"), 
				new AlgorithmContent("AlgorithmOthers", "("), 
				new AlgorithmContent("AlgorithmVariable", "u"), 
				new AlgorithmContent("AlgorithmOthers", ", "),
				new AlgorithmContent("AlgorithmVariable", "v"), 
				new AlgorithmContent("AlgorithmOthers", ")")
			}),
		new AlgorithmElement("AlgorithmLine2",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmKeywords", "  end for"),
			}),
		new AlgorithmElement("AlgorithmLine0",
			new AlgorithmContent[]{
				new AlgorithmContent("AlgorithmKeywords", "end while"),
		}),
	};
	
	
	/**
	 * Builds the displayable algorithm; every instance adds the same two shared static arrays, so
	 * all instances show identical text.
	 */
	public AlgorithmPrim(){
		algorithmParts.add(content);
		// The initialization routine named in the second row is kept as a separate listing and
		// added after the main one, so it follows Prim in algorithmParts.
		algorithmParts.add(InitializeSourcePrim.content);
		
		// Called last, once both listings are in algorithmParts, so whatever the base class does
		// with them sees the complete set.
		addAlgorithm();
	}
}
