/*
 * Simulates one ball on its own thread after a serve starts it here: it begins on the rim at
 * radius 99 and moves 10 units every 100 ms. Each step is broadcast through ballMove to every
 * playing node. Once the ball is past radius 100 it is checked against the local paddle, which
 * either re-serves with spin or reports a miss, and the thread ends.
 */
package pong;

import java.rmi.RemoteException;

public class ball implements Runnable {
	double x, y, ox, oy, vx, vy;
	Thread t;
	pongRMI rec;
	int slt = 0;
	
	public ball (int pang, int angle, pongRMI r) {
		x = 99*Math.sin(pang*Math.PI/180);
		y = 99*Math.cos(pang*Math.PI/180);
		vx = -10*Math.sin(angle*Math.PI/180);
		vy = -10*Math.cos(angle*Math.PI/180);
		rec = r;
		try {
			// find this player's slot in the playing list
			for (;rec.host.playing[slt] != null && slt < 8 && rec.host.playing[slt].getIDint() != rec.host.local[0].getIDint();slt++);
		} catch (RemoteException e) {}
		t = new Thread (this);
		t.start();
	}
	public void run() {
		double d = 0;
		int ang;
		while (d <= 100 ) {
			double a = Math.atan2(x,y);
			d = Math.sqrt(x*x + y*y);
			ang = ((int) (a*180/Math.PI)+180) % 360 - 180 ;
			for (int i = 0; i < 8; i++)
			 if (rec.host.playing[i] != null )
			   try {rec.host.playing[i].ballMove((int) d, ang-360*slt/rec.host.nplay);} catch (RemoteException e) {System.out.println("ball move failure"+e);}
			if ( d > 100 ) {
				
				int ga = (180-(rec.host.local[0].paddle+180) % 360);
				int gs = Math.floorMod(ang-ga, 360);
				// The hit window is pmax/5 degrees either side of the paddle. With two players
				// pmax is 90, so paddle 90 gives ga -90, and ang -80 gives gs 10, a hit with spin
				// (-90+80)*2 = -20.
				if (gs >= rec.host.pmax/5 && gs <= (360-rec.host.pmax/5)) {
				 for (int i = 1; i < 8; i++) if (rec.host.playing[i] != null) try {rec.host.playing[i].chat("Missed");} catch (RemoteException e) {};
				 try {rec.host.lastserv.goserv();} catch (RemoteException e) {};
				 System.out.print("missed at ");
				 System.out.print(ang);
				 System.out.print(":");
				 System.out.println(ga);
				} else {
				 int spin = (ga-ang)*rec.host.nplay;
				 System.out.println("re-serving");
				 for (int i = 0; i < 8; i++) if (rec.host.playing[i] != null) try {rec.host.playing[i].serve(ang-360*slt/rec.host.nplay, spin);} catch (RemoteException e) {};
				 System.out.println("re-served");	
				}
			}
			// Position moves only after the check, so the loop exits on the step where d first
			// exceeds 100.
			ox = x; x += vx;
			oy = y; y += vy;	
			try {Thread.sleep(100);} catch (Exception e) {};
		}
	}
}
