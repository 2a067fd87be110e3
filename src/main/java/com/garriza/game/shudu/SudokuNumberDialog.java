/*
 * Builds a two-tab dialog with a Sudoku value picker on one tab (digit buttons 1–9, plus clear and
 * close) and a note editor on the other (toggle buttons 1–9, plus clear and close). Both tabs are
 * built once in the constructor, and every button is kept in a map keyed by its digit. The public
 * methods later restyle those buttons through the maps: highlightSelected records and tints the
 * current digit, markCompleted marks a finished digit, setNumberCount shows a usage count and
 * setNotedNumbers syncs the toggles with a note set. Events go to separate listener objects that
 * receive this dialog and can reach its package-visible fields.
 */
package com.garriza.game.shudu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garriza.health.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SudokuNumberDialog extends Dialog {

  private Context context;
  private LayoutInflater inflater;
  /**
   * Filled by createNumberView with keys 1–9; every public method that takes a digit looks it up
   * here, so a digit outside 1–9 gets null and fails on the next call.
   */
  private Map<Integer, Button> numberButtons = new HashMap<Integer, Button>();
  /**
   * Keys 1–9 map to the note toggles; each toggle's tag holds the same digit.
   */
  Map<Integer, ToggleButton> noteButtons = new HashMap<Integer, ToggleButton>();
  TabHost tabHost;
  NumberSelectListener selectListener;
  NoteEditListener editListener;
  /**
   * Replaced with a fresh set, not cleared, by each setNotedNumbers call.
   */
  Set<Integer> notedNumbers = new HashSet<Integer>();
  /**
   * Starts at 0, which matches no button, so until highlightSelected runs markCompleted always
   * takes the background branch.
   */
  private int selectedNumber;

  public SudokuNumberDialog(Context context) {
    super(context);
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    tabHost = createTabHost();
    // Looked up before setContentView and hidden, so the dialog's default title does not sit above
    // the tab indicators.
    TextView titleTextView = (TextView) findViewById(android.R.id.title);
    titleTextView.setVisibility(View.GONE);
    setContentView(tabHost);
  }

  /**
   * A TabHost built in code must contain a TabWidget with id android.R.id.tabs and a FrameLayout
   * with id android.R.id.tabcontent. setup() finds them by those ids, so the ids and the view tree
   * must be in place before setup(), and setup() must run before addTab.
   */
  private TabHost createTabHost() {
    TabHost tabHost = new TabHost(context);
    tabHost.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    TabWidget tabWidget = new TabWidget(context);
    tabWidget.setId(android.R.id.tabs);
    FrameLayout tabContent = new FrameLayout(context);
    tabContent.setId(android.R.id.tabcontent);
    linearLayout.addView(tabWidget);
    linearLayout.addView(tabContent);
    tabHost.addView(linearLayout);
    tabHost.setup();
    // Both content views are built eagerly here and handed to the tab content factories, which
    // return them when a tab is shown.
    View numberView = createNumberView();
    View noteView = createNoteView();
    tabHost.addTab(tabHost.newTabSpec("number")
        .setIndicator(context.getString(R.string.select_number))
        .setContent(new NumberTabContentFactory(this, numberView)));
    tabHost.addTab(tabHost.newTabSpec("note")
        .setIndicator(context.getString(R.string.edit_note))
        .setContent(new NoteTabContentFactory(this, noteView)));
    return tabHost;
  }

  private View createNumberView() {
    View numberView = inflater.inflate(R.layout.im_popup_edit_value, null);
    numberButtons.put(1, (Button) numberView.findViewById(R.id.button_1));
    numberButtons.put(2, (Button) numberView.findViewById(R.id.button_2));
    numberButtons.put(3, (Button) numberView.findViewById(R.id.button_3));
    numberButtons.put(4, (Button) numberView.findViewById(R.id.button_4));
    numberButtons.put(5, (Button) numberView.findViewById(R.id.button_5));
    numberButtons.put(6, (Button) numberView.findViewById(R.id.button_6));
    numberButtons.put(7, (Button) numberView.findViewById(R.id.button_7));
    numberButtons.put(8, (Button) numberView.findViewById(R.id.button_8));
    numberButtons.put(9, (Button) numberView.findViewById(R.id.button_9));
    // Each button's tag is its digit as an Integer, which NumberButtonClickListener casts back.
    // The listener fields are set by field initializers, which run before the constructor body, so
    // they are already non-null here.
    for (Integer i : numberButtons.keySet()) {
      Button b = numberButtons.get(i);
      b.setTag(i);
      b.setOnClickListener(numberClickListener);
    }
    // Close and clear on both tabs share one listener each, so they behave the same whichever tab
    // is open.
    Button closeButton = (Button) numberView.findViewById(R.id.button_close);
    closeButton.setOnClickListener(closeListener);
    Button clearButton = (Button) numberView.findViewById(R.id.button_clear);
    clearButton.setOnClickListener(clearListener);
    return numberView;
  }

  private View createNoteView() {
    View noteView = inflater.inflate(R.layout.im_popup_edit_note, null);
    noteButtons.put(1, (ToggleButton) noteView.findViewById(R.id.button_1));
    noteButtons.put(2, (ToggleButton) noteView.findViewById(R.id.button_2));
    noteButtons.put(3, (ToggleButton) noteView.findViewById(R.id.button_3));
    noteButtons.put(4, (ToggleButton) noteView.findViewById(R.id.button_4));
    noteButtons.put(5, (ToggleButton) noteView.findViewById(R.id.button_5));
    noteButtons.put(6, (ToggleButton) noteView.findViewById(R.id.button_6));
    noteButtons.put(7, (ToggleButton) noteView.findViewById(R.id.button_7));
    noteButtons.put(8, (ToggleButton) noteView.findViewById(R.id.button_8));
    noteButtons.put(9, (ToggleButton) noteView.findViewById(R.id.button_9));
    // Toggles report through a check-change listener instead of a click listener, so
    // setNotedNumbers' setChecked calls also fire it whenever a toggle's state flips.
    for (Integer i : noteButtons.keySet()) {
      ToggleButton b = noteButtons.get(i);
      b.setTag(i);
      b.setOnCheckedChangeListener(noteCheckListener);
    }
    Button closeButton = (Button) noteView.findViewById(R.id.button_close);
    closeButton.setOnClickListener(closeListener);
    Button clearButton = (Button) noteView.findViewById(R.id.button_clear);
    clearButton.setOnClickListener(clearListener);
    return noteView;
  }

  /**
   * Only backgrounds and toggle labels are restored: the toggles get back their plain digit, e.g.
   * "4". Number button text from setNumberCount is left as it is.
   */
  public void resetButtons() {
    for (Button b : numberButtons.values()) {
      b.setBackgroundResource(R.drawable.btn_default_bg);
    }
    for (ToggleButton b : noteButtons.values()) {
      b.setBackgroundResource(R.drawable.btn_toggle_bg);
    }
    for (Map.Entry<Integer, ToggleButton> me : noteButtons.entrySet()) {
      me.getValue().setText(me.getKey() + "");
    }
  }

  public void markCompleted(int finishedNumber) {
    int textColor = context.getResources().getColor(
        R.color.im_number_button_completed_text);
    // The selected digit keeps the tinted background from highlightSelected and only gets the
    // completed text colour. Any other digit gets the completed background instead. With 5
    // selected, markCompleted(5) changes text colour and markCompleted(3) swaps 3's background.
    if (finishedNumber == selectedNumber) {
      numberButtons.get(finishedNumber).setTextColor(textColor);
    } else {
      numberButtons.get(finishedNumber).setBackgroundResource(
          R.drawable.btn_completed_bg);
    }
    noteButtons.get(finishedNumber).setBackgroundResource(
        R.drawable.btn_toggle_completed_bg);
  }

  public void setNumberCount(int number, int count) {
    Button numberButton = numberButtons.get(number);
    // e.g. setNumberCount(4, 7) labels button 4 as "4 (7)".
    numberButton.setText(number + " (" + count + ")");
  }

  public void setEditListener(NoteEditListener listener) {
    editListener = listener;
  }

  public void setSelectListener(NumberSelectListener l) {
    selectListener = l;
  }

  public void highlightSelected(Integer i) {
    selectedNumber = i;
    // Add value 0 means the filter only multiplies the background's channels by the selected
    // colour.
    LightingColorFilter f = new LightingColorFilter(
        context.getResources().getColor(
        R.color.im_number_button_selected_background), 0);
    for (Map.Entry<Integer, Button> me : numberButtons.entrySet()) {
      Button b = me.getValue();
      // The key is compared with equals against the autoboxed selectedNumber, so the comparison is
      // by value. Every other button gets the plain button text style and its filter removed,
      // which leaves exactly one highlighted button. A null argument fails when it is unboxed into
      // selectedNumber.
      if (me.getKey().equals(selectedNumber)) {
        b.setTextAppearance(context, android.R.style.TextAppearance_Large_Inverse);
        b.getBackground().setColorFilter(f);
      } else {
        b.setTextAppearance(context, android.R.style.TextAppearance_Widget_Button);
        b.getBackground().setColorFilter(null);
      }
    }
  }
  public void setNotedNumbers(Collection<Integer> nums) {
    // Copies the input so later changes to the caller's collection do not reach the dialog. A null
    // collection counts as empty and unchecks all nine toggles. A null element fails on unboxing.
    notedNumbers = new HashSet<Integer>();
    if (nums != null) {
      for (int i : nums) {
        notedNumbers.add(i);
      }
    }
    for (Integer i : noteButtons.keySet()) {
      noteButtons.get(i).setChecked(notedNumbers.contains(i));
    }
  }

  /**
   * Created by field initializers, so these exist before the constructor runs createTabHost.
   * Assigning them later in the constructor would attach null listeners to the buttons.
   */
  private View.OnClickListener numberClickListener = new NumberButtonClickListener(this);

  private CompoundButton.OnCheckedChangeListener noteCheckListener =
    new NoteCheckChangeListener(this);

  private View.OnClickListener clearListener = new ClearClickListener(this);

  private View.OnClickListener closeListener = new CloseClickListener(this);
}
