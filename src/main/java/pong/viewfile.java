/*
 * Opens a read-only AWT window that shows a whole text file. Closing that window disposes only it.
 */
package pong;

import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class viewfile {
	public viewfile(String file, String title) throws IOException {
		// The file is read in full with the platform default charset before any frame exists, so a
		// read failure throws IOException and no window is created.
		TextArea text = new TextArea(new String(Files.readAllBytes(Paths.get(file))), 25, 70);
		text.setEditable(false);
		final Frame f = new Frame(); f.setTitle(title);
		f.add(text);
		f.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) {f.dispose();}});
		f.pack(); f.show();
	}
}
