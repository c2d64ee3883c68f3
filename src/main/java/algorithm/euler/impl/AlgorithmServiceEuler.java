/*
 * Offers the Euler simulator as an IAlgorithmService: getName supplies a localized label, and
 * createPanel checks the graph before it opens a window. createPanel builds an EulerPanel, and if
 * either of two graph checks reports true it shows a localized error dialog and returns null.
 * Otherwise it wraps the panel in a titled AlgorithmFrame, so callers must be ready for a null
 * frame.
 */
package algorithm.euler.impl;

import algorithm.service.IAlgorithmService;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.osgi.framework.BundleContext;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.graphs.AlgorithmGraph;
import simulator.gui.AlgorithmFrame;
import simulator.gui.panels.euler.EulerPanel;

/**
 * Implementation of euler algorithm service.
 * Provides creation of simulator frame and the algorithm name.
 *
 */
public class AlgorithmServiceEuler implements IAlgorithmService{
	public JPanel panel;
	public AbstractAlgorithm algorithm;
	public BundleContext context;
	
	/**
	 * Create algorithm service.
	 * @param context bundle context
	 */
	public AlgorithmServiceEuler(BundleContext context){
		// The context is stored as given; neither method shown reads it.
		this.context = context;
	}
	
	@Override
	public JFrame createPanel(AlgorithmGraph graph) {
		// The panel is built before the checks so that it can act as the parent of the error
		// dialogs, and it is thrown away when the graph is rejected.
		EulerPanel panel = new EulerPanel(graph);
		// The parallel-edge check runs first, so a graph that fails both checks shows only the
		// parallel-edge message.
		if(graph.areParalelEdges()){
			JOptionPane.showMessageDialog(panel,CurrentLocale.GetResource("parallelEdgesError"), CurrentLocale.GetResource("error"), JOptionPane.ERROR_MESSAGE);
			return null;
		}		
		
		// A true result here also ends with an error dialog and a null frame, this time with the
		// SimulatorEulerNonValidGraph text.
		if(graph.areEvenEdgesInGraph()){
			JOptionPane.showMessageDialog(panel,CurrentLocale.GetResource("SimulatorEulerNonValidGraph"), CurrentLocale.GetResource("error"), JOptionPane.ERROR_MESSAGE);
			return null;
		}
			
		// Reached only when both checks return false; the frame title comes from the
		// EulerSimulatorFrame resource.
		return AlgorithmFrame.getAlgorithmFrame(panel, CurrentLocale.GetResource("EulerSimulatorFrame"));
	}

	@Override
	public String getName() {
		// The label is looked up on each call, not cached.
		return CurrentLocale.GetResource("EulerAlgorithm");
	}

}
