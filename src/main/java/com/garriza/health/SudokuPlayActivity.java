/*
 * Runs a sudoku round on one board: onCreate asks the server for a puzzle, showBoard builds a 9x9
 * grid of TextViews, and taps open a reused SudokuNumberDialog whose callbacks change the selected
 * cell. Every change goes through the board and is followed by refresh, which repaints all 81
 * squares from the board, so the views never hold state of their own. selected links a tap to the
 * dialog's later callbacks and must be set before the dialog shows.
 */
package com.garriza.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.game.shudu.NoteEditListener;
import com.garriza.game.shudu.NumberSelectListener;
import com.garriza.game.shudu.SudokuBoard;
import com.garriza.game.shudu.SudokuCell;
import com.garriza.game.shudu.SudokuNumberDialog;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SudouAck;
import com.garriza.healthSDK.network.model.SudouArg;
import com.garriza.healthSDK.service.AckCallback;

import java.util.Collection;

/**
 * The sudoku game of module 8: the puzzle comes from the server; tapping an open square opens the
 * number dialog to fill it, note numbers in it or clear it. A number that repeats in its row,
 * column or box shows in red.
 */
public class SudokuPlayActivity extends BaseToolBarActivity implements NumberSelectListener, NoteEditListener {

    /**
     * Null until the server's puzzle arrives; the grid only exists after that, so no tap can reach
     * the dialog earlier.
     */
    private SudokuBoard board;
    /**
     * The square last opened in the dialog; onNumberSelected and onNoteEdited always act on it.
     */
    private SudokuCell selected;
    /**
     * Same row and column indexing as the board's cells, so refresh can pair each view with its
     * cell.
     */
    private final TextView[][] squares = new TextView[9][9];
    private SudokuNumberDialog numberDialog;
    private TextView statusText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SudokuPlayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku_play);
        initCustomToolbar();
        titleView.setText(R.string.shuDu);
        statusText = (TextView) findViewById(R.id.sudoku_status);
        showLoading();
        // The reply is posted with runOnUiThread so the views are only touched on the UI thread,
        // whatever thread delivers the callback.
        BaseApp.getService().getApi().sudou(new SudouArg(), new AckCallback<SudouAck>() {
            @Override
            public void onMsg(final SudouAck ack) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // A board is built only for result code 1 with data; SudokuBoard requires
                        // exactly 81 digits.
                        if (ack.getRecode() == 1 && ack.data != null) {
                            showBoard(new SudokuBoard(ack.data));
                        } else {
                            statusText.setText(R.string.sudoku_load_failed);
                        }
                    }
                });
            }
        });
    }

    private void showBoard(SudokuBoard newBoard) {
        board = newBoard;
        LinearLayout grid = (LinearLayout) findViewById(R.id.sudoku_board);
        // 36 dp in pixels, e.g. 72 px per square on a density of 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        for (int r = 0; r < 9; r++) {
            LinearLayout row = new LinearLayout(this);
            for (int c = 0; c < 9; c++) {
                final SudokuCell cell = board.getCell(r, c);
                TextView square = new TextView(this);
                square.setGravity(Gravity.CENTER);
                // Shades alternate 3x3 boxes: the box at row 1, column 0 gives (1+0)%2 = 1, grey,
                // while the centre box gives 2%2 = 0, white.
                square.setBackgroundColor((r / 3 + c / 3) % 2 == 0 ? Color.WHITE : Color.rgb(0xEE, 0xEE, 0xEE));
                // cell is captured as final so each square's listener opens its own cell.
                square.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editSquare(cell);
                    }
                });
                squares[r][c] = square;
                row.addView(square, new LinearLayout.LayoutParams(size, size));
            }
            grid.addView(row);
        }
        // Paints the initial digits and colours once all views exist.
        refresh();
    }

    private void editSquare(SudokuCell cell) {
        // Given squares ignore taps, so selected only ever holds an editable cell.
        if (cell.isGiven()) return;
        selected = cell;
        // The dialog is built once and reused; its listeners are set only then.
        if (numberDialog == null) {
            numberDialog = new SudokuNumberDialog(this);
            numberDialog.setSelectListener(this);
            numberDialog.setEditListener(this);
        }
        // Clears the marks left from the previously opened square before this square's marks are
        // set.
        numberDialog.resetButtons();
        // A digit placed 9 times, counting wrong placements too, is marked completed.
        for (int n = 1; n <= 9; n++) {
            int count = board.countOf(n);
            numberDialog.setNumberCount(n, count);
            if (count >= 9) numberDialog.markCompleted(n);
        }
        // Highlights the square's current digit only when it has one.
        if (cell.getValue() != 0) numberDialog.highlightSelected(cell.getValue());
        numberDialog.setNotedNumbers(cell.getNotes());
        numberDialog.show();
    }

    @Override
    public void onNumberSelected(int number) {
        // The board ignores given cells and clears the cell's notes; 0 empties it, as the dialog's
        // clear button sends.
        board.setValue(selected, number);
        refresh();
    }

    @Override
    public void onNoteEdited(Collection<Integer> numbers) {
        // Replaces the cell's notes with the dialog's whole current set rather than applying a
        // single change.
        selected.getNotes().clear();
        selected.getNotes().addAll(numbers);
        refresh();
    }

    /**
     * Repaints every square from the board, since one change can turn other squares red or back.
     */
    private void refresh() {
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                SudokuCell cell = board.getCell(r, c);
                TextView square = squares[r][c];
                if (cell.getValue() != 0) {
                    square.setText(String.valueOf(cell.getValue()));
                    square.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    StringBuilder notes = new StringBuilder();
                    // Notes come out in ascending order, so {7, 2, 5} shows as "257" in small
                    // text.
                    for (int n : cell.getNotes()) notes.append(n);
                    square.setText(notes);
                    square.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                }
                // Red takes priority, so a given digit also turns red when it clashes with one the
                // player placed; otherwise given is black and the player's own is blue.
                square.setTextColor(cell.isWrong() ? Color.RED : cell.isGiven() ? Color.BLACK : Color.BLUE);
            }
        }
        // Solved only when every square is filled and none repeats.
        statusText.setText(board.isSolved() ? getString(R.string.sudoku_solved) : "");
    }
}
