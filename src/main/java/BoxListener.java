/*
 * Fills nine chromaticity text fields when a combo box selection changes: the red, green and blue
 * x and y values, plus the white point x, y and Y. Item 0 copies the values held on the CalibApp
 * object. Later items copy a preset row from the static CrtData table and show its description in
 * a label.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

class BoxListener implements ItemListener {
        JTextField rx,gx,bx;
        JTextField ry,gy,by;
        JTextField wx,wy,wY;
        CrtData crt = new CrtData();
        CalibApp calib;
        JLabel dsc;
        public BoxListener(JTextField rx,JTextField gx,JTextField bx,
			   JTextField ry,JTextField gy,JTextField by,
			   JTextField wx,JTextField wy,JTextField wY,
			   CalibApp calib,JLabel dsc) 
	{
            this.rx=rx;this.gx=gx;this.bx=bx;
            this.ry=ry;this.gy=gy;this.by=by;
            this.wx=wx;this.wy=wy;this.wY=wY;
            this.calib=calib;
            this.dsc=dsc;
            // CrtData.init writes static arrays, so each new listener rewrites the one shared
            // table with the same values, before any event reads it.
            crt.init();
	}
	public void itemStateChanged(ItemEvent event) {
            // The cast assumes the listener is registered only on a JComboBox. Swing fires this
            // for both the deselected and the selected item, and both read the same index, so the
            // fields are written twice with identical text.
            int index = ((JComboBox)event.getSource()).getSelectedIndex();
            if(index==0) {        // current selection
                rx.setText(Double.toString(calib.rx)); gx.setText(Double.toString(calib.gx)); bx.setText(Double.toString(calib.bx));
		ry.setText(Double.toString(calib.ry)); gy.setText(Double.toString(calib.gy)); by.setText(Double.toString(calib.by));
		wx.setText(Double.toString(calib.wx)); wy.setText(Double.toString(calib.wy)); wY.setText(Double.toString(calib.wY));
            } else if(index>=0 && index<CrtData.nmb) {
                // The range check skips -1 (nothing selected) and anything past the table. The
                // combo index is used directly as the CrtData row. The label is set only in this
                // branch, so choosing item 0 leaves the previous text.
                rx.setText(Double.toString(CrtData.data[index][CrtData.r][CrtData.x])); 
                gx.setText(Double.toString(CrtData.data[index][CrtData.g][CrtData.x])); 
                bx.setText(Double.toString(CrtData.data[index][CrtData.b][CrtData.x]));
		ry.setText(Double.toString(CrtData.data[index][CrtData.r][CrtData.y])); 
                gy.setText(Double.toString(CrtData.data[index][CrtData.g][CrtData.y])); 
                by.setText(Double.toString(CrtData.data[index][CrtData.b][CrtData.y]));
		wx.setText(Double.toString(CrtData.data[index][CrtData.w][CrtData.x])); 
                wy.setText(Double.toString(CrtData.data[index][CrtData.w][CrtData.y])); 
                wY.setText(Double.toString(CrtData.data[index][CrtData.w][CrtData.Y]));
                dsc.setText(CrtData.dsc[index]);
            }
        }
    }
