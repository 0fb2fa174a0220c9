package one;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.action.layout.graph.ForceDirectedLayout;
import prefuse.activity.Activity;
import prefuse.controls.DragControl;
import prefuse.controls.PanControl;
import prefuse.controls.ZoomControl;
import prefuse.data.Graph;
import prefuse.data.io.GraphMLReader;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.LabelRenderer;
import prefuse.util.ColorLib;
import prefuse.visual.VisualItem;

public class DataViz extends JPanel {

	public static Visualization BuildIt() {

		// load the graph file
		Graph graph = null;
		try {
			graph = new GraphMLReader().readGraph("/test1.xml");
		} catch (Exception e) {
			System.out.println("Couldn't get the graph");
			e.printStackTrace();
			// Exit here, because graph would still be null and every later step depends on it.
			System.exit(1);
		}

		Visualization viz = new Visualization();
		viz.add("graph", graph);

		// turn edge interaction off, but nodes on (so they can be positioned)
		viz.setInteractive("graph.edges", null, false);
		// The "graph.nodes" and "graph.edges" groups exist only because the graph was added under
		// the name "graph"; renaming it means renaming every group string.
		viz.setInteractive("graph.nodes", null, true);

		// Node labels come from the "name" data field, so the GraphML file must define it.
		LabelRenderer tr = new LabelRenderer("name");

		tr.setRoundedCorner(8, 8); // round the corners

		viz.setRendererFactory(new DefaultRendererFactory(tr));

		// define visualization elements
		ActionList draw = new ActionList();

		draw.add(new ColorAction("graph.nodes", VisualItem.FILLCOLOR, ColorLib
				.rgb(255, 0, 0)));
		draw.add(new ColorAction("graph.nodes", VisualItem.TEXTCOLOR, ColorLib
				.rgb(0, 0, 0)));
		draw.add(new ColorAction("graph.nodes", VisualItem.STROKECOLOR,
				ColorLib.rgb(200, 200, 200)));
		draw.add(new ColorAction("graph.edges", VisualItem.STROKECOLOR,
				ColorLib.rgb(200, 200, 200)));

		// add a layout
		ActionList layout = new ActionList(Activity.INFINITY);
		// The layout list runs with Activity.INFINITY, so it repeats until stopped; passing true
		// keeps nodes inside the display bounds.
		layout.add(new ForceDirectedLayout("graph", true));
		// Repaint after each layout step so node movement shows.
		layout.add(new RepaintAction());

		// register the action lists so they can be run by name
		viz.putAction("draw", draw);
		viz.putAction("layout", layout);

		return viz;
	}

	public static void main(String[] args) {
		// create a new window
		JFrame myFrame = new JFrame("GraphML");
		// pack() below keeps a preferred size, where it would drop a plain setSize
		myFrame.setPreferredSize(new Dimension(500, 500));
		myFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		// create a visualization from the graphML
		Visualization viz = BuildIt();

		// create a new Display that pull from our Visualization
		Display display = new Display(viz);
		display.addControlListener(new ZoomControl());
		display.addControlListener(new PanControl());
		display.addControlListener(new DragControl());

		// add the Display to our frame
		myFrame.add(display);

		// pack up (resize) the window, show it, then get rolling
		myFrame.pack();
		myFrame.setVisible(true);
		// Assign colors once before the endless layout starts, so the first repaint already has
		// them.
		viz.run("draw");
		viz.run("layout");

	}
}
