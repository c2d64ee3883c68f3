/*
 * Stand-in for the host program (a graph editor, not in this repository) that loads this bundle:
 * it starts an Apache Felix framework, starts the bundle's Activator in it, reads a graph from a
 * file instead of letting the user draw it, and opens the simulator of the chosen service.
 */
package example;

import com.mxgraph.layout.mxCircleLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import algorithm.Activator;
import algorithm.service.IAlgorithmService;

import simulator.graphs.AlgorithmGraph;
import simulator.graphs.GraphCell;
import simulator.graphs.bellmanford.graph.BellmanFordGraphEdge;

/**
 * Usage: Launcher ALGORITHM GRAPH_FILE, where each line of the file is an edge: FROM TO WEIGHT.
 */
public class Launcher {

	/**
	 * Names of all registered services are gathered for the usage text. When several services
	 * share the name in args[0], the last one found is used.
	 */
	public static void main(String[] args) throws Exception {
		BundleContext context = startFramework();
		IAlgorithmService service = null;
		StringBuilder names = new StringBuilder();
		for (ServiceReference<?> reference : context.getServiceReferences(IAlgorithmService.class.getName(), null)) {
			IAlgorithmService candidate = (IAlgorithmService) context.getService(reference);
			names.append("  ").append(candidate.getName()).append('\n');
			// The length test keeps args[0] from being read when no arguments are given.
			if (args.length > 0 && candidate.getName().equals(args[0])) {
				service = candidate;
			}
		}
		if (service == null || args.length < 2) {
			System.out.print("Usage: ALGORITHM GRAPH_FILE; the algorithms:\n" + names);
			System.exit(1);
		}
		JFrame frame = service.createPanel(readGraph(args[1]));
		// A graph that does not suit the algorithm gets no frame, so the program exits with status
		// 1.
		if (frame == null) {
			System.exit(1);
		}
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	/**
	 * @return context of a started Felix framework in which the bundle's Activator has started
	 */
	public static BundleContext startFramework() throws Exception {
		Map<String, Object> config = new HashMap<String, Object>();
		// A fresh temporary directory for each run, and cleaning it on first init, keep bundles
		// cached by an earlier run out of the framework.
		config.put("org.osgi.framework.storage", Files.createTempDirectory("felix").toString());
		config.put("org.osgi.framework.storage.clean", "onFirstInit");
		Felix felix = new Felix(config);
		felix.start();
		// The Activator runs in the framework's own bundle context rather than being installed as
		// a bundle.
		new Activator().start(felix.getBundleContext());
		return felix.getBundleContext();
	}

	/**
	 * @return graph of the edges in the file, one a line: FROM TO WEIGHT, its vertices on a circle
	 */
	public static AlgorithmGraph readGraph(String file) throws Exception {
		AlgorithmGraph graph = new AlgorithmGraph();
		Object parent = graph.getDefaultParent();
		Map<String, Object> vertices = new HashMap<String, Object>();
		// All inserts and the layout go in one model update; the finally keeps begin and end
		// paired even when reading a line fails.
		graph.getModel().beginUpdate();
		try {
			for (String line : Files.readAllLines(Paths.get(new File(file).getPath()))) {
				// Blank lines and lines with fewer than three fields are skipped, and fields after
				// the third are ignored.
				String[] edge = line.trim().split("\\s+");
				if (edge.length < 3) {
					continue;
				}
				// Each distinct name gets one vertex; a name seen again reuses it. The 0,0
				// position is replaced by the layout.
				for (int i = 0; i < 2; i++) {
					if (!vertices.containsKey(edge[i])) {
						vertices.put(edge[i], graph.insertVertex(parent, null, new GraphCell(edge[i]), 0, 0, 50, 50));
					}
				}
				// The weight goes to the edge as text and is not parsed here.
				graph.insertEdge(parent, null, new BellmanFordGraphEdge(edge[2]), vertices.get(edge[0]), vertices.get(edge[1]));
			}
			// Places every vertex on a circle of radius 200.
			mxCircleLayout layout = new mxCircleLayout(graph, 200);
			layout.execute(parent);
		} finally {
			graph.getModel().endUpdate();
		}
		return graph;
	}
}
