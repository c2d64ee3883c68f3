/*
 * Defines topological sort as pseudocode listing parts: a heading and three lines (call DFS to
 * compute f[v], a line about list L, return L), followed by the two DFS listings taken from
 * AlgorithmDfs. The constructor collects these parts in order and then calls addAlgorithm.
 */
package simulator.algorithms.toposort;

import simulator.algorithms.AbstractAlgorithm;
import simulator.algorithms.AlgorithmBase;
import simulator.algorithms.dfs.AlgorithmDfs;

public class AlgorithmTopologicalSort extends AbstractAlgorithm {

	/**
	 * Each element is one displayed row: a row style key plus tokens whose first string names the
	 * token style (variable, keyword, method or other) and whose second holds its text.
	 */
	protected AlgorithmBase.AlgorithmElement content[] = {
			new AlgorithmBase.AlgorithmElement("AlgorithmHeading", new AlgorithmBase.AlgorithmContent[] {
						new AlgorithmBase.AlgorithmContent("AlgorithmName", "Topological-Sort"),
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
						new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "G"),
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ")")
					}),
			
			new AlgorithmBase.AlgorithmElement("AlgorithmLine0", new AlgorithmBase.AlgorithmContent[] {
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "call"),
						new AlgorithmBase.AlgorithmContent("AlgorithmMethods", " DFS"),
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "("),
						new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "G"),
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", ") "),
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "forValuesCompute"),
						new AlgorithmBase.AlgorithmContent("AlgorithmVariable", " f"),
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", " ["),
						new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "v"),
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "]")
					}),
			
			new AlgorithmBase.AlgorithmElement("AlgorithmLine0", new AlgorithmBase.AlgorithmContent[] {
						new AlgorithmBase.AlgorithmContent("AlgorithmOthers", "everyFinished"),
						new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "L")
					}),
			
			new AlgorithmBase.AlgorithmElement("AlgorithmLine0", new AlgorithmBase.AlgorithmContent[] {
						new AlgorithmBase.AlgorithmContent("AlgorithmKeywords", "return "),
						new AlgorithmBase.AlgorithmContent("AlgorithmVariable", "L")
					})
			};
	

	public AlgorithmTopologicalSort(){
		super();
		algorithmParts.add(content);
		// The DFS parts are shared static arrays from AlgorithmDfs, referenced here rather than
		// redefined.
		algorithmParts.add(AlgorithmDfs.content1);
		algorithmParts.add(AlgorithmDfs.content2);

		// Called last, once algorithmParts holds all three parts.
		addAlgorithm();
	}
	
}
