// Chromaticities of monitor phosphors and white points, indexed as data[monitor][r|g|b|w][x|y|Y]
public class CrtData 
{
  /**
   * Row count of every table below. init fills exactly indices 0 through 29, so adding a preset
   * without raising nmb makes name[++index] throw ArrayIndexOutOfBoundsException at index 30.
   */
  static final int nmb=30;
  /**
   * Second-index selectors for the red, green and blue primaries and the white point, matching the
   * middle dimension of size 4 in data.
   */
  static final int r=0; 
  static final int g=1; 
  static final int b=2; 
  static final int w=3;
  /**
   * Third-index selectors: x and y are chromaticity coordinates and Y is luminance, which init
   * writes only for the white point.
   */
  static final int x=0; 
  static final int y=1; 
  static final int Y=2; 
  /**
   * Shared static table with one row per preset. Until init runs every entry is 0.0, and the
   * primaries' Y slots stay 0.0 afterwards because init never writes them.
   */
  static double data[][][] = new double[nmb][4][3];
  /**
   * Display names indexed like data and dsc, so the three arrays must stay aligned row for row.
   */
  static String name[] = new String[nmb];
  /**
   * Descriptions that BoxListener puts in its label. init leaves dsc[0] null and sets many rows to
   * the empty string, which blanks the label when that row is picked.
   */
  static String dsc[] = new String[nmb];

/**
 * An instance method filling static arrays, so calling it on any instance, or more than once,
 * rewrites the single shared table with identical values. Readers must call it at least once
 * first, as BoxListener does in its constructor.
 */
public void init()
{
    // Each entry starts with name[++index], so the counter rises once per preset and that entry's
    // data and dsc writes land in the same row. Moving a name line below its data lines would
    // shift those values into the previous row.
    int index=0;
    // Row 0 gets only a name. Its data stays zero and its dsc stays null, because BoxListener
    // answers index 0 from the CalibApp fields instead of this table.
    name[index]="Current Selection";
    // index becomes 1 here, the row read when the combo's second item is chosen.
    name[++index]="Barco Calibrator";
    data[index][r][x]=0.6170; data[index][r][y]=0.3490; 
    data[index][g][x]=0.2910; data[index][g][y]=0.6009; 
    data[index][b][x]=0.1520; data[index][b][y]=0.0660;
    // The white point row holds x, y and a Y of 1 in every preset, for example data[1][w] =
    // {0.3126, 0.3290, 1}. Writing 1 or 1.0 stores the same double.
    data[index][w][x]=0.3126; data[index][w][y]=0.3290; data[index][w][Y]=1;
    dsc[index]="Barco";
    name[++index]="Hitachi";
    data[index][r][x]=0.6120; data[index][r][y]=0.3530; 
    data[index][g][x]=0.2930; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1489; data[index][b][y]=0.0679;
    data[index][w][x]=0.2809; data[index][w][y]=0.3110; data[index][w][Y]=1;
    // The empty description is still written, so selecting this preset clears any earlier label
    // text rather than keeping it.
    dsc[index]="";
    name[++index]="Hitachi 9300°k";
    data[index][r][x]=0.6369; data[index][r][y]=0.3425; 
    data[index][g][x]=0.3046; data[index][g][y]=0.6271; 
    data[index][b][x]=0.2245; data[index][b][y]=0.0991;
    data[index][w][x]=0.2831; data[index][w][y]=0.2971; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="Hitachi Super Scan";
    data[index][r][x]=0.6239; data[index][r][y]=0.3389; 
    data[index][g][x]=0.2849; data[index][g][y]=0.6040; 
    data[index][b][x]=0.1500; data[index][b][y]=0.0650;
    data[index][w][x]=0.2809; data[index][w][y]=0.3110; data[index][w][Y]=1.0;
    // Descriptions can be shared or combined. This one and the one two rows below both start with
    // Hitachi, so the label alone does not identify a row.
    dsc[index]="Hitachi/EBU";
    name[++index]="Hitachi Super Scan Pro";
    data[index][r][x]=0.6099; data[index][r][y]=0.3420; 
    data[index][g][x]=0.2979; data[index][g][y]=0.5879; 
    data[index][b][x]=0.1500; data[index][b][y]=0.0639;
    data[index][w][x]=0.2809; data[index][w][y]=0.3110; data[index][w][Y]=1.0;
    dsc[index]="Hitachi/Ikegami";
    name[++index]="Mitsubishi Diamond Pro";
    data[index][r][x]=0.6199; data[index][r][y]=0.3499; 
    data[index][g][x]=0.2899; data[index][g][y]=0.6000; 
    data[index][b][x]=0.1500; data[index][b][y]=0.0670;
    data[index][w][x]=0.2809; data[index][w][y]=0.3110; data[index][w][Y]=1.0;
    dsc[index]="";
     // Indented differently but built the same way. index is 7 at this entry.
     name[++index]="Diamond 9300°k";
     data[index][r][x]=0.6369; data[index][r][y]=0.3425; 
     data[index][g][x]=0.3057; data[index][g][y]=0.6304; 
     data[index][b][x]=0.2241; data[index][b][y]=0.1034;
     data[index][w][x]=0.2831; data[index][w][y]=0.2971; data[index][w][Y]=1;
     dsc[index]="";
    name[++index]="NEC MultiSync 3FG/4FG";
    data[index][r][x]=0.6099; data[index][r][y]=0.3499; 
    data[index][g][x]=0.3069; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1500; data[index][b][y]=0.0650;
    data[index][w][x]=0.3000; data[index][w][y]=0.3049; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="NEC MultiSync 5FG/6FG";
    data[index][r][x]=0.6099; data[index][r][y]=0.3499; 
    data[index][g][x]=0.3069; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1500; data[index][b][y]=0.0650;
    data[index][w][x]=0.2800; data[index][w][y]=0.3099; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="NEC MultiSync 3PG";
    data[index][r][x]=0.5230; data[index][r][y]=0.2829; 
    data[index][g][x]=0.2680; data[index][g][y]=0.5460; 
    data[index][b][x]=0.1510; data[index][b][y]=0.0679;
    data[index][w][x]=0.2629; data[index][w][y]=0.2770; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="NEC MultiSync 6PG/9FG 3200°k";
    data[index][r][x]=0.6440; data[index][r][y]=0.3510; 
    data[index][g][x]=0.2680; data[index][g][y]=0.5460; 
    data[index][b][x]=0.1510; data[index][b][y]=0.0679;
    data[index][w][x]=0.4299; data[index][w][y]=0.3899; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="NEC MultiSync 6PG/9FG 6500°k";
    data[index][r][x]=0.6440; data[index][r][y]=0.3510; 
    data[index][g][x]=0.3339; data[index][g][y]=0.5789; 
    data[index][b][x]=0.1510; data[index][b][y]=0.0679;
    data[index][w][x]=0.3750; data[index][w][y]=0.3249; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="NEC MultiSync 6PG/9FG 9300°k";
    data[index][r][x]=0.6440; data[index][r][y]=0.3510; 
    data[index][g][x]=0.3339; data[index][g][y]=0.5789; 
    data[index][b][x]=0.1469; data[index][b][y]=0.0660;
    data[index][w][x]=0.3000; data[index][w][y]=0.3200; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="NEC MultiSync P1150";
    data[index][r][x]=0.6099; data[index][r][y]=0.3499; 
    data[index][g][x]=0.3069; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1500; data[index][b][y]=0.0650;
    data[index][w][x]=0.2800; data[index][w][y]=0.3200; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="NEC MultiSync A700";
    data[index][r][x]=0.6099; data[index][r][y]=0.3499; 
    data[index][g][x]=0.3069; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1500; data[index][b][y]=0.0650;
    data[index][w][x]=0.2800; data[index][w][y]=0.3200; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="NEC MultiSync 9300°k";
    data[index][r][x]=0.6319; data[index][r][y]=0.3475; 
    data[index][g][x]=0.3116; data[index][g][y]=0.6213; 
    data[index][b][x]=0.2241; data[index][b][y]=0.1034;
    data[index][w][x]=0.2831; data[index][w][y]=0.2971; data[index][w][Y]=1.0;
    dsc[index]="";
    // index 17 here. Its dsc value NTSC is one of the few non-empty descriptions the label will
    // show.
    name[++index]="NTSC Standard";
    data[index][r][x]=0.6400; data[index][r][y]=0.3299; 
    data[index][g][x]=0.2100; data[index][g][y]=0.7100; 
    data[index][b][x]=0.1400; data[index][b][y]=0.0800;
    data[index][w][x]=0.3099; data[index][w][y]=0.3159; data[index][w][Y]=1;
    dsc[index]="NTSC";
    name[++index]="Sony CPD Series";
    data[index][r][x]=0.6250; data[index][r][y]=0.3400;
    data[index][g][x]=0.2800; data[index][g][y]=0.5900; 
    data[index][b][x]=0.1150; data[index][b][y]=0.0700;
    data[index][w][x]=0.2829; data[index][w][y]=0.2979; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="Sony CYM Series";
    data[index][r][x]=0.6139; data[index][r][y]=0.3449;
    data[index][g][x]=0.2959; data[index][g][y]=0.5900;
    data[index][b][x]=0.1400; data[index][b][y]=0.0710;
    data[index][w][x]=0.3029; data[index][w][y]=0.3090; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="Sony GDM 2038 5000°k";
    data[index][r][x]=0.6250; data[index][r][y]=0.3400; 
    data[index][g][x]=0.2800; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1150; data[index][b][y]=0.0700;
    data[index][w][x]=0.3389; data[index][w][y]=0.3420; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="Sony GDM 2038 6500°k";
    data[index][r][x]=0.6250; data[index][r][y]=0.3400; 
    data[index][g][x]=0.2800; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1150; data[index][b][y]=0.0700;
    // Fewer digits than neighbouring rows. Double.toString in BoxListener displays them as 0.313
    // and 0.329.
    data[index][w][x]=0.313; data[index][w][y]=0.329; data[index][w][Y]=1;
    dsc[index]="";
    name[++index]="Sony GDM 2038 9300°k";
    data[index][r][x]=0.6250; data[index][r][y]=0.3400; 
    data[index][g][x]=0.2800; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1150; data[index][b][y]=0.0700;
    data[index][w][x]=0.2979; data[index][w][y]=0.3110; data[index][w][Y]=1;
    dsc[index]="";
    name[++index]="Sony Trinitron";
    data[index][r][x]=0.6250; data[index][r][y]=0.3400; 
    data[index][g][x]=0.2800; data[index][g][y]=0.5950; 
    data[index][b][x]=0.1549; data[index][b][y]=0.0700;
    data[index][w][x]=0.2809; data[index][w][y]=0.3110; data[index][w][Y]=1.0;
    // Two consecutive rows share the description Trinitron, so the label is the same for either
    // choice.
    dsc[index]="Trinitron";
    name[++index]="Trinitron 9300°k";
    data[index][r][x]=0.6369; data[index][r][y]=0.3425; 
    data[index][g][x]=0.2978; data[index][g][y]=0.6255; 
    data[index][b][x]=0.2308; data[index][b][y]=0.1030;
    data[index][w][x]=0.2831; data[index][w][y]=0.2971; data[index][w][Y]=1.0;
    dsc[index]="Trinitron";
    name[++index]="Toshiba";
    data[index][r][x]=0.6250; data[index][r][y]=0.3400;
    data[index][g][x]=0.3099; data[index][g][y]=0.5919; 
    data[index][b][x]=0.1500; data[index][b][y]=0.0629;
    data[index][w][x]=0.2809; data[index][w][y]=0.3110; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="Generic Monitor";
    data[index][r][x]=0.6307; data[index][r][y]=0.3403; 
    data[index][g][x]=0.2990; data[index][g][y]=0.5969; 
    data[index][b][x]=0.1550; data[index][b][y]=0.0829;
    data[index][w][x]=0.3651; data[index][w][y]=0.3771; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="Generic EBU Monitor";
    data[index][r][x]=0.6314; data[index][r][y]=0.3391; 
    data[index][g][x]=0.2808; data[index][g][y]=0.5973; 
    data[index][b][x]=0.1487; data[index][b][y]=0.0645;
    data[index][w][x]=0.3457; data[index][w][y]=0.3585; data[index][w][Y]=1.0;
    dsc[index]="";
    name[++index]="Generic P22 Monitor";
    data[index][r][x]=0.6277; data[index][r][y]=0.3427; 
    data[index][g][x]=0.2802; data[index][g][y]=0.6099; 
    data[index][b][x]=0.1491; data[index][b][y]=0.0636;
    data[index][w][x]=0.3457; data[index][w][y]=0.3585; data[index][w][Y]=1.0;
    dsc[index]="";
    // Last preset, at index 29 = nmb − 1, which leaves the table exactly full.
    name[++index]="sRGB Monitor";
    data[index][r][x]=0.6485; data[index][r][y]=0.3309; 
    data[index][g][x]=0.3212; data[index][g][y]=0.5978; 
    data[index][b][x]=0.1559; data[index][b][y]=0.0660;
    data[index][w][x]=0.3127; data[index][w][y]=0.3290; data[index][w][Y]=1.0;
    dsc[index]="";
}

}
