import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.color.ICC_ProfileRGB;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import netscape.javascript.JSObject;

/**
 * Wizard panel that steps through the intr, brightness, phosphors, white, gamma and save cards in
 * that order, and edits the shared crt_profile along the way.
 */
public class CalibApp extends JPanel {
	
  public Texts texts = new Texts();
	public JPanel progressBarPanel;
  /**
   * Static and shared by every panel; it starts as an sRGB profile and is changed in place through
   * setData, so all steps see one profile.
   */
  public static ICC_ProfileRGB crt_profile; // profilo generato dall'applet

	static final int	intr_area 				 = 0,
		                choose_area      = 1,
										brightness_area  = 2,
										phosphors_area   = 3,
										white_area		 	 = 4,
										gamma_area	 	   = 5,
										save_area	 	   	 = 6;

	static int area;
	/**
	 * printDouble cuts text to this many characters and does not round, e.g. 0.312713 is shown as
	 * "0.3127".
	 */
	public static int stringDim = 6; // six chars maximum length in textEdit
	double rx, ry, gx, gy, bx, by, wx, wy, wY, vwx, vwy, vwY;
	Color textcl;         
  Font page_title_font;
  Font page_message_font;
  String page_font_name			= "Helvetica";	

	JButton back_button, ok_button, cancel_button;
  boolean ICC_profile_selected = false;
  public static int totalPanels     = 4; 
  public static int currentProgressValue; 

	public static JLabel progressLabel=null;
	public static JProgressBar progressBar=null;


  public static int  WIDTH   = 450, HEIGHT = 330;

// dichiarazioni per panels
  static final String INTR        = "intr";
  static final String CHOOSE      = "choose";
  static final String PHOSPHORS   = "phosphors";
  static final String BRIGHTNESS  = "brightness";
  static final String WHITE       = "white";
  static final String GAMMA       = "gamma";
  static final String SAVE        = "save";

// tutti i panels per il corretto funzionamento 
  JPanel cardsPanel;
  JPanel introductionPanel;
  PhosphorsPanel phosphorsPanel;
  BrightnessPanel brightnessPanel;
  WhitePanel whitePanel;
  GammaPanel gammaPanel;
  SavePanel savePanel;

//==== panel contenente i vari pulsanti
  JPanel buttonsPanel;
  
  public Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
  CalibApp calib;
  public static JFrame frame;
  Applet applet;
  static CalibApp instance;

    public static final Border loweredBorder =
                new SoftBevelBorder(BevelBorder.LOWERED);
/////////////////////////////////////////////////////////////////
/**
 * Stand-alone start: the frame shows the progress panel while the cards are built, then the wizard.
 */
public static void main(String[] args) {
    frame = new JFrame(new Texts().frame_title);
    frame.addWindowListener(new ExitOnClose());
    JPanel progressPanel = new ProgressPanel();
    progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.Y_AXIS));
    progressLabel = new JLabel();
    progressBar = new JProgressBar(0, totalPanels);
    progressPanel.add(progressLabel);
    progressPanel.add(progressBar);
    frame.getContentPane().add(progressPanel, BorderLayout.CENTER);
    frame.setSize(WIDTH, HEIGHT);
    frame.setVisible(true);

    CalibApp calib = new CalibApp();
    frame.getContentPane().remove(progressPanel);
    frame.getContentPane().add(calib, BorderLayout.CENTER);
    frame.validate();
    frame.repaint();
}

public CalibApp() {
    // With a null applet, images load from local file paths, and the sRGB.icm lookup throws, so
    // a copy of the built-in sRGB profile is used.
    this(null);
}

public CalibApp(Applet applet) {
    super(true);
    // Must be set before the first sharedInstance() call below, because icon loading goes through
    // it.
    instance = this;
    this.applet = applet;
    calib = this;
    
    
    setName("Main Calibration Panel");
    DebugGraphics.setFlashTime(30);	
    setFont(defaultFont); 
    setLayout( new BorderLayout() );
  
	  currentProgressValue=0;
  
// definizione dei font utilizzati	

        page_title_font = new Font("Dialog", Font.BOLD, 16);    
        // Font.getFont reads a system property of that name and returns null when it is unset, so
        // this font can be null.
        page_message_font = Font.getFont(page_font_name);
  
      
		
		 cardsPanel= new JPanel();
		cardsPanel.setLayout( new CardLayout());
   
   
  // assocciare un profilo neutro alla variabile crt_profile (neutro vuol dire
  // sRGB con illuminante D65 e con gamma 2.2)
	try {
            // Reads sRGB.icm beside the applet code. A read failure, or a profile that is not an
            // RGB matrix profile (a failed cast), falls back to a copy of the JDK sRGB profile.
            crt_profile = (ICC_ProfileRGB) ICC_Profile.getInstance(
							new URL(this.applet.getCodeBase(),
							"sRGB.icm").getFile());
						
        } catch (Exception e) {
			System.out.println("Error sRGB profile: " + e);
            // a copy: the JDK's built-in instance is shared by the whole JVM and must not be edited
            crt_profile=(ICC_ProfileRGB) ICC_Profile.getInstance(ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData());
        }

	set_description_fields(crt_profile); // assegna ai descrittori i valori del profilo
	
	
	
	
	  // progressLabel and progressBar are static and not created here, so the caller must set them
	  // before constructing, or this throws.
	  progressLabel.setText(texts.calib_progress_intr);   
    introductionPanel = new IntroductionPanel(calib);
    
		// The card names are the keys the button listeners later pass to CardLayout.show.
		cardsPanel.add(introductionPanel, INTR);
    progressBar.setValue(++currentProgressValue);
	
	  brightnessPanel=new BrightnessPanel(calib);
	cardsPanel.add(brightnessPanel, BRIGHTNESS);
  progressBar.setValue(++currentProgressValue);
 
	progressLabel.setText(texts.calib_progress_phosphors);
	phosphorsPanel=new PhosphorsPanel(calib);
	cardsPanel.add(phosphorsPanel, PHOSPHORS);
  progressBar.setValue(++currentProgressValue);
 
	progressLabel.setText(texts.calib_progress_light);
	whitePanel=new WhitePanel(calib);
	cardsPanel.add(whitePanel, WHITE);
  progressBar.setValue(++currentProgressValue);
 
	gammaPanel=new GammaPanel(calib);
	cardsPanel.add(gammaPanel, GAMMA);

	savePanel=new SavePanel(calib);
	cardsPanel.add(savePanel, SAVE);


//============================

  buttonsPanel = new JPanel(new FlowLayout());
  
  buttonsPanel.setBorder(new EtchedBorder());
	buttonsPanel.setBackground(Color.gray);
  buttonsPanel.setSize(40,200);

  // ==== bottone di sinistra (comune a tutte le aree)
 // ==============================================================
  ImageIcon leftIcon = sharedInstance().loadImageIcon("images/left.gif", "arrow pointing left");
  ImageIcon leftDownIcon = sharedInstance().loadImageIcon("images/leftDown.gif", "arrow pointing left");
  ImageIcon leftRolloverIcon = sharedInstance().loadImageIcon("images/leftRollover.gif", "arrow pointing left");
	 
    
              
  


  back_button = new JButton(texts.label_back,leftIcon);
  back_button.setBorder ( new EmptyBorder(0,10,0,10));
  back_button.setPressedIcon(leftDownIcon);
  back_button.setRolloverIcon(leftRolloverIcon);
  back_button.setRolloverEnabled(true); 
  back_button.setBackground(Color.gray);

  buttonsPanel.add(back_button);
  // ===============================================================

  // ==== bottone di destra (comune a tutte le aree)
 // ============================================================    
  ImageIcon rightIcon = sharedInstance().loadImageIcon("images/right.gif", "arrow pointing right");
  ImageIcon rightDownIcon = sharedInstance().loadImageIcon("images/rightDown.gif", "arrow pointing right");
  ImageIcon rightRolloverIcon = sharedInstance().loadImageIcon("images/rightRollover.gif", "arrow pointing right");
                
  ok_button = new JButton(texts.label_start,rightIcon);
  ok_button.setBorder ( new EmptyBorder(0,10,0,10));
  ok_button.setPressedIcon(rightDownIcon);
  ok_button.setRolloverIcon(rightRolloverIcon);
  
  ok_button.setRolloverEnabled(true); 
  ok_button.setBackground(Color.gray);

  buttonsPanel.add(ok_button);
  // ==============================================================

	
	ImageIcon quitIcon = sharedInstance().loadImageIcon("images/quit.gif", "arrow pointing out");
  ImageIcon quitDownIcon = sharedInstance().loadImageIcon("images/quitDown.gif", "arrow pointing out");
  ImageIcon quitRolloverIcon = sharedInstance().loadImageIcon("images/quitRollover.gif", "arrow pointing out");
                
	
	// stabilisce il comportamento al primo ingresso: non e' possibile andare indietro
	area = intr_area;	
	back_button.setVisible(false);

// ==== aggiunge l'azione da eseguire in funzione del
// ==== bottone premuto d'avanti
  ok_button.addActionListener(new ActionListener() {
        // Each step hands its data on before the next card is shown. Keep each panel's
        // update_profile or setData ahead of the next panel's update, or the next card shows stale
        // values.
        public void actionPerformed(ActionEvent e){

//===== in step 1: introduzione, delle possibili opzioni
               
		if (area == intr_area) {
		   // when either start or continue are selected :
			phosphorsPanel.panel_update();
			((CardLayout)cardsPanel.getLayout()).show(cardsPanel, BRIGHTNESS);
			area = brightness_area;
			back_button.setVisible(true);
			ok_button.setText(texts.label_next);
			}
		
		// step 2: scelta luminosita'
              else
			  if (area==brightness_area) {
				  
				  ((CardLayout)cardsPanel.getLayout()).show(cardsPanel, PHOSPHORS);
				  phosphorsPanel.panel_update();
				  area = phosphors_area;
				  }
		// step3: riconoscimento fosfori	  
		 else
		  if (area==phosphors_area) {
					
					phosphorsPanel.update_profile();
					((CardLayout)cardsPanel.getLayout()).show(cardsPanel, WHITE);
					whitePanel.update();
					area=white_area;
				}
		// step 4: scelta temp. di colori bianco e brillanza del bianco
		else
		 if (area==white_area) {
		
			 	whitePanel.update_profile();
				gammaPanel.update(); // aggiornare dati per il panel della gamma
				
				((CardLayout)cardsPanel.getLayout()).show(cardsPanel, GAMMA);
				area=gamma_area;
				
				}
		// step5: gamma e passaggio al salvataggio dei dati
		else
		  if (area==gamma_area)  {
		
			 gammaPanel.setData();
			((CardLayout)cardsPanel.getLayout()).show(cardsPanel, SAVE);
			 area=save_area;
			//salvataggio 
			ok_button.setText(texts.label_update);
		  	ok_button.setIcon(quitIcon);	
		    ok_button.setPressedIcon(quitDownIcon);
		    ok_button.setRolloverIcon(quitRolloverIcon);
			savePanel.update_message();

			}
			else
			// scrive il cookie con i dati del profilo e chiude l'applet
			if(area==save_area){
				savePanel.show_update(write_cookie());
				// stand-alone there is no page to stay on: the program ends
				if (applet == null) new ExitAction().actionPerformed(e);
				else
			    CalibApp.this.applet.destroy();	
				}
			  	}
			});
   
  back_button.addActionListener(new ActionListener() {
        // These are separate ifs, not else-ifs. One click runs only one block because each block
        // moves area to a step tested above it. Reordering them would make one click go back
        // several steps.
        public void actionPerformed(ActionEvent e) {

            if (area==brightness_area) {
				((CardLayout)cardsPanel.getLayout()).show(cardsPanel, INTR);
				area=intr_area;
				back_button.setVisible(false);
				ok_button.setText(texts.label_start);
			}
			
			if (area==phosphors_area) {
				phosphorsPanel.update_profile();
				((CardLayout)cardsPanel.getLayout()).show(cardsPanel, BRIGHTNESS);
				area=brightness_area;
				}
			  if (area==white_area) {
			   
			   	whitePanel.update_profile();
				((CardLayout)cardsPanel.getLayout()).show(cardsPanel, PHOSPHORS);
				phosphorsPanel.panel_update();
				area=phosphors_area;
			  }
			
			  if (area==gamma_area) {
				whitePanel.update();
				((CardLayout)cardsPanel.getLayout()).show(cardsPanel, WHITE);
				area=white_area;
			  }
			  // salvataggio
			  if (area==save_area) {
				// Restores the arrow icons that replaced the quit icons on reaching the save step.
				ok_button.setIcon(rightIcon);	
		        ok_button.setPressedIcon(rightDownIcon);
		        ok_button.setRolloverIcon(rightRolloverIcon);			
				((CardLayout)cardsPanel.getLayout()).show(cardsPanel, GAMMA);
				area=gamma_area;
				
				ok_button.setText(texts.label_next);
				savePanel.update_message();
			  }
			}
	});

	// this is done only once, at the start of the program . . .
    setLayout(new BorderLayout());
    add(cardsPanel, BorderLayout.CENTER);
    add(buttonsPanel, BorderLayout.SOUTH);
    
	this.setVisible(true);
	progressBar.setValue(++currentProgressValue);
}
  
  /**
   * Past its 'view' signature the 36-byte viewing-conditions tag is zeros, as Java zero-fills new
   * arrays. build_cookie_string then reads 0 for both the illuminant and surround values.
   */
  public void RemoveViewingConditions() {
  /* Removes viewing conditions embbeded in the profile.
   */

    // there are precisely 36 bytes in the profile.
    // let's use the quickest and dirtiest way to
    // redefine fields in the profile!
    byte data[] = new byte[36];

    data[0] = 'v'; data[1] = 'i'; data[2] = 'e'; data[3] = 'w';
    data[4] = data[5] = data[6] = data[7] = 0; 

    // copy that data in the viewing condition parameters
    crt_profile.setData(ICC_Profile.icSigViewingConditionsTag, data);
  }

/**
 * Each channel of the source, after Mhpe, is scaled by dstWhite over srcWhite, then mapped back.
 * If the whites are equal, the ratios are 1 and dst equals src up to rounding. A srcWhite channel
 * of 0 gives Infinity or NaN. src and dst may be the same array, since dst is written last.
 */
public void VonKriesTransform(double[] src, double[] dst, double[] srcWhite,
                               double[] dstWhite) {
  /* Transforms a XYZ triplet of src as if it where adapted from
     a white point srcWhite to a white point dstWhite.
     Such transform reduces when srcWhite = dstWhite.
   */
    double[] cf = new double[3];
    double[] cfSrcWhite = new double[3];
    double[] cfDstWhite = new double[3];
    double[][] Mhpe = new double[3][3]; // the Hunt-Pointer-Estevez cone matrix
    double[][] MhpeI = new double[3][3];
                                            
    Mhpe[0][0] = 0.400000; Mhpe[0][1] = 0.708000; Mhpe[0][2] = -.081000;
    Mhpe[1][0] = -.226000; Mhpe[1][1] = 1.165000; Mhpe[1][2] = 0.046000;
    Mhpe[2][0] = 0.000000; Mhpe[2][1] = 0.000000; Mhpe[2][2] =  .918000;

    inv_3x3(Mhpe, MhpeI);

    molt_mat_riga(Mhpe, srcWhite, cfSrcWhite, 3, 3);     
    molt_mat_riga(Mhpe, dstWhite, cfDstWhite, 3, 3);

    // -- chromatic adaptation --
    molt_mat_riga(Mhpe, src, cf, 3, 3);
    for (int k=0;k<3;k++) {
      cf[k] *= (cfDstWhite[k]/cfSrcWhite[k]);
    }
    molt_mat_riga(MhpeI, cf, dst, 3, 3);

}
    
/**
 * Output order is Y, x, y. All-zero XYZ yields zeros instead of dividing by 0. Example: XYZ
 * (0.9642, 1, 0.8249) has sum 2.7891, giving x 0.3457 and y 0.3585.
 */
public void XYZ_to_Yxy(double[] XYZ, double[] Yxy) {
	/* Converts from XYZ to Yxy color space.
	 */
	 if ((XYZ[0] == 0) && (XYZ[1] == 0) && (XYZ[2] == 0)) {
	     Yxy[0] = 0;
	     Yxy[1] = 0;
	     Yxy[2] = 0;
	 } else {
	   Yxy[0] = XYZ[1];
	   Yxy[1] = XYZ[0] / (XYZ[0] + XYZ[1] + XYZ[2]);
	   Yxy[2] = XYZ[1] / (XYZ[0] + XYZ[1] + XYZ[2]);
	 }
    }

    /**
     * Input order is Y, x, y, and y must be non-zero when Y is. Example: Y 1, x 0.3457, y 0.3585
     * gives X 0.9643 and Z 0.8251.
     */
    public void Yxy_to_XYZ(double[] Yxy, double[] XYZ) {
      /* Converts from Yxy to XYZ color space.
       */
        if (Yxy[0] == 0) {
    	  XYZ[0] = 0;
	  XYZ[1] = 0;
	  XYZ[2] = 0;
        } else {
	  XYZ[0] = (Yxy[1]/Yxy[2]) * Yxy[0];
	  XYZ[1] = Yxy[0];
	  XYZ[2] = ((1-Yxy[1]-Yxy[2])/Yxy[2]) * Yxy[0];
        }
    }

    /**
     * Builds 21 numbers, each followed by "&": 9 matrix entries row by row, the media white, 3
     * gammas, the viewing illuminant, then the surround. The values carry no names, so their
     * position is the only key.
     */
    String build_cookie_string() {
	float                [][] matrix = crt_profile.getMatrix();
    float                [] mediaWP = crt_profile.getMediaWhitePoint();
    double                [] myWhite = new double[3];
    double                [] myWhiteH = new double[3];
	byte [] data = new byte[36];

	float gX=2.2f, gY=2.2f, gZ=2.2f;
    
	try {
	// getGamma throws when a channel's curve is a table rather than a single gamma. Each channel
	// then falls back to 2.2 on its own.
	gX = crt_profile.getGamma(0);
	}
	catch (Exception e) {
		gX=2.2f;
	}
	try {
	gY = crt_profile.getGamma(1);
	}
	catch (Exception e) {
		gY=2.2f;
	}
	try {
	gZ = crt_profile.getGamma(2);
	}
	catch (Exception e) {
		gZ=2.2f;
	}
    
	try {
        // If the tag is absent or too short, reading fails. The fallback whites are D50 scaled to
        // Y = 100, while values read from the tag keep their stored scale.
        data = crt_profile.getData(ICC_Profile.icSigViewingConditionsTag);
        myWhite[0] = read_s15Fixed16Number(data, 8);
        myWhite[1] = read_s15Fixed16Number(data, 12);
        myWhite[2] = read_s15Fixed16Number(data, 16);
	}
	catch (Exception e) {
		myWhite[0] = 96.42;
        myWhite[1] = 100.0;
        myWhite[2] = 82.49;
	}
	// Reuses data from the block above, so a failure there usually makes this fall back too.
	try {
        myWhiteH[0] = read_s15Fixed16Number(data, 20);
        myWhiteH[1] = read_s15Fixed16Number(data, 24);
        myWhiteH[2] = read_s15Fixed16Number(data, 28);
	}
	catch (Exception e) {
		myWhiteH[0] = 96.42;
        myWhiteH[1] = 100.0;
        myWhiteH[2] = 82.49;
	}
	
	return new StringBuffer().append(matrix[0][0]).append("&").append(matrix[0][1]).append("&").append(matrix[0][2]).
	append("&").append(matrix[1][0]).append("&").append(matrix[1][1]).append("&").append(matrix[1][2]).
	append("&").append(matrix[2][0]).append("&").append(matrix[2][1]).append("&").append(matrix[2][2]).
	append("&").append(mediaWP[0]).append("&").append(mediaWP[1]).append("&").append(mediaWP[2]).
	append("&").append(gX).append("&").append(gY).append("&").append(gZ).append("&") .
	append(myWhite[0]).append("&").append(myWhite[1]).append("&").append(myWhite[2]).append("&").
	append(myWhiteH[0]).append("&").append(myWhiteH[1]).append("&").
	append(myWhiteH[2]).append("&").toString();
    
	}

    /**
     * chromaticities needs 4 rows (R, G, B, white). The third column of each row is overwritten
     * with z = 1 - x - y. Columns of the primaries matrix are scaled so that RGB (1,1,1) maps to
     * white_XYZ.
     */
    private void build_ideal_matrix(double[][] chromaticities, double[] white_XYZ, double[][] result) {
        double[][] primaries = new double[3][3];
        double[][] inv_primaries = new double[3][3];
        double[] scale = new double[3];

        double[][] diago = new double[3][3];

        /* computes Z values according to x and y values */
        for (int i=0;i<4;i++) chromaticities[i][2] = 1.0-chromaticities[i][0]-chromaticities[i][1];

        /* transposes: one primary per column */
        for (int k=0;k<3;k++)
          for (int w=0;w<3;w++)
            primaries[k][w] = chromaticities[w][k];
        /* inverse such matrix */
        inv_3x3(primaries, inv_primaries);

        /* multiply the inversed matrix for white XYZ vector */
        for (int k=0;k<3;k++)
            scale[k] = inv_primaries[k][0]*white_XYZ[0] + inv_primaries[k][1]*white_XYZ[1] + inv_primaries[k][2]*white_XYZ[2];

        /* creates the coefficients matrix */
        for (int k=0;k<3;k++) diago[k][k] = scale[k];

        mat_mult(primaries, diago, result);
    }

     public static JPanel createVerticalPanel(boolean threeD) {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        if (threeD)
            p.setBorder(loweredBorder);
        return p;
    }	 

  /**
   * The title and message at the top of a page, in the page fonts.
   */
  public JPanel createTitlePanel(String title, JTextArea msg) {
	JTextArea msg_title=new JTextArea(title,1,0);
	msg_title.setFont(page_title_font);
	msg_title.setOpaque(false);
	// stacked: a flow layout would wrap the message under the title and cut its last row
	JPanel pan=createVerticalPanel(false);
	pan.setBorder(BorderFactory.createEmptyBorder(0,30,10,30));
	msg.setFont(page_message_font);
	msg.setOpaque(false);
	pan.add(msg_title);
	pan.add(msg);
	return pan;
  }

	public Applet getApplet() {
    	return applet;
	}

	/**
		* Computes the inverse of a 3x3 matrix. No particular algorithms are
		* implemented, while expecting a not singular matrix.
		*/
    private void inv_3x3(double[][] A, double[][] I) {
        double m0;

        // determinant
        m0 = A[0][0]*(A[1][1]*A[2][2] - A[1][2]*A[2][1]) -
             A[0][1]*(A[1][0]*A[2][2] - A[1][2]*A[2][0]) +
             A[0][2]*(A[1][0]*A[2][1] - A[1][1]*A[2][0]);
        
        // adjugate divided by the determinant
        I[0][0] = (A[1][1]*A[2][2] - A[1][2]*A[2][1]) / m0; 
        I[0][1] = -(A[0][1]*A[2][2] - A[0][2]*A[2][1]) / m0; 
        I[0][2] = (A[0][1]*A[1][2] - A[0][2]*A[1][1]) / m0; 
        I[1][0] = -(A[1][0]*A[2][2] - A[1][2]*A[2][0]) / m0; 
        I[1][1] = (A[0][0]*A[2][2] - A[0][2]*A[2][0]) / m0; 
        I[1][2] = -(A[0][0]*A[1][2] - A[0][2]*A[1][0]) / m0; 
        I[2][0] = (A[1][0]*A[2][1] - A[1][1]*A[2][0]) / m0;
        I[2][1] = -(A[0][0]*A[2][1] - A[0][1]*A[2][0]) / m0; 
        I[2][2] = (A[0][0]*A[1][1] - A[0][1]*A[1][0]) / m0; 
    }
		 
	/**
	 * Returns null only when the code-base URL or the load call throws.
	 */
	public Image loadImage( String name ) {
    	Image image;
    	URL url;

    	if (applet == null) {
        	try {
        		image = Toolkit.getDefaultToolkit().getImage(name);
        		return(image);
    		} catch (Exception ex) {
        		System.err.println("Error trying to load image "+
				name);
        		return(null);
    		}
    	}

    	try {
        	url = new URL(applet.getCodeBase(), name);
    	} catch (MalformedURLException ex) {
        		System.err.println("Applet error trying to get "+
           		 "code base");
        		return(null);
    	}
    	try {
        	image = applet.getImage(url, name);
    	} catch (Exception ex1) {
        	System.err.println("Applet error trying to load image "+
            	name);
        	return(null);
    	}
    	return(image);
	}
	
  /**
   * Only a malformed URL returns null here.
   */
  public ImageIcon loadImageIcon(String name, String dsc) {
                     
    URL url = null;

    if (applet == null) {
      return new ImageIcon(name,dsc);
    }
    
    try {
              url = new URL(applet.getCodeBase(), name);
    }
    catch(MalformedURLException ex)
    {
    	System.err.println("Error trying to load image "+
                     	name);
        return(null);
    }
    return new ImageIcon(url,dsc);
    }
	
	// solo matrici quadrate
	private void mat_mult(double[][] m1, double[][] m2, double[][] m2f) {
		for(int i=0; i < 3; i++) 
			for(int j=0; j< 3; j++) {
				double temp = 0.0;
				
				for(int w=0; w <3 ; w++) {				
					temp+= m1[i][w]*m2[w][j];
				}
				m2f[i][j] = temp;
			}
	}
	// attenzione solo per matrici quadrate!!!
	private void molt_mat_riga(double [][] mat, double[] rig,
				     double[] res, int col,int riga) {
		for(int w=0; w< col ; w++)
			res[w] = 0.0;
		for(int i=0; i< riga ; i++)
			for(int j=0; j< col; j++) {
				res[i] += mat[i][j]*rig[j];
			}
	
	}
	
	public void printDouble(double i, JTextField f) {
  		String j = Double.toString(i);
		if (j.length() > stringDim)
  			f.setText(j.substring(0, stringDim));
		else
			f.setText(j);
	}

	/**
	 * The inverse of printDouble: the number in f, or previous when f is empty or not a number.
	 */
	public double readDouble(JTextField f, double previous) {
		try {
			return Double.parseDouble(f.getText().trim());
		} catch (NumberFormatException e) {
			return previous;
		}
	}
	
	/**
	 * Big-endian 16.16 fixed point. The shift of the first byte keeps its sign. Range is -32768 to
	 * just under 32768. Examples: 00 01 00 00 is 1.0, FF FF 00 00 is -1.0, 00 00 F6 D6 is about
	 * 0.9642.
	 */
	double read_s15Fixed16Number(byte [] data, int offset) {
        // the first byte carries the sign, the others are unsigned
        return ((data[offset]<<24)+((data[offset+1] & 0xFF)<<16)+
                          ((data[offset+2] & 0xFF)<<8)+(data[offset+3] & 0xFF))/65536.0;
    }

    private void set_description_fields(ICC_ProfileRGB crt_profile) {
	float[][] matrix = crt_profile.getMatrix();
	float[] white = crt_profile.getMediaWhitePoint();
	double[] Yxy = new double[3];

	// each primary's x and y from its column of the matrix
	XYZ_to_Yxy(new double[] {matrix[0][0], matrix[1][0], matrix[2][0]}, Yxy);
	rx = Yxy[1]; ry = Yxy[2];
	XYZ_to_Yxy(new double[] {matrix[0][1], matrix[1][1], matrix[2][1]}, Yxy);
	gx = Yxy[1]; gy = Yxy[2];
	XYZ_to_Yxy(new double[] {matrix[0][2], matrix[1][2], matrix[2][2]}, Yxy);
	bx = Yxy[1]; by = Yxy[2];
	XYZ_to_Yxy(new double[] {white[0], white[1], white[2]}, Yxy);
	wY = Yxy[0]; wx = Yxy[1]; wy = Yxy[2];
    }

  public static CalibApp sharedInstance(){
         return instance;
  }
  
  /**
   * Builds an RGB-to-XYZ matrix from the measured x,y fields and scales it so white has Y = 1. It
   * then adapts each primary to D50 and writes the three colorant tags and the media white tag. wy
   * must be non-zero.
   */
  public void update_profile_matrix() {
	  double[][] measured = new double[4][3];
	  double[][] sRGB = new double[3][3];
	  double[] red_adapted = new double[3];
	  double[] green_adapted = new double[3];
	  double[] blue_adapted = new double[3];
	  
	  double[][] inv_sRGB = new double[3][3];

	  // measured chromaticities of the primaries and of the white point
	  int red_ind=0, green_ind=1, blue_ind=2, wh_ind=3;
	  measured[red_ind][0]=rx; measured[red_ind][1]=ry;
	  measured[green_ind][0]=gx;measured[green_ind][1]=gy;
	  measured[blue_ind][0]=bx;measured[blue_ind][1]=by;
	  measured[wh_ind][0]=wx;measured[wh_ind][1]=wy;
	  

	// computes Z values according to x and y values
	for (int i=0;i<4;i++) measured[i][2] = 1.0-measured[i][0]-measured[i][1];

	// transposes: one primary per column
	for (int k=0;k<3;k++)
	  for (int w=0;w<3;w++)
		sRGB[w][k] = measured[k][w];

	// -- chromatic adaptation --
	// source is the white whose x,y values are defined in measured
	
	double[] srcWhite = new double[3];
	double[] dstWhite = new double[3];

	// White as XYZ with Y = 1. Example: wx 0.3127, wy 0.3290 gives (0.9505, 1, 1.0891).
	srcWhite[0] = measured[wh_ind][0]/measured[wh_ind][1];
	srcWhite[1] = 1.0;
	srcWhite[2] = measured[wh_ind][2]/measured[wh_ind][1];

	// destination is D50 as ICC called

	dstWhite[0] = 0.964203;
    dstWhite[1] = 1.0;
    dstWhite[2] = 0.824905;

	// multiplication of primaries matrix for the inverted white point
	double[][] diago = new double[3][3];
	double[][] prim_adapted = new double[3][3];

	inv_3x3(sRGB,inv_sRGB);
	
	for (int k=0;k<3;k++) {
		diago[k][k] = inv_sRGB[k][0]*srcWhite[0] + inv_sRGB[k][1]*srcWhite[1] +
                                          inv_sRGB[k][2]*srcWhite[2];
      } 

	mat_mult(sRGB, diago, prim_adapted);

	// overwritten in place below, after each primary column is copied into its own vector

	double[] red_primary = new double[3];
	double[] green_primary = new double[3];
	double[] blue_primary = new double[3];

	// col vector of red primary
	red_primary[0]=prim_adapted[0][0];
	red_primary[1]=prim_adapted[1][0];
	red_primary[2]=prim_adapted[2][0];

	// col vector of green primary
	green_primary[0]=prim_adapted[0][1];
	green_primary[1]=prim_adapted[1][1];
	green_primary[2]=prim_adapted[2][1];

	// col vector of blue primary
	blue_primary[0]=prim_adapted[0][2];
	blue_primary[1]=prim_adapted[1][2];
	blue_primary[2]=prim_adapted[2][2];

	// adapts the primaries from the measured white point to D50
	VonKriesTransform(red_primary, red_adapted,  srcWhite, dstWhite);
	VonKriesTransform(green_primary, green_adapted, srcWhite, dstWhite);
	VonKriesTransform(blue_primary, blue_adapted,  srcWhite, dstWhite);

	// riporto indietro adattati
	prim_adapted[0][0]=red_adapted[0]; prim_adapted[1][0]=red_adapted[1]; prim_adapted[2][0]=red_adapted[2];
	prim_adapted[0][1]=green_adapted[0]; prim_adapted[1][1]=green_adapted[1]; prim_adapted[2][1]=green_adapted[2];
	prim_adapted[0][2]=blue_adapted[0]; prim_adapted[1][2]=blue_adapted[1]; prim_adapted[2][2]=blue_adapted[2];
	
	// An ICC XYZ tag is 4 signature bytes, 4 reserved bytes, then 3 values of 4 bytes each, 20
	// bytes in total. The buffer is refilled for each tag, and bytes 0 to 7 are set once.
	byte[] output = new byte[20];

	// set byte signature for XYZ, followed by four reserved zero bytes;
	// values are then written as s15Fixed16Number
	int offset=0;
	output[offset]='X'; output[offset+1]='Y'; output[offset+2]='Z'; output[offset+3]=' ';
    output[7] = output[6] = output[5] = output[4] = 0;

	offset=8;

	// updating R
	write_s15Fixed16Number(prim_adapted[0][0],output, offset); write_s15Fixed16Number(prim_adapted[1][0],output, offset+4);
	write_s15Fixed16Number(prim_adapted[2][0],output, offset+8);
	crt_profile.setData(ICC_Profile.icSigRedColorantTag, output);
	// updating G
	write_s15Fixed16Number(prim_adapted[0][1],output, offset); write_s15Fixed16Number(prim_adapted[1][1],output, offset+4);
	write_s15Fixed16Number(prim_adapted[2][1],output, offset+8);
	crt_profile.setData(ICC_Profile.icSigGreenColorantTag, output);
	// updating B
	write_s15Fixed16Number(prim_adapted[0][2],output, offset); write_s15Fixed16Number(prim_adapted[1][2],output, offset+4);
	write_s15Fixed16Number(prim_adapted[2][2],output, offset+8);
	crt_profile.setData(ICC_Profile.icSigBlueColorantTag, output);

	// adds to the profile the measured white point
	double[] Yxy = new double[3];
	// Yxy_to_XYZ expects the order Y, x, y, so the stored white's absolute level follows wY.
	Yxy[0]=wY;
	Yxy[1]=wx;
	Yxy[2]=wy;
	double[] White_XYZ = new double[3];
	Yxy_to_XYZ(Yxy, White_XYZ);
	
	write_s15Fixed16Number(White_XYZ[0],output, offset); write_s15Fixed16Number(White_XYZ[1],output, offset+4);
	write_s15Fixed16Number(White_XYZ[2],output, offset+8);
	crt_profile.setData(ICC_Profile.icSigMediaWhitePointTag, output);
  }

	
	// passes the profile data to the page's "register" script function
	boolean write_cookie() {
            
            Applet appl = getApplet();
			try
			{
			JSObject win = JSObject.getWindow(appl);
			Object [] args = new Object[1];
			args[0] = build_cookie_string();
			win.call("register",args);
			}
			catch (Exception e) {
				System.out.println("Exception nel JSObject");
				return false;
			}
			return true;
		
  
	}
	/**
	 * The (int) cast truncates toward zero and saturates beyond the int range. Examples: 0.964203
	 * gives 63190, stored as 00 00 F6 D6; -1.0 gives FF FF 00 00.
	 */
	private void write_s15Fixed16Number(double val, byte[] data, int offset) {
	int fixed=(int)(val*65536.0);

	data[offset]=(byte)(fixed>>24);
	data[offset+1]=(byte)(fixed>>16);
	data[offset+2]=(byte)(fixed>>8);
	data[offset+3]=(byte)fixed;

	}




}
