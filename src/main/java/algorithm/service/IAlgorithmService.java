package algorithm.service;

import javax.swing.JFrame;

import simulator.graphs.AlgorithmGraph;

/**
 * Service of one algorithm simulator, looked up by the host program in the OSGi registry.
 */
public interface IAlgorithmService {

	/**
	 * Creates the simulator of the algorithm for the given graph.
	 * @param graph graph drawn by the user
	 * @return frame with the simulator, or null when the graph does not suit the algorithm
	 */
	JFrame createPanel(AlgorithmGraph graph);

	/**
	 * @return name of the algorithm
	 */
	String getName();
}
