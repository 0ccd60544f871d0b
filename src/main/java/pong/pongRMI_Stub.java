/*
 * Client-side proxy for pongRMIInterface that forwards each of its twelve methods over RMI through
 * the RemoteRef held by RemoteStub. A static initializer checks whether RemoteRef offers the
 * reflective invoke(Remote, Method, Object[], long) and, if so, resolves a Method for every
 * interface method and sends calls by method hash. Otherwise each call opens a RemoteCall numbered
 * by its operation index, writes the arguments to its stream, invokes it, reads the result and
 * closes the call. The operation indices, hashes and argument order must stay in step with the
 * server's dispatch in this package.
 */
package pong;

import java.io.DataOutput;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Final proxy; all per-call state lives in the RemoteCall or the ref, and the only shared state is
 * the static Method table and invoke flag set once at class load.
 */
public final class pongRMI_Stub extends RemoteStub implements pongRMIInterface
{
  /**
   * Fixed serial version keeps serialized stubs readable across builds of this class.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Each $method field holds the interface Method for one operation and is passed to the
   * reflective invoke; the fields stay null when $useNewInvoke is false.
   */
  private static Method $method_ballMove_0;
  private static final long $interfaceHash = 6680988309339456097L;
  /**
   * Same operation table as the server side; the index passed to newCall selects an entry, and it
   * must match the switch numbering there.
   */
  private static final Operation[] $operations = { new Operation("int ballMove(int, int)"), new Operation("int chat(java.lang.String)"), new Operation("pong.pongRMIInterface connect(pong.pongRMIInterface)"), new Operation("int disconnect()"), new Operation("pong.pongRMIInterface firstconnect()[]"), new Operation("int getIDint()"), new Operation("int getpaddle()"), new Operation("int goserv()"), new Operation("int paddle(int)"), new Operation("int serve(int, int)"), new Operation("int serve(pong.pongRMIInterface[])"), new Operation("pong.pongRMIInterface startRound()[]") };
  /**
   * Chosen once in the static initializer: true selects the reflective invoke with method hashes,
   * false the RemoteCall stream path with the interface hash.
   */
  private static boolean $useNewInvoke;
  private static Method $method_chat_1;
  private static Method $method_connect_2;
  private static Method $method_disconnect_3;
  private static Method $method_firstconnect_4;
  private static Method $method_getIDint_5;
  private static Method $method_getpaddle_6;
  private static Method $method_goserv_7;
  private static Method $method_paddle_8;
  private static Method $method_serve_9;
  private static Method $method_serve_10;
  private static Method $method_startRound_11;
  /**
   * These class$ and array$ fields cache Class objects looked up by loadClass; each is filled the
   * first time the static initializer needs it and reused after that.
   */
  static Class class$java$rmi$server$RemoteRef;
  static Class class$java$rmi$Remote;
  static Class class$java$lang$reflect$Method;
  static Class array$Ljava$lang$Object;
  static Class class$pong$pongRMIInterface;
  static Class class$java$lang$String;
  static Class array$Lpong$pongRMIInterface;
  
  /**
   * Both paths send the two ints in the same order and return the int produced by the remote
   * ballMove.
   */
  public int ballMove(final int i, final int i1) throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        // Primitive arguments are boxed for the reflective call and the boxed Integer result is
        // unboxed by the cast.
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_ballMove_0, new Object[] { new Integer(i), new Integer(i1) }, 5497967108845457610L);
      }
      // Stream path: operation 0 with the interface hash, which the server checks before reading
      // arguments.
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 0, 6680988309339456097L);
      try {
        // The write order here must match the server's read order, i then i1.
        final DataOutput outputStream = newCall.getOutputStream();
        outputStream.writeInt(i);
        outputStream.writeInt(i1);
      }
      catch (IOException cause) {
        throw new MarshalException("error marshalling arguments", cause);
      }
      // Sends the call and waits; a failure reported by the server surfaces here as an exception
      // and skips reading a result.
      this.ref.invoke(newCall);
      try {
        // The result is read as a raw int, matching the server's writeInt.
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause2) {
        throw new UnmarshalException("error unmarshalling return", cause2);
      }
      finally {
        // done runs in finally so the call is closed whether or not the result could be read.
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause3) {
      throw new UnexpectedException("undeclared checked exception", cause3);
    }
  }
  
  public int chat(final String s) throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        // A single object argument needs no boxing; the String goes into the argument array as is.
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_chat_1, new Object[] { s }, -1463460605984540075L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 1, 6680988309339456097L);
      try {
        // The String is sent with writeObject, so a null message is transmitted rather than
        // rejected here.
        newCall.getOutputStream().writeObject(s);
      }
      catch (IOException cause) {
        throw new MarshalException("error marshalling arguments", cause);
      }
      this.ref.invoke(newCall);
      try {
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause2) {
        throw new UnmarshalException("error unmarshalling return", cause2);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause3) {
      throw new UnexpectedException("undeclared checked exception", cause3);
    }
  }
  
  /**
   * No-argument form leaves the remote reference for RemoteStub to supply.
   */
  public pongRMI_Stub() {
  }
  
  /**
   * Converts a missing class into NoClassDefFoundError, an unchecked error, so the lookups in the
   * static initializer need not handle ClassNotFoundException.
   */
  static Class loadClass(final String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
  /**
   * Normal construction: all calls go through the given RemoteRef.
   */
  public pongRMI_Stub(final RemoteRef remoteRef) {
    super(remoteRef);
  }
  
  /**
   * The argument and result are pongRMIInterface values, so each may be a remote reference;
   * reading the result can also fail with ClassNotFoundException.
   */
  public pongRMIInterface connect(final pongRMIInterface pongRMIInterface) throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (pongRMIInterface)this.ref.invoke(this, pongRMI_Stub.$method_connect_2, new Object[] { pongRMIInterface }, -1578316061238590651L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 2, 6680988309339456097L);
      try {
        newCall.getOutputStream().writeObject(pongRMIInterface);
      }
      catch (IOException cause) {
        throw new MarshalException("error marshalling arguments", cause);
      }
      this.ref.invoke(newCall);
      try {
        return (pongRMIInterface)newCall.getInputStream().readObject();
      }
      catch (IOException cause2) {
        throw new UnmarshalException("error unmarshalling return", cause2);
      }
      catch (ClassNotFoundException cause3) {
        throw new UnmarshalException("error unmarshalling return", cause3);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause4) {
      throw new UnexpectedException("undeclared checked exception", cause4);
    }
  }
  
  /**
   * With no arguments the reflective path passes null as the argument array, and the stream path
   * writes nothing before invoking.
   */
  public int disconnect() throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_disconnect_3, null, -7604872097030556247L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 3, 6680988309339456097L);
      this.ref.invoke(newCall);
      try {
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause) {
        throw new UnmarshalException("error unmarshalling return", cause);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause2) {
      throw new UnexpectedException("undeclared checked exception", cause2);
    }
  }
  
  /**
   * Returns the array exactly as deserialized, which may be null; ClassNotFoundException while
   * reading it becomes an UnmarshalException.
   */
  public pongRMIInterface[] firstconnect() throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (pongRMIInterface[])this.ref.invoke(this, pongRMI_Stub.$method_firstconnect_4, null, -4213223367356672322L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 4, 6680988309339456097L);
      this.ref.invoke(newCall);
      try {
        return (pongRMIInterface[])newCall.getInputStream().readObject();
      }
      catch (IOException cause) {
        throw new UnmarshalException("error unmarshalling return", cause);
      }
      catch (ClassNotFoundException cause2) {
        throw new UnmarshalException("error unmarshalling return", cause2);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause3) {
      throw new UnexpectedException("undeclared checked exception", cause3);
    }
  }
  
  /**
   * Same argument-free, int-returning pattern as disconnect, using operation 5 and its own method
   * hash.
   */
  public int getIDint() throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_getIDint_5, null, -653508466846390805L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 5, 6680988309339456097L);
      this.ref.invoke(newCall);
      try {
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause) {
        throw new UnmarshalException("error unmarshalling return", cause);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause2) {
      throw new UnexpectedException("undeclared checked exception", cause2);
    }
  }
  
  /**
   * Operation 6; like getIDint, it sends nothing and reads back one int.
   */
  public int getpaddle() throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_getpaddle_6, null, -4907546065586008866L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 6, 6680988309339456097L);
      this.ref.invoke(newCall);
      try {
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause) {
        throw new UnmarshalException("error unmarshalling return", cause);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause2) {
      throw new UnexpectedException("undeclared checked exception", cause2);
    }
  }
  
  /**
   * Operation 7; sends nothing and returns the int the server writes.
   */
  public int goserv() throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_goserv_7, null, 142705390049775038L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 7, 6680988309339456097L);
      this.ref.invoke(newCall);
      try {
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause) {
        throw new UnmarshalException("error unmarshalling return", cause);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause2) {
      throw new UnexpectedException("undeclared checked exception", cause2);
    }
  }
  
  /**
   * Sends one int, boxed for the reflective path and written raw for the stream path, and returns
   * an int.
   */
  public int paddle(final int i) throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_paddle_8, new Object[] { new Integer(i) }, 3345731911508854114L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 8, 6680988309339456097L);
      try {
        newCall.getOutputStream().writeInt(i);
      }
      catch (IOException cause) {
        throw new MarshalException("error marshalling arguments", cause);
      }
      this.ref.invoke(newCall);
      try {
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause2) {
        throw new UnmarshalException("error unmarshalling return", cause2);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause3) {
      throw new UnexpectedException("undeclared checked exception", cause3);
    }
  }
  
  /**
   * The two-int serve uses operation 9 and a method hash distinct from the array overload, which
   * is how the server tells the two overloads apart.
   */
  public int serve(final int i, final int i1) throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_serve_9, new Object[] { new Integer(i), new Integer(i1) }, 3556549279678028480L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 9, 6680988309339456097L);
      try {
        final DataOutput outputStream = newCall.getOutputStream();
        outputStream.writeInt(i);
        outputStream.writeInt(i1);
      }
      catch (IOException cause) {
        throw new MarshalException("error marshalling arguments", cause);
      }
      this.ref.invoke(newCall);
      try {
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause2) {
        throw new UnmarshalException("error unmarshalling return", cause2);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause3) {
      throw new UnexpectedException("undeclared checked exception", cause3);
    }
  }
  
  /**
   * The array overload uses operation 10; the whole array, possibly null, is sent as one object.
   */
  public int serve(final pongRMIInterface[] array) throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (Integer)this.ref.invoke(this, pongRMI_Stub.$method_serve_10, new Object[] { array }, 250560870071455987L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 10, 6680988309339456097L);
      try {
        newCall.getOutputStream().writeObject(array);
      }
      catch (IOException cause) {
        throw new MarshalException("error marshalling arguments", cause);
      }
      this.ref.invoke(newCall);
      try {
        return newCall.getInputStream().readInt();
      }
      catch (IOException cause2) {
        throw new UnmarshalException("error unmarshalling return", cause2);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause3) {
      throw new UnexpectedException("undeclared checked exception", cause3);
    }
  }
  
  /**
   * Operation 11; no arguments, and the result array is read with readObject like firstconnect.
   */
  public pongRMIInterface[] startRound() throws RemoteException {
    try {
      if (pongRMI_Stub.$useNewInvoke) {
        return (pongRMIInterface[])this.ref.invoke(this, pongRMI_Stub.$method_startRound_11, null, 2415285541035673544L);
      }
      final RemoteCall newCall = this.ref.newCall(this, pongRMI_Stub.$operations, 11, 6680988309339456097L);
      this.ref.invoke(newCall);
      try {
        return (pongRMIInterface[])newCall.getInputStream().readObject();
      }
      catch (IOException cause) {
        throw new UnmarshalException("error unmarshalling return", cause);
      }
      catch (ClassNotFoundException cause2) {
        throw new UnmarshalException("error unmarshalling return", cause2);
      }
      finally {
        this.ref.done(newCall);
      }
    }
    catch (RuntimeException ex) {
      throw ex;
    }
    catch (RemoteException ex2) {
      throw ex2;
    }
    catch (Exception cause3) {
      throw new UnexpectedException("undeclared checked exception", cause3);
    }
  }
  
  static {
    // Any NoSuchMethodException in this block, from the RemoteRef check or any of the twelve
    // interface lookups, leaves the stub on the stream path.
    try {
      // Use the reflective RemoteRef.invoke when the runtime provides it, otherwise fall back to RemoteCall streams
      (pongRMI_Stub.class$java$rmi$server$RemoteRef != null ? pongRMI_Stub.class$java$rmi$server$RemoteRef : (pongRMI_Stub.class$java$rmi$server$RemoteRef = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", pongRMI_Stub.class$java$rmi$Remote != null ? pongRMI_Stub.class$java$rmi$Remote : (pongRMI_Stub.class$java$rmi$Remote = loadClass("java.rmi.Remote")), pongRMI_Stub.class$java$lang$reflect$Method != null ? pongRMI_Stub.class$java$lang$reflect$Method : (pongRMI_Stub.class$java$lang$reflect$Method = loadClass("java.lang.reflect.Method")), pongRMI_Stub.array$Ljava$lang$Object != null ? pongRMI_Stub.array$Ljava$lang$Object : (pongRMI_Stub.array$Ljava$lang$Object = loadClass("[Ljava.lang.Object;")), Long.TYPE);
      // Set before the interface lookups, so the catch below must reset it if any of them fails.
      pongRMI_Stub.$useNewInvoke = true;
      // Parameter types must match the interface signatures exactly, here two primitive ints, or
      // getMethod throws NoSuchMethodException.
      pongRMI_Stub.$method_ballMove_0 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("ballMove", Integer.TYPE, Integer.TYPE);
      pongRMI_Stub.$method_chat_1 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("chat", pongRMI_Stub.class$java$lang$String != null ? pongRMI_Stub.class$java$lang$String : (pongRMI_Stub.class$java$lang$String = loadClass("java.lang.String")));
      pongRMI_Stub.$method_connect_2 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("connect", pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface")));
      pongRMI_Stub.$method_disconnect_3 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("disconnect", (Class[])new Class[0]);
      pongRMI_Stub.$method_firstconnect_4 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("firstconnect", (Class[])new Class[0]);
      pongRMI_Stub.$method_getIDint_5 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("getIDint", (Class[])new Class[0]);
      pongRMI_Stub.$method_getpaddle_6 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("getpaddle", (Class[])new Class[0]);
      pongRMI_Stub.$method_goserv_7 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("goserv", (Class[])new Class[0]);
      pongRMI_Stub.$method_paddle_8 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("paddle", Integer.TYPE);
      pongRMI_Stub.$method_serve_9 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("serve", Integer.TYPE, Integer.TYPE);
      // The array parameter class is loaded by its binary name so the array overload of serve is
      // found rather than the int version.
      pongRMI_Stub.$method_serve_10 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("serve", pongRMI_Stub.array$Lpong$pongRMIInterface != null ? pongRMI_Stub.array$Lpong$pongRMIInterface : (pongRMI_Stub.array$Lpong$pongRMIInterface = loadClass("[Lpong.pongRMIInterface;")));
      pongRMI_Stub.$method_startRound_11 = (pongRMI_Stub.class$pong$pongRMIInterface != null ? pongRMI_Stub.class$pong$pongRMIInterface : (pongRMI_Stub.class$pong$pongRMIInterface = loadClass("pong.pongRMIInterface"))).getMethod("startRound", (Class[])new Class[0]);
    }
    catch (NoSuchMethodException ex) {
      // Falling back means every call uses newCall with the operation index and interface hash.
      pongRMI_Stub.$useNewInvoke = false;
    }
  }
}
