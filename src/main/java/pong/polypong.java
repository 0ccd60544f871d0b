/*
 * Runs one PolyPong node: an AWT window whose buttons, text field and mouse drive RMI calls to
 * other nodes, and whose canvas draws the oval field, paddles, ball and chat lines. Slot 0 of the
 * local, remote and playing arrays is this node itself, while slots 1 to 7 pair a pongRMI exported
 * for one peer with that peer's stub. A hosting node binds its slot 0 object in the registry;
 * joiners look it up and connect to every player it lists. Serve then agrees a playing list and
 * launches the first ball.
 */
package pong;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

public class polypong implements MouseMotionListener, ActionListener {
	Frame f;
	Canvas field;
	public Button connect, start, serve, help, exit;
	/**
	 * local[i] and remote[i] go together: local[i] is the object the peer in slot i calls into,
	 * and remote[i] is that peer's stub.
	 */
	pongRMI[] local;
	pongRMIInterface[] remote;
	/**
	 * Filled by pongRMI.serve(players) in serving order; a node's index here sets how far ball and
	 * paddle angles are rotated.
	 */
	public pongRMIInterface[] playing;
	public pongRMIInterface lastserv;
	/**
	 * Last text entered in the chat field, which ev_connect also uses as the host name.
	 */
	String intextval = "";
	public String ID = "";
	/**
	 * Shared by every pongRMI this node creates, so getIDint identifies a node rather than one
	 * object.
	 */
	public int IDint = (int) System.currentTimeMillis();
	Panel messages; Label[] msg; TextField intext;
	int lastMx = 1, lastMy = 1, ballr, ballang;
	boolean mayserv = false;
	int nplay = 2, pmax = 90;
	public polypong() {
		init_rmi();
		init_gui();
		init_events();
	}
	
	void init_rmi () {
		try {
			local = new pongRMI[8];
			remote = new pongRMIInterface[8];
			playing = new pongRMIInterface[8];
			// remote[0] is the same object as local[0], so calls through it stay in this process.
			local[0] = new pongRMI(this); remote[0] = local[0]; playing[0] = null;
			for (int i = 1; i < 8; i++) {local[i] = null; remote[i] = null; playing[i] = null;}
		} catch (RemoteException e) {System.out.println("RMI Init "+e);}
	}
	
	void init_gui() {
		field = new Canvas(); field.setSize(600,300);
		Panel sb = new Panel(new GridLayout(5,1));
		connect = new Button("Connect"); sb.add(connect);
		start = new Button("Host Login"); sb.add(start);
		serve = new Button("Serve"); sb.add(serve); serve.setEnabled(false);
		help = new Button("help"); sb.add(help);
		exit = new Button("exit"); sb.add(exit);
		messages = new Panel(new GridLayout(9,1));
		msg = new Label[8]; for (int i = 1; i < 8; i++) {msg[i] = new Label("*", Label.LEFT); msg[i].setSize(60,1);messages.add(msg[i]);} intext = new TextField(60);
		messages.add(intext);
		f = new Frame(); f.setTitle("PolyPong");
		f.add("South",messages); f.add("East",sb); f.add(field);
		f.pack(); f.show();
	}
	
	void init_events() {
		connect.addActionListener(this); connect.setActionCommand("conn");
		start.addActionListener(this); start.setActionCommand("start");
		serve.addActionListener(this); serve.setActionCommand("serve");
		help.addActionListener(this); help.setActionCommand("help");
		exit.addActionListener(this);  exit.setActionCommand("exit");
		intext.addActionListener(this);
		field.addMouseMotionListener(this);
		f.addMouseMotionListener(this);
	}
	public void actionPerformed(ActionEvent ae ) {
		String s = ae.getActionCommand();
		if (("conn").equals(s)) ev_connect();
		else if (("start").equals(s)) ev_start();
		else if (("serve").equals(s)) ev_serve();
		else if (("help").equals(s)) ev_help();
		else if (("exit").equals(s)) ev_exit();
		else ev_intext(ae.paramString());
	}
	
	void ev_connect () {
		pongRMIInterface host = null;
		String hn = intextval;
		pongRMIInterface[] rem = new pongRMIInterface[8];
		for (int i =0; i < 8; i++) rem[i] = null;
		
		int slot = 1;
		try {
		 host = (pongRMIInterface) Naming.lookup("//" + hn + "/polypong");
		 // firstconnect returns the host's remote array, whose slot 0 is the host itself, so the
		 // host is connected to like any listed player.
		 rem = host.firstconnect();
		 if (rem == null)
		  System.out.println("connection failed, no player list");
		 for (int i = 0; i < 8; i++)
		  if (rem[i]!= null) {
		   // Each listed player gets a fresh local object in the first free slot from 1; when all
		   // seven are used the out of space exception ends the loop.
		   for (slot = 1; slot < 8 && local[slot] != null; slot++);
		   if (slot < 8) {
		    local[slot] = new pongRMI(this); System.out.println("Connecting to player");
		    try {
		     remote[slot] = rem[i].connect(local[slot]);
		     // A null reply means the peer had no free slot, so the slot reserved here is
		     // released.
		     if (remote[slot] == null) { local[slot] = null; System.out.println("bad entry in listing"); }
		     else { System.out.println("Connected to player"); remote[slot].chat("hello"); }
		    } catch (RemoteException e) {local[slot]=null; System.out.println("connect problem "+e);}
		   }
		   else throw new Exception("out of space"); 
		  }
		} catch (Exception e) {System.out.println("invalid host"+e);}
	}
	
	void ev_start() { 
		System.out.println("starting login");
		if (System.getSecurityManager() == null) {System.setSecurityManager(new RMISecurityManager()); System.out.println("starting security manager");}
        try {
            // Binding slot 0 as polypong is what ev_connect on other nodes looks up; success also
            // enables Serve.
            Naming.rebind("polypong", local[0]);
            System.out.println("Server is ready.");
            mayserv = true;
            serve.setEnabled(true);
        } catch (Exception e) {
            System.out.println("Server failed: " + e);
        }
	}
	
	void ev_serve() {
		int k = 0;
		boolean[] response = new boolean[8];
		pongRMIInterface[] servlist = new pongRMIInterface[8], searchlist = new pongRMIInterface[8];
		clear_miss();
		// Slot 0 is copied but not queried below, so this node keeps index 0 of the list.
		for (k = 0; k < 8; k++) {servlist[k] = remote[k];}
		System.out.println("searching servlist");
		for (int i =1; i < 8; i++)
		 if (servlist[i] != null) {
		  System.out.println("searching servlist...");
		  try {
			  pongRMIInterface[] cplayed = servlist[i].startRound(); System.out.println("round start signaled");
			  for (int j = 0; j < 8; j++) response[j] = false;
			  // Only response[0] decides: a peer stays in only if its own list contains this
			  // node's ID.
			  for (int j = 0; j < 8; j++) for (int e = 0; e < 8; e++) if (cplayed[e] != null && remote[j] != null && remote[j].getIDint() == cplayed[e].getIDint()) response[j] = true;
		   if (!response[0]) { servlist[i] = null; System.out.println("ignoring player..."); }
		  } catch (RemoteException e) { servlist[i] = null; System.out.println("serv miss "+e); }
		 }
		// Survivors are packed to the front, and the same packed list goes to every player, so
		// sectors agree across nodes.
		k = 0;
		for (int i = 0; i < 8; i++)
		 if (servlist[i] != null) {
		  searchlist[k]=servlist[i]; k++;
		  System.out.print("playing ");System.out.println(i);
		 }
		
		System.out.println("serving");
		
		// Every player gets the list before any serve(3, 0), because that call reads playing and
		// nplay.
		for (int i = 0; i < 8; i++)
		 if (searchlist[i] != null) try {
		  System.out.println("serving player"); searchlist[i].serve(searchlist);
		  searchlist[i].chat("serving");
		 } catch (RemoteException e) {System.out.println("serv miss 2 "+e); };
		 
		  // Each node works out from its own index whether the opening ball starts in its sector.
		  for (int i = 0; i < 8; i++)
		   if (searchlist[i] != null) try {searchlist[i].serve(3, 0);} catch (RemoteException e) { System.out.println("serv miss 3 "+e); };
	}
	
	void ev_help() { 
		try {new viewfile("pong.txt", "PolyPong Help");} catch (IOException e) {System.out.println("help error "+e);};
	}
	
	void ev_exit() { 
		for (int i = 0; i < 8; i++) {
		 if (remote[i] != null) try {remote[i].disconnect();} catch (RemoteException e) {};
		}
		System.exit(0);
	}
	
	void ev_intext(String ev) {intextval = intext.getText();
		 for (int i = 1; i < 8; i++) if (remote[i] != null) try {remote[i].chat(intextval);} catch (RemoteException e) {};
		 }
	
	public void mouseDragged(MouseEvent e) {mouseMoved(e);}
	public void mouseMoved(MouseEvent e) {
		drawfield();
		// The x offset is halved, by integer division, because the oval is twice as wide as tall.
		double a = Math.atan2(150-e.getY(),(e.getX()-300)/2);
		if (local[0] != null) {
		 local[0].paddle = (int) (a*180/Math.PI);
		 local[0].paddle %= 360;
		 // The shift by 90 makes mouse straight down 0, right 90 and up 180.
		 local[0].paddle += 90;
		 for (int i = 0; i < 8; i++) {
		  // Paddles are drawn for each playing entry, and the new local angle is pushed to every
		  // connected slot.
		  if (playing[i] != null) try {drawpaddle(playing[i].getpaddle(),Color.black);} catch (RemoteException ee) {};
		  if (remote[i] != null) try {remote[i].paddle(local[0].paddle);} catch (RemoteException ee) {};
		 } 
		}
		drawball(Color.white);
		lastMx = e.getX(); lastMy = e.getY();	
	}
	
	void drawfield() {
		Graphics g = field.getGraphics();
		g.setColor(Color.green); g.fillRoundRect(0,0,600,300,25,25);
		g.setColor(Color.black); g.drawOval(25,25,550,250);
		// One blue post per player at odd divisions of 2*nplay; with two players they sit at 0 and
		// 180 degrees, the oval's right and left ends.
		g.setColor(Color.blue); for (int i = 1; i <= 2*nplay; i+=2) {int a = -90+i*180/nplay; int x = 300+ (int) (275*Math.cos(a*Math.PI/180)), y = 150 - (int) (125*Math.sin(a*Math.PI/180)); g.drawLine(x,y,x,y-50); }
	}
	
	void drawpaddle(int angle, Color c) {
		Graphics g = field.getGraphics();
		g.setColor(c);
		// AWT arcs start at 3 o'clock and run counterclockwise, so offset 270 puts paddle 0 at the
		// bottom; the span is 2*pmax/5, 36 degrees for two players.
		g.drawArc(10,10,580,280,270+angle-pmax/5,2*pmax/5);
		drawchat();
	}
	
	void drawball (Color c) {
		// Radius 100 maps to 290 pixels across and 140 down from the centre (300,150), just
		// outside the 275 by 125 oval.
		int xx = 300 - (int) (2.9*ballr*Math.sin(Math.PI*ballang/180)), yy =150 + (int) (1.4*ballr*Math.cos(Math.PI*ballang/180));
		Graphics g = field.getGraphics();
		g.setColor(c);
		g.fillOval(xx-5,yy-5,11,11);
		drawchat();
	}
	
	void drawchat() {
		for (int i = 1; i < 8; i++) {
		 // Label i shows the last chat text a peer sent to slot i.
		 if (local[i] != null) msg[i].setText(">"+local[i].amsg);
		 else msg[i].setText("*");
		}
	}
	
	void clear_miss() {
		for (int i = 0; i < 8; i++) {
		 // msg[0] is never created, hence the null check.
		 if (msg[i] != null)
		  if ((">Missed").equals(msg[i].getText()) ) msg[i].setText(">");
		}
	}
	
	public static void main(String[] a) {
		new polypong().drawfield();
	}
}
