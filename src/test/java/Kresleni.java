import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Hosts an applet as javaws does: parameters from a stub, shown in a frame, init on the event thread. */
class Kresleni {
  /** Parameters come in pairs: name, value. Returns what paint draws onto a white image. */
  static BufferedImage nakresli(final Applet a, int w, int h, String... param) throws Exception {
    final Map<String,String> mapa=new HashMap<String,String>();
    for (int i=0; i<param.length; i+=2) mapa.put(param[i], param[i+1]);
    a.setStub(new AppletStub(){
      public boolean isActive(){ return true; }
      public URL getDocumentBase(){ return null; }
      public URL getCodeBase(){ return null; }
      public String getParameter(String name){ return mapa.get(name); }
      public AppletContext getAppletContext(){ return null; }
      public void appletResize(int width, int height){ }
    });
    final BufferedImage img=new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
    final Graphics g=img.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0,0,w,h);
    Frame f=new Frame();
    f.setLayout(null);
    f.add(a);
    a.setBounds(0,0,w,h);
    f.setSize(w+50,h+50);
    f.setVisible(true);
    try {
      EventQueue.invokeAndWait(new Runnable(){
        public void run(){
          a.init();
          g.setFont(a.getFont());
          a.paint(g);
        }
      });
    } finally {
      f.dispose();
    }
    return img;
  }

  /** Whether a series colour (not the white background, black axes or blue circle) lies within 1 px. */
  static boolean barevny(BufferedImage img, int x, int y){
    for (int i=x-1; i<=x+1; i++)
      for (int j=y-1; j<=y+1; j++){
        int rgb=img.getRGB(i,j)&0xffffff;
        if (rgb!=0xffffff && rgb!=0 && rgb!=0x0000ff) return true;
      }
    return false;
  }
}
