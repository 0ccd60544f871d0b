/*
 * Drives the game's windows through AWT. It starts the program and checks which buttons are
 * enabled, then opens help and checks its text, its closing, and a failed open. Frames are found
 * by title, and their components are gathered recursively.
 */
package pong;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class polypongTest {
	static Frame window(String title) {
		// Only displayable frames count, so same-titled windows disposed by earlier tests are
		// skipped.
		for (Frame f : Frame.getFrames()) if (title.equals(f.getTitle()) && f.isDisplayable()) return f;
		return null;
	}

	static void collect(Component c, Map<String, Component> found) {
		// Buttons are keyed by label, so a later button with the same label replaces an earlier
		// one. Every text area shares the single key "text".
		if (c instanceof Button) found.put(((Button) c).getLabel(), c);
		if (c instanceof TextArea) found.put("text", c);
		if (c instanceof Container) for (Component k : ((Container) c).getComponents()) collect(k, found);
	}

	@Test public void startOpensGameWindow() {
		polypong.main(new String[0]);
		Frame f = window("PolyPong");
		assertNotNull(f);
		Map<String, Component> b = new HashMap<>(); collect(f, b);
		for (String l : new String[] {"Connect", "Host Login", "help", "exit"}) assertTrue(l, b.get(l).isEnabled());
		assertFalse(b.get("Serve").isEnabled());
		f.dispose();
	}

	@Test public void helpShowsPongTxt() throws Exception {
		polypong p = new polypong();
		p.actionPerformed(new ActionEvent(p.help, ActionEvent.ACTION_PERFORMED, "help"));
		Frame h = window("PolyPong Help");
		assertNotNull(h);
		Map<String, Component> c = new HashMap<>(); collect(h, c);
		// pong.txt is resolved against the working directory, as viewfile resolves its path.
		assertEquals(new String(Files.readAllBytes(Paths.get("pong.txt"))), ((TextArea) c.get("text")).getText());
		h.dispatchEvent(new WindowEvent(h, WindowEvent.WINDOW_CLOSING));
		assertFalse(h.isDisplayable());
		assertTrue(p.f.isDisplayable());
		p.f.dispose();

		// An equal frame count shows that a missing file fails before any Frame is built.
		int before = Frame.getFrames().length;
		try { new viewfile("no-such-file.txt", "missing"); fail(); } catch (IOException e) {}
		assertEquals(before, Frame.getFrames().length);
	}
}
