/*
 * Holds breadth-first search pseudocode as data, one row per printed line, and registers it with
 * the base algorithm class whenever an instance is made. Each row pairs a row style key with an
 * ordered run of text pieces, and each piece carries its own style key, so keywords, variables,
 * method names and other symbols are tagged apart. The static table is built once when the class
 * loads, and the constructor then adds it to the inherited algorithmParts and calls addAlgorithm,
 * in that order.
 */
package simulator.algorithms.bfs;

import simulator.algorithms.AbstractAlgorithm;
import simulator.algorithms.AlgorithmBase.AlgorithmContent;
import simulator.algorithms.AlgorithmBase.AlgorithmElement;

/**
 * Adds no methods or instance fields of its own; the constructor is the only link between the
 * static table below and the inherited algorithmParts and addAlgorithm members.
 */
public class AlgorithmBfs extends AbstractAlgorithm {

    public static AlgorithmElement[] content = {
            new AlgorithmElement("AlgorithmHeading", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmName", "BFS"),
                    new AlgorithmContent("AlgorithmOthers", "("),
                    new AlgorithmContent("AlgorithmVariable", "G"),
                    new AlgorithmContent("AlgorithmOthers", ")")
            }),
            new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmKeywords", "for "),
                    new AlgorithmContent("AlgorithmOthers", "eachNode"),
                    new AlgorithmContent("AlgorithmVariable", " u"),
                    new AlgorithmContent("AlgorithmOthers", " \u2208 "),
                    new AlgorithmContent("AlgorithmVariable" , "V"),
                    new AlgorithmContent("AlgorithmOthers", " - {"),
                    new AlgorithmContent("AlgorithmVariable", "s"),
                    new AlgorithmContent("AlgorithmOthers", "}"),
                    new AlgorithmContent("AlgorithmKeywords", " do")
            }),
            new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmVariable","color"),
                    new AlgorithmContent("AlgorithmOthers", "["),
                    new AlgorithmContent("AlgorithmVariable", "u"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmOthers", "white")
            }),
            new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmVariable", "d"),
                    new AlgorithmContent("AlgorithmOthers", "["),
                    new AlgorithmContent("AlgorithmVariable", "u"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmOthers", "\u221E")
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
                    new AlgorithmContent("AlgorithmVariable", "color"),
                    new AlgorithmContent("AlgorithmOthers", "["),
                    new AlgorithmContent("AlgorithmVariable", "s"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmOthers", "gray")
            }),
            new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmVariable", "d"),
                    new AlgorithmContent("AlgorithmOthers", "["),
                    new AlgorithmContent("AlgorithmVariable", "s"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmOthers", "0")
            }),
            new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmVariable", "\u03C0"),
                    new AlgorithmContent("AlgorithmOthers", "["),
                    new AlgorithmContent("AlgorithmVariable", "s"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmOthers", "NIL")
            }),
            new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmVariable", "Q"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmOthers", "\u2205")
            }),
            new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmMethods", "enqueue"),
                    new AlgorithmContent("AlgorithmOthers", "("),
                    new AlgorithmContent("AlgorithmVariable", "Q"),
                    new AlgorithmContent("AlgorithmOthers", ","),
                    new AlgorithmContent("AlgorithmVariable", "s"),
                    new AlgorithmContent("AlgorithmOthers", ")")
            }),
            new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmKeywords", "while "),
                    new AlgorithmContent("AlgorithmVariable", "Q"),
                    new AlgorithmContent("AlgorithmOthers", " \u2260 "),
                    new AlgorithmContent("AlgorithmOthers", "\u2205"),
                    new AlgorithmContent("AlgorithmKeywords", " do")
            }),
            new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[]{
                    new AlgorithmContent("AlgorithmVariable", "u"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmMethods", "dequeue"),
                    new AlgorithmContent("AlgorithmOthers", "("),
                    new AlgorithmContent("AlgorithmVariable", "Q"),
                    new AlgorithmContent("AlgorithmOthers",")")
            }),
            new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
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
            new AlgorithmElement("AlgorithmLine2", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmKeywords", "if"),
                    new AlgorithmContent("AlgorithmVariable", " color"),
                    new AlgorithmContent("AlgorithmOthers", "["),
                    new AlgorithmContent("AlgorithmVariable", "v"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " = "),
                    new AlgorithmContent("AlgorithmOthers", "white"),
                    new AlgorithmContent("AlgorithmKeywords", " then")
            }),
            new AlgorithmElement("AlgorithmLine3", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmVariable", "color"),
                    new AlgorithmContent("AlgorithmOthers","["),
                    new AlgorithmContent("AlgorithmVariable","v"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmOthers", "gray")
            }),
            new AlgorithmElement("AlgorithmLine3", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmVariable", "d"),
                    new AlgorithmContent("AlgorithmOthers","["),
                    new AlgorithmContent("AlgorithmVariable","v"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmVariable", "d"),
                    new AlgorithmContent("AlgorithmOthers", "["),
                    new AlgorithmContent("AlgorithmVariable", "u"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " + 1")

            }),
            new AlgorithmElement("AlgorithmLine3", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmVariable", "\u03C0"),
                    new AlgorithmContent("AlgorithmOthers", " ["),
                    new AlgorithmContent("AlgorithmVariable","v"),
                    new AlgorithmContent("AlgorithmOthers", "]"),
                    new AlgorithmContent("AlgorithmOthers", " \u2190 "),
                    new AlgorithmContent("AlgorithmVariable", "u")
            }),
            new AlgorithmElement("AlgorithmLine3", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmMethods", "enqueue"),
                    new AlgorithmContent("AlgorithmOthers", "("),
                    new AlgorithmContent("AlgorithmVariable", "Q"),
                    new AlgorithmContent("AlgorithmOthers", ","),
                    new AlgorithmContent("AlgorithmVariable", "v"),
                    new AlgorithmContent("AlgorithmOthers", ")")
            }),
            new AlgorithmElement("AlgorithmLine2", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmKeywords", "end if")
            }),
            new AlgorithmElement("AlgorithmLine1", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmKeywords", "end for")

            }),
            new AlgorithmElement("AlgorithmLine0", new AlgorithmContent[] {
                    new AlgorithmContent("AlgorithmKeywords", "end while")

            })};

    /**
     * Every instance adds this same static array object rather than a copy, so any change made to
     * the elements of content through one reference shows up in every instance that has registered
     * it, including instances built earlier.
     */
    public AlgorithmBfs(){
        // Runs before addAlgorithm, so the BFS rows are already in the inherited algorithmParts by
        // the time that call executes; swapping these two lines would have addAlgorithm run before
        // this table is added.
        algorithmParts.add(content);
        // Called last and with no arguments, so it can only work from inherited state, which the
        // line above has just filled with the BFS table.
        addAlgorithm();
    }

}
