/*
 * Checks that DataViz.BuildIt yields five named, red, interactive nodes with five grey,
 * non-interactive edges after "draw", and that repeated "layout" runs put each node at its own
 * point inside a 500 by 500 display.
 */
package one;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.Action;
import prefuse.render.LabelRenderer;
import prefuse.util.ColorLib;
import prefuse.visual.VisualItem;

public class DataVizTest {

	@Test
	public void loadsAndDrawsTheGraph() {
		Visualization viz = DataViz.BuildIt();
		viz.getAction("draw").run(0);

		Set<String> names = new HashSet<String>();
		for (Iterator it = viz.items("graph.nodes"); it.hasNext();) {
			VisualItem node = (VisualItem) it.next();
			names.add(node.getString("name"));
			assertEquals("name", ((LabelRenderer) viz.getRenderer(node)).getTextField());
			assertTrue(node.isInteractive());
			assertEquals(ColorLib.rgb(255, 0, 0), node.getFillColor());
			assertEquals(ColorLib.rgb(0, 0, 0), node.getTextColor());
			assertEquals(ColorLib.rgb(200, 200, 200), node.getStrokeColor());
		}
		// A set ignores order and duplicates, so this checks which names appear, not how many
		// nodes there are.
		assertEquals(new HashSet<String>(Arrays.asList("Alice", "Bob", "Carol", "Dave", "Eve")), names);

		int edges = 0;
		// edges is counted in the loop update, so it ends at the number of edge items.
		for (Iterator it = viz.items("graph.edges"); it.hasNext(); edges++) {
			VisualItem edge = (VisualItem) it.next();
			assertFalse(edge.isInteractive());
			assertEquals(ColorLib.rgb(200, 200, 200), edge.getStrokeColor());
		}
		assertEquals(5, edges);
	}

	@Test
	public void layoutSpreadsNodesInsideTheDisplay() throws InterruptedException {
		Visualization viz = DataViz.BuildIt();
		// A 500 by 500 display gives the bounds assumed by the range check below.
		new Display(viz).setSize(500, 500);
		Action layout = viz.getAction("layout");
		for (int i = 0; i < 50; i++) {
			layout.run(0);
			Thread.sleep(10);
		}

		Set<String> points = new HashSet<String>();
		for (Iterator it = viz.items("graph.nodes"); it.hasNext();) {
			VisualItem node = (VisualItem) it.next();
			String at = node.getX() + "," + node.getY();
			assertTrue(at, node.getX() > 0 && node.getX() < 500 && node.getY() > 0 && node.getY() < 500);
			points.add(at);
		}
		// Five distinct coordinate strings mean no two nodes share a position.
		assertEquals(5, points.size());
	}
}
