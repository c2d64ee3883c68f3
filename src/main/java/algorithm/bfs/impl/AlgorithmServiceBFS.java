package algorithm.bfs.impl;

import algorithm.service.IAlgorithmService;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.osgi.framework.BundleContext;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.graphs.AlgorithmGraph;
import simulator.gui.AlgorithmFrame;
import simulator.gui.panels.bfs.BfsPanel;

/**
 * BFS algorithm plugin
 */
public class AlgorithmServiceBFS implements IAlgorithmService {

    /**
     * Currently choosen panel/algorithm
     */
    public JPanel panel;

    /**
     * Algorithm used
     */
    public AbstractAlgorithm algorithm;

    /**
     * Bundle context
     */
    public BundleContext context;


    /**
     * Standard constructor
     * @param context Bundle context
     */
    public AlgorithmServiceBFS(BundleContext context) {
        // Only stored here; createPanel and getName never read it, and the panel and algorithm
        // fields are never set by this class.
        this.context = context;
    }

    /**
     * Return Frame with algorithm panel
     * @param graph Graph of algorithm
     * @return JFrame with algorithm panel
     */
    public JFrame createPanel(AlgorithmGraph graph) {
        // Each call builds a new BfsPanel on the given graph, so frames never share panel state;
        // the title comes from the locale key "BfsSimulatorFrame".
        return AlgorithmFrame.getAlgorithmFrame(
                new BfsPanel(graph),
                CurrentLocale.GetResource("BfsSimulatorFrame")
        );
    }

    /**
     * Returns name of algorithm
     * @return Name of algorithm
     */
    public String getName() {
        // The display name is looked up per call under the key "BFS", so it follows the current
        // locale.
        return CurrentLocale.GetResource("BFS");
    }
}
