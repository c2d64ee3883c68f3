/*
 * Holds the pseudocode of the Hierholzer procedure as static styled text for the simulator to
 * show, and on construction registers it together with the InitializeVerticesDegrees helper that
 * it calls. Each pseudocode line is an AlgorithmElement whose first string names the kind of line
 * and whose AlgorithmContent pairs tag a token with a style key and give its text. The listing
 * walks from startVertex, adding vertices to VISITED until it returns to the start. Then, for each
 * visited vertex that still has unvisited edges, it walks a further loop from that vertex. Nothing
 * here runs the algorithm, since the array is only display data.
 */
package simulator.algorithms.euler;

import simulator.algorithms.AbstractAlgorithm;
import simulator.algorithms.AlgorithmBase;

/**
 * Pseudocode of the Hierholzer algorithm for visualization.
 */
public class AlgorithmEuler extends AbstractAlgorithm{
	/**
	 * The lines are listed in array order, with the heading first. The number in each
	 * AlgorithmLine key follows nesting depth: the while and for headers sit at 0, their bodies at
	 * 1, the break and the inner loop header at 2, and the inner loop body at 3, and each end
	 * marker returns to the depth of its opener. The escapes stand for the left arrow, empty set,
	 * not-equal, union and element-of symbols. Trailing commas inside the inner initializers are
	 * legal Java and add no empty entries. Because the array is public and static, every instance
	 * shares it, so changing it changes every later listing.
	 */
	public static AlgorithmBase.AlgorithmElement[] content = {
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmHeading",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmName", "Hierholzer"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "G"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ","),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "w"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ","),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "r"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")")
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmMethods", "InitializeVerticesDegrees"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "G"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "Q"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "AllEdges"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "VISITED"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 \u2205"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "startVertex"),
			}
		),
		
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "while "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "Q"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2260 \u2205 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "do "),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine1",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "VertexList"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmMethods", "GetNeighbourVertices"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine1",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				
				new AlgorithmBase.AlgorithmContent("AlgorithmMethods", "ExtractMaxUnvisited"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "Q"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine1",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "VISITED"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "VISITED"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u222a {"),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "}"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine1",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "if "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " v "),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " == "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " startVertex "),
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", " then"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
				"AlgorithmLine2",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "break"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine1",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end if"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end while"),
			}
		),
		
		
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "for "),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "each"),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2208 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "VISITED"),
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", " do"),
			}
		),
		
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine1",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "if "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmMethods", "hasUnvisitedEdges"),
				new AlgorithmBase.AlgorithmContent("AlgorithmMethods", "() "),
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", " then"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine2",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "x"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine2",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "while "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v "),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " != "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " x "),
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", " do "),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine2",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "VertexList"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmMethods", "GetNeighbourVertices"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine3",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				
				new AlgorithmBase.AlgorithmContent("AlgorithmMethods", "ExtractMaxUnvisited"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "Q"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine3",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "VISITED"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u2190 "),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "VISITED"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " \u222a {"),
				new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
				new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "}"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine2",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end while"),
			}
		),
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine1",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end if"),
			}
		),
		
		new AlgorithmBase.AlgorithmElement(
			"AlgorithmLine0",
			new AlgorithmBase.AlgorithmContent[]{
				new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "end for"),
			}
		),
	};
	
	/**
	 * Creates algorithm part of Euler algorithm for visualization
	 */
	public AlgorithmEuler(){
		// The main listing is added before the helper so that the Hierholzer procedure, whose
		// first step calls InitializeVerticesDegrees(G), comes ahead of that routine in the
		// inherited algorithmParts. Swapping these two adds would put the callee ahead of its
		// caller.
		algorithmParts.add(content);
		// This reads the helper's static array directly instead of constructing
		// InitializeVerticesEuler. Touching the static field initializes that class but never runs
		// its constructor, so the helper's own add and addAlgorithm calls do not happen here. Any
		// edit to InitializeVerticesEuler.content also shows up in this listing.
		algorithmParts.add(InitializeVerticesEuler.content);
		// Called last, once algorithmParts holds both arrays; moving it above either add would run
		// it before that part is present.
		addAlgorithm();
	}
}
