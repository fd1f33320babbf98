/*
 * Builds a fixed-size Swing form that collects a project name, a package name, one checkbox per
 * platform and a quick-share option, then passes the choices to a ResultHandler. Callers must call
 * setPlatforms before show, because initialize reads platNames both to size the window and to
 * create the checkboxes. show defers all construction to the AWT event thread. On confirm, the
 * selection flags are passed in the same order as platNames, a message dialog is shown and the JVM
 * exits.
 */
package cn.sharesdk.integhelper;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class MainFrame {

	/**
	 * Number of platform checkboxes per grid row; it also drives the row count that grows the
	 * window height.
	 */
	private static final int LINE_SIZE = 4;
	
	private JFrame frmSharesdk;
	private JTextField tfProjName;
	private JTextField tfPckName;

	private ResultHandler handler;
	/**
	 * Holds one checkbox per platNames entry at the same index, so index i of the boolean array
	 * given to the handler refers to platNames[i].
	 */
	private JCheckBox[] cbPlatforms;
	private JCheckBox cbIntegOks;
	private String[] platNames;
	
	/**
	 * initialize dereferences this array, so it must be set to a non-null value before show runs.
	 */
	public void setPlatforms(String[] platNames) {
		this.platNames = platNames;
	}
	
	public void setResultHandler(ResultHandler handler) {
		this.handler = handler;
	}
	
	/**
	 * Each call builds a brand new frame on the event thread and then makes it visible.
	 */
	public void show() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				initialize();
				frmSharesdk.setVisible(true);
			}
		});
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Rounds up to get the row count: 10 names gives 10 / 4 = 2, and the remainder of 2 adds
		// one more row, for 3.
		int platSize = platNames.length / LINE_SIZE;
		if (platNames.length % LINE_SIZE > 0) {
			platSize += 1;
		}
		// Only rows beyond eight add height, at 24 pixels each: 11 rows gives (11 - 8) * 24 = 72,
		// while 8 or fewer rows are clamped to 0.
		int offset = platSize - 8;
		offset *= 24;
		if (offset <= 0) {
			offset = 0;
		}
		
		frmSharesdk = new JFrame();
		frmSharesdk.getContentPane().setBackground(Color.WHITE);
		frmSharesdk.setTitle("ShareSDK");
		frmSharesdk.setBounds(0, 0, 480, 360 + offset);
		frmSharesdk.setLocationRelativeTo(null);
		frmSharesdk.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmSharesdk.setResizable(false);
		// With a null layout every direct child is placed by absolute bounds, so anything below
		// the panel must add offset itself.
		frmSharesdk.getContentPane().setLayout(null);
		
		JLabel label = new JLabel("项目名称：");
		label.setBackground(Color.WHITE);
		label.setFont(new Font("宋体", Font.PLAIN, 14));
		label.setBounds(10, 10, 70, 22);
		frmSharesdk.getContentPane().add(label);
		
		tfProjName = new JTextField();
		tfProjName.setText("Sample");
		tfProjName.setFont(new Font("宋体", Font.PLAIN, 14));
		tfProjName.setBounds(80, 10, 384, 22);
		// Selects the whole text on focus so that typing replaces the default value instead of
		// appending to it.
		tfProjName.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				tfProjName.setSelectionStart(0);
				tfProjName.setSelectionEnd(tfProjName.getText().length());
			}
		});
		frmSharesdk.getContentPane().add(tfProjName);
		
		JLabel label_1 = new JLabel("项目包名：");
		label_1.setFont(new Font("宋体", Font.PLAIN, 14));
		label_1.setBackground(Color.WHITE);
		label_1.setBounds(10, 42, 70, 22);
		frmSharesdk.getContentPane().add(label_1);
		
		tfPckName = new JTextField();
		tfPckName.setText("cn.sharesdk.demo");
		tfPckName.setFont(new Font("宋体", Font.PLAIN, 14));
		tfPckName.setBounds(80, 42, 384, 22);
		tfPckName.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				tfPckName.setSelectionStart(0);
				tfPckName.setSelectionEnd(tfPckName.getText().length());
			}
		});
		frmSharesdk.getContentPane().add(tfPckName);
		
		JLabel label_2 = new JLabel("请勾选要集成的平台:");
		label_2.setFont(new Font("宋体", Font.PLAIN, 14));
		label_2.setBounds(10, 74, 140, 22);
		frmSharesdk.getContentPane().add(label_2);
		
		JPanel panel = new JPanel();
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel.setBackground(Color.WHITE);
		panel.setBounds(10, 96, 454, 193 + offset);
		frmSharesdk.getContentPane().add(panel);
		// The single-entry size arrays are only initial hints; the grid grows to fit the gridx and
		// gridy given to each checkbox.
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[]{0, 0};
		gbl_panel.rowHeights = new int[]{0, 0};
		gbl_panel.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);
		
		cbPlatforms = new JCheckBox[platNames.length];
		for (int i = 0; i < platNames.length; i++) {
			cbPlatforms[i] = new JCheckBox(platNames[i]);
			cbPlatforms[i].setFont(new Font("宋体", Font.PLAIN, 14));
			cbPlatforms[i].setBackground(Color.WHITE);
			cbPlatforms[i].setSelected(true);
			
			GridBagConstraints gbc = new GridBagConstraints();
			// Places index i at column i % 4 and row i / 4, so i = 6 lands in column 2, row 1.
			gbc.gridx = i % LINE_SIZE;
			gbc.gridy = i / LINE_SIZE;
			gbc.anchor = GridBagConstraints.WEST;
			// A non-zero weight spreads the columns across the panel width instead of bunching
			// them in the centre.
			gbc.weightx = 1;
			panel.add(cbPlatforms[i], gbc);
		}
		
		cbIntegOks = new JCheckBox("集成快捷分享");
		cbIntegOks.setSelected(true);
		cbIntegOks.setBackground(Color.WHITE);
		cbIntegOks.setFont(new Font("宋体", Font.PLAIN, 14));
		cbIntegOks.setBounds(10, 295 + offset, 109, 22);
		frmSharesdk.getContentPane().add(cbIntegOks);
		
		JButton btnOk = new JButton("确定");
		btnOk.setFont(new Font("宋体", Font.PLAIN, 14));
		btnOk.setBounds(371, 295 + offset, 93, 23);
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Copies each checkbox state in index order and notes whether any box is ticked.
				boolean[] plats = new boolean[cbPlatforms.length];
				boolean noSel = true;
				for (int i = 0; i < cbPlatforms.length; i++) {
					plats[i] = cbPlatforms[i].isSelected();
					if (plats[i]) {
						noSel = false;
					}
				}
				
				// With nothing ticked it warns and returns, leaving the frame open for another
				// try.
				if (noSel) {
					JOptionPane.showMessageDialog(frmSharesdk, "请至少选择一个社交平台");
					return;
				}
				
				// The handler runs only when one is set, and the frame is hidden before it is
				// called; the hint dialog and the exit run either way.
				if (handler != null) {
					frmSharesdk.setVisible(false);
					handler.onResult(tfProjName.getText(), tfPckName.getText(), cbIntegOks.isSelected(), plats);
				}
				
				String hint = "集成Share SDK所需的文件已经复制到目录“" + tfProjName.getText() + "”中，请复制其中的文件到您的项目中覆盖";
				JOptionPane.showMessageDialog(frmSharesdk, hint);
				
				// Runs only after the modal hint dialog is dismissed, and ends the whole process.
				System.exit(0);
			}
		});
		frmSharesdk.getContentPane().add(btnOk);
		
	}
	
}
