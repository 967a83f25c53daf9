import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * At 600x400 the plot's origin is (90,380), its height 360 px and its width 360 px, so with r-1 x
 * labels a point j lies at x=90+j*360/(r-2).
 */
public class sbGrafLineTest {
  private static int vyskaPisma(sbGrafLine a){
    return a.getFontMetrics(a.getFont()).getHeight();
  }

  /** Legend line of series r, as paint_legenda places it for the origin that paint sets. */
  private static int legendaY(int h, int r){
    return 380+(int)(h*1.2*r-400*0.8+40)-h/2;
  }

  @Test
  public void kresliRadyZParametru() throws Exception {
    sbGrafLine a=new sbGrafLine();
    BufferedImage img=Kresleni.nakresli(a,600,400,"num_c","3","num_r","5",
        "cell12","Trzby","cell13","Naklady",
        "cell21","2001","cell22","12","cell23","10",
        "cell31","2002","cell32","18,5","cell33","14",
        "cell41","2003","cell42","25","cell43","17",
        "cell51","2004","cell52","37","cell53","21");
    // min 10 stays 10, max 37 becomes 40: 12 px a unit above 10, 120 px between x labels.
    assertTrue(Kresleni.barevny(img,210,380-102)); // 18,5 at 2002
    assertTrue(Kresleni.barevny(img,330,380-84));  // 17 at 2003
    assertTrue(Kresleni.barevny(img,450,380-324)); // 37 at 2004
    int h=vyskaPisma(a);
    assertTrue(Kresleni.barevny(img,525,legendaY(h,0)));
    assertTrue(Kresleni.barevny(img,525,legendaY(h,1)));
  }

  @Test
  public void hodnotyPodJednaZustavajiMeziMezemi() throws Exception {
    BufferedImage img=Kresleni.nakresli(new sbGrafLine(),600,400,"num_c","3","num_r","4",
        "cell12","Rate A","cell13","Rate B",
        "cell21","Q1","cell22","0,25","cell23","0.4",
        "cell31","Q2","cell32","0.55","cell33","0.3",
        "cell41","Q3","cell42","0.8","cell43","0.35");
    // Bounds 0.2 and 0.9: about 514 px a unit above 0.2, 180 px between x labels.
    assertTrue(Kresleni.barevny(img,270,380-180)); // 0.55 at Q2
    assertTrue(Kresleni.barevny(img,270,380-51));  // 0.3 at Q2
    assertTrue(Kresleni.barevny(img,450,380-308)); // 0.8 at Q3
  }

  @Test
  public void zaporneMinimumNechavaLegenduNaMiste() throws Exception {
    sbGrafLine a=new sbGrafLine();
    BufferedImage img=Kresleni.nakresli(a,600,400,"num_c","3","num_r","5",
        "cell12","Profit","cell13","Cash flow",
        "cell21","2001","cell22","-37","cell23","12",
        "cell31","2002","cell32","-10","cell33","-25",
        "cell41","2003","cell42","15","cell43","5",
        "cell51","2004","cell52","42");
    // Bounds -40 and 45: 360/85 px a unit, so the zero line is 169 px up, at y=211.
    assertTrue(Kresleni.barevny(img,210,211+105)); // -25 at 2002
    assertTrue(Kresleni.barevny(img,330,211-63));  // 15 at 2003
    int h=vyskaPisma(a);
    assertTrue(Kresleni.barevny(img,525,legendaY(h,0)));
    assertTrue(Kresleni.barevny(img,525,legendaY(h,1)));
  }
}
