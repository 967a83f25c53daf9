import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * At 700x500 the centre is (250,250), the axes are 200 px long and 72 degrees apart for five
 * columns, and 200% reaches the axis end.
 */
public class sbGrafFinAnTest {
  @Test
  public void kresliRadkyZParametru() throws Exception {
    sbGrafFinAn a=new sbGrafFinAn();
    BufferedImage img=Kresleni.nakresli(a,700,500,"num_c","6","num_r","3",
        "cell12","Likvidita","cell13","Rentabilita","cell14","Zadluzenost",
        "cell15","Obrat","cell16","Rust",
        "cell21","2003","cell22","100","cell23","150","cell24","80","cell25","250","cell26","60",
        "cell31","2004","cell32","120","cell33","-20","cell34","90","cell35","110","cell36","70");
    assertTrue(Kresleni.barevny(img,350,250)); // 100 on the 100% circle of the first axis
    // 250 is cut to 200, the end of the fourth axis at 216 degrees: (200*cos, 200*sin) = (-161,-117)
    assertTrue(Kresleni.barevny(img,250-161,250-117));
    assertTrue(Kresleni.barevny(img,250,250)); // -20 is cut to 0, the centre
    int h=a.getFontMetrics(a.getFont()).getHeight();
    // The legend starts at x=500, right of the 500 px square.
    assertTrue(Kresleni.barevny(img,515,40-h/2));
    assertTrue(Kresleni.barevny(img,515,(int)(h*1.2)+40-h/2));
  }
}
