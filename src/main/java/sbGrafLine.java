/*
 * Draws a line chart in which each column is one series and each row is one x position. init reads
 * the series names from row 1, the x labels from column 1, and decimal values elsewhere. It tracks
 * the minimum and maximum, rounds them outward to a step that depends on magnitude, and derives
 * pixels per unit. paint puts the origin near the bottom-left and must call osa_y, osa_x, cara and
 * popisek_x in that order. osa_x shifts the origin to the zero line when the minimum is negative,
 * and it sets the jednotka_x that cara and popisek_x use.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class sbGrafLine extends Applet{
  private Dimension dim;
  private FontMetrics fm;
  private int c,r;
  private float jednotka_x, jednotka_y;
  
  private final String PARAM_C="num_c";
  private final String PARAM_R="num_r";
  private final String PARAM_CELL="cell";
  private float [][]tab;
  private String []popisky;
  private String []legenda;
  private Color []barva;
  private float min_y, max_y;
  
  /**
   * Rounds up to a multiple of presnost. For example, 87 with step 5 gives round(17.4+0.5)=18,
   * which is 90. An exact multiple such as 40 gives round(8.5)=9, which is 45.
   */
  private float round_up(float x, float presnost){
    return Math.round(x/presnost+0.5)*presnost;
  }
  private void paint_legenda(Graphics g, Color col, int r){
    // For a negative minimum osa_x has moved the origin up by min_y*jednotka_y, so the legend is
    // moved back down by the same amount.
    int y=(int)(fm.getHeight()*1.2*r-dim.height*0.8+40)-(int)(Math.min(min_y,0)*jednotka_y);
    int x=(int)(dim.width*0.7);
    g.setColor(col);
    g.drawLine(x,y-fm.getHeight()/2, x+30,y-fm.getHeight()/2);
    g.setColor(Color.black);
    g.drawString(legenda[r],x+40,y);
  }
  public void paint(Graphics g){
    g.translate((int)(dim.width*0.15),(int)(dim.height*0.95));
    osa_y(g);
    osa_x(g);
    cara(g);
    popisek_x(g);
  }

  /**
   * Each series i joins row j to row j+1, so r-1 rows make r-2 segments. For a positive minimum,
   * heights are measured from min_y so the rounded minimum sits on the axis. Otherwise they are
   * measured from the zero line placed by osa_x.
   */
  private  void cara(Graphics g){
    for (int i=0; i<=c-2; i++){
      g.setColor(barva[i]);
      for (int j=0; j<=r-3; j++)
      if (min_y>0) {
        g.drawLine((int)(j*jednotka_x), (int)(-(tab[j][i]-min_y)*jednotka_y),(int)((j+1)*jednotka_x), (int)(-(tab[j+1][i]-min_y)*jednotka_y));
      }else {
        g.drawLine((int)(j*jednotka_x), (int)(-tab[j][i]*jednotka_y),(int)((j+1)*jednotka_x), (int)(-tab[j+1][i]*jednotka_y));
      }
      paint_legenda(g,barva[i],i);
    }
  }
  private void osa_x(Graphics g){
    g.setColor(Color.black);
    if (min_y<0){ 
    g.translate(0, (int)(min_y*jednotka_y));  
    g.drawString("0.0",(int)(-fm.stringWidth("0.0")*1.1),-2);
    }
    g.drawLine(-5,0,(int)(dim.width*0.6),0);
    // r-1 rows span r-2 intervals across 0.6 of the width. For example, r=6 with width 500 gives
    // 300/4 = 75 px.
    jednotka_x=(float)(dim.width*0.6/(r-2));
  }
  public String getAppletInfo() {
    return "Name: sbGrafLine\r\n" +
           "Author: Jan Nov\u00e1k";
  }
  private void popisek_x(Graphics g){
    g.setColor(Color.black);
    for (int i=0; i<=r-2; i++)
    {
      g.drawString(popisky[i], (int)(i*jednotka_x+2), (int)(fm.getHeight()*1.1));
    }
  }
  /**
   * Rounds down. For example, 23 with step 5 gives round(4.6-0.5)=4, which is 20, and -23 gives
   * round(-5.1)=-5, which is -25.
   */
  private float round_down(float x, float presnost){
    return Math.round(x/presnost-0.5)*presnost;
  }
  
  public void init(){
    String param;
    
    param=getParameter(PARAM_C);
    if (param!=null) c=Integer.parseInt(param);
    
    param=getParameter(PARAM_R);
    if (param!=null) r=Integer.parseInt(param);

    tab=new float[r-1][c-1];
    popisky=new String[r-1];
    legenda=new String[c-1];
    barva=new Color[c-1];
    
    for (int i=2; i<=c; i++){
      param = getParameter(PARAM_CELL+"1"+i);
      if (param!=null)
        legenda[i-2]=param;
      barva[i-2]=new Color((float)Math.random(), (float)Math.random(), (float)Math.random());
    }
    for (int i=2; i<=r; i++){
      param = getParameter(PARAM_CELL+i+"1");
      if (param!=null)
        popisky[i-2]=param;
    }
    
    for (int j=2; j<=r; j++)
      for (int i=2; i<=c; i++){
        param = getParameter(PARAM_CELL+j+i);
        if (param!=null){
          // A comma is accepted as the decimal mark, so "3,5" reads as 3.5. Text that is not a
          // number throws.
          Float hodnota=new Float(param.replace(',','.'));
          tab[j-2][i-2]=hodnota.floatValue();
          // min_y and max_y are seeded from cell22. If cell22 is missing, they keep their default
          // 0, so zero falls inside the range.
          if ((i==2)&(j==2)) {min_y=hodnota.floatValue(); max_y=hodnota.floatValue();}
          else{
            if (min_y>hodnota) min_y=hodnota;
            if (max_y<hodnota) max_y=hodnota;
          }
        }
      }
    // round the axis bounds to a step that depends on their magnitude
    if (Math.abs(min_y)<0.01) min_y=round_down(min_y,0.001f);
    if (Math.abs(min_y)>=0.01 & Math.abs(min_y)<0.1 ) min_y=round_down(min_y,0.01f);
    if (Math.abs(min_y)>=0.1 & Math.abs(min_y)<1 ) min_y=round_down(min_y,0.1f);
    if (Math.abs(min_y)>=1 & Math.abs(min_y)<10 ) min_y=round_down(min_y,1f);
    // For magnitudes of 10..100 the step is 5, and the step for each band is chosen by absolute
    // value, so negative minima move further from zero.
    if (Math.abs(min_y)>=10 & Math.abs(min_y)<100 ) min_y=round_down(min_y,5f);
    if (Math.abs(min_y)>=100 & Math.abs(min_y)<1000 ) min_y=round_down(min_y,10f);
    if (Math.abs(min_y)>=1000 & Math.abs(min_y)<10000 ) min_y=round_down(min_y,100f);
    if (Math.abs(min_y)>=10000 & Math.abs(min_y)<100000) min_y=round_down(min_y,500f);
    if (Math.abs(min_y)>=100000) min_y=round_down(min_y,1000f);
    
    if (Math.abs(max_y)<0.01) max_y=round_up(max_y,0.001f);
    if (Math.abs(max_y)>=0.01 & Math.abs(max_y)<0.1 ) max_y=round_up(max_y,0.01f);
    if (Math.abs(max_y)>=0.1 & Math.abs(max_y)<1 ) max_y=round_up(max_y,0.1f);
    if (Math.abs(max_y)>=1 & Math.abs(max_y)<10 ) max_y=round_up(max_y,1f);
    if (Math.abs(max_y)>=10 & Math.abs(max_y)<100 ) max_y=round_up(max_y,5f);
    if (Math.abs(max_y)>=100 & Math.abs(max_y)<1000 ) max_y=round_up(max_y,10f);
    if (Math.abs(max_y)>=1000 & Math.abs(max_y)<10000 ) max_y=round_up(max_y,100f);
    if (Math.abs(max_y)>=10000 & Math.abs(max_y)<100000) max_y=round_up(max_y,500f);
    if (Math.abs(max_y)>=100000) max_y=round_up(max_y,1000f);
    
    dim=size();
    // The y axis fills 0.9 of the height. For example, height 300 with bounds 20..90 gives 270/70
    // ≈ 3.86 px per unit.
    jednotka_y=(float)(dim.height*0.9)/(max_y-min_y);
    fm=getFontMetrics(getFont());    
    setBackground(Color.white);
  }
  private void osa_y(Graphics g){
    g.setColor(Color.black);

    // The axis runs up from the origin by (max_y-min_y)*jednotka_y, which is 0.9 of the height,
    // with ticks at both ends.
    g.drawLine(0,0,0,(int)(-(max_y-min_y)*jednotka_y));
    g.drawLine(-5,0,5,0);
    g.drawLine(-5,(int)(-(max_y-min_y)*jednotka_y),5,(int)(-(max_y-min_y)*jednotka_y));
    g.drawString(Float.toString(min_y), 0-(int)(fm.stringWidth(Float.toString(min_y))*1.1),-2);
    // The max label is placed one font height below the top tick so it stays inside the axis span.
    g.drawString(Float.toString(max_y), 0-(int)(fm.stringWidth(Float.toString(max_y))*1.1),(int)(-(max_y-min_y)*jednotka_y)+fm.getHeight());
  }
}
