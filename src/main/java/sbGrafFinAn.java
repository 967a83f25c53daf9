/*
 * Draws a radar chart from applet parameters. init reads the grid size, labels and values, then
 * fixes the scale. paint moves the origin to the centre of a square whose side is the applet
 * height, then draws the 100% circle, the axes and rings, one polygon per data row with its legend
 * entry, and the percentage labels. Each value is taken as a percent of the 100% circle and
 * clamped to 0..200.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class sbGrafFinAn extends Applet{
  private Dimension dim;
  private FontMetrics fm;
  private int delka=0, c=0, r=0;
  private float uhel=0, procento;
  
  private final String PARAM_C="num_c";
  private final String PARAM_R="num_r";
  private final String PARAM_CELL="cell";
  private int [][]tab;
  private String []popisky;
  private String []legenda;
  private Color []barva;
  
  
  /**
   * The origin is already at (h/2,h/2) when this runs, so the entry starts at screen x = h, right
   * of the chart. Each entry r sits 1.2 font heights below the one before, starting 40 px from the
   * top.
   */
  private void paint_legenda(Graphics g, Color col, int r){
    g.setColor(col);
    g.drawLine(dim.height/2,(int)(fm.getHeight()*1.2*r-dim.height/2+40-fm.getHeight()/2), dim.height/2+30,(int)(fm.getHeight()*1.2*r-dim.height/2+40-fm.getHeight()/2));
    g.setColor(Color.black);
    g.drawString(legenda[r],dim.height/2+40,(int)(fm.getHeight()*1.2*r)-dim.height/2+40);
  }
  public void paint(Graphics g){
    g.translate(dim.height/2,dim.height/2);
    paint_100(g);
    paint_osy(g);
    paint_hodnoty(g);
    paint_meritko(g);
  }

  private  void paint_100(Graphics g){
    g.setColor(Color.blue);
    g.drawOval(0-delka/2,0-delka/2,delka, delka);
  }
  /**
   * Turns a percent into the x offset of vertex i on axis i. For example, with procento 0.5 and
   * uhel 90, the value 150 at i=1 gives 150*0.5*cos 90° = 0. s_y does the same with sine, and
   * screen y grows downward.
   */
  private int s_x(int cont,float proc, float angle, int i){
    if (cont<0) cont=0;
    if (cont>200) cont=200;
    return (int)(cont*proc*Math.cos(angle*(Math.PI/180)*i));
  }
  public String getAppletInfo() {
    return "Name: sbGrafFinAn\r\n" +
           "Author: Jan Nov\u00e1k";
  }
  private void paint_meritko(Graphics g){
    g.setColor(Color.black);
    g.drawString(" 50%",delka/4-10,15);
    g.drawString("100%",delka/2-10,15);
    g.drawString("150%",(int)(delka*0.75f-10),15);
    g.drawString("200%",delka-10,15);
  }
  /**
   * x and y have c slots but hold only c-1 vertices, so the last slot repeats vertex 0.
   */
  private void paint_hodnoty(Graphics g){
    int []x=new int[c];
    int []y=new int[c];
    for (int j=0; j<=r-2; j++){
      for (int i=0; i<=c-2; i++)
      {
        x[i]=s_x(tab[j][i],procento,uhel, i);
        y[i]=s_y(tab[j][i],procento,uhel, i);
      } 
      x[c-1]=x[0];
      y[c-1]=y[0];
      g.setColor(barva[j]);
      g.drawPolygon(x,y,x.length);
      paint_legenda(g,barva[j],j);
     }
  }
  
  public void init(){
    String param;
    
    param=getParameter(PARAM_C);
    if (param!=null) c=Integer.parseInt(param);
    
    param=getParameter(PARAM_R);
    if (param!=null) r=Integer.parseInt(param);

    // Parameter names are "cell" plus row plus column. Row 1 holds the axis labels, column 1 holds
    // the legend labels, and the other cells hold values. If num_c or num_r is absent, the size
    // stays 0, and allocating r-1 or c-1 entries throws.
    tab=new int[r-1][c-1];
    popisky=new String[c-1];
    legenda=new String[r-1];
    barva=new Color[r-1];
    
    for (int i=2; i<=c; i++){
      param = getParameter(PARAM_CELL+"1"+i);
      if (param!=null)
        popisky[i-2]=param;
    }
    for (int j=2; j<=r; j++){
      param = getParameter(PARAM_CELL+j+"1");
      if (param!=null)
        legenda[j-2]=param;
      // Colours are random, so a row's colour changes each time init runs.
      barva[j-2]=new Color((float)Math.random(), (float)Math.random(), (float)Math.random());
    }
    
    for (int j=2; j<=r; j++)
      for (int i=2; i<=c; i++){
        param = getParameter(PARAM_CELL+j+i);
        if (param!=null)
          tab[j-2][i-2]=Integer.parseInt(param);
      }
    dim=size();
    // With height 250, delka is 100 and procento is 0.5. The value 100 then maps to 50 px, the
    // radius of the circle of diameter delka that paint_100 draws, and 200 maps to 100 px.
    delka=(int)(dim.height*0.8)/2;
    procento=delka/200f;
    // Sets the angle between axes: c=5 gives four axes 90° apart.
    uhel=360f/(c-1);
    fm=getFontMetrics(getFont());    
    setBackground(Color.white);
  }
  private int s_y(int cont,float proc, float angle,int i){
    if (cont<0) cont=0;
    if (cont>200) cont=200;
    return (int)(cont*proc*Math.sin(angle*(Math.PI/180)*i));
  }
  private void paint_osy(Graphics g){
    int x_p,y_p;
    g.setColor(Color.black);
    for (int i=0; i<c-1;i++){
      x_p=(int)(delka*Math.cos(uhel*(Math.PI/180)*i));
      y_p=(int)(delka*Math.sin(uhel*(Math.PI/180)*i));
      g.drawLine(0,0, x_p,y_p);
      g.drawString(popisky[i],(int)(x_p*1.1),(int)(y_p*1.1));
      // Draws short arcs of 6° and 2° around angle uhel*i, on the rings of radius delka/4,
      // 0.75*delka and delka, which are the 50%, 150% and 200% marks.
      g.drawArc(0-delka/4,0-delka/4,delka/2,delka/2,(int)(uhel*i-3),6);
      g.drawArc((int)(0-delka*0.75f),(int)(0-delka*0.75f),(int)(2*delka*0.75f),(int)(2*delka*0.75f),(int)(uhel*i-1),2);
      g.drawArc(0-delka,0-delka,2*delka,2*delka,(int)(uhel*i-1),2);
    }
  }
}
