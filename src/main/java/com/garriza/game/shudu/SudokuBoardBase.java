/*
 * Adds to SudokuElement a board reference that subclasses read and set through protected
 * accessors.
 */
package com.garriza.game.shudu;

public abstract class SudokuBoardBase extends SudokuElement
{
  private SudokuBoard board;

  protected SudokuBoard getBoard()
  {
    return this.board;
  }

  protected void setBoard(SudokuBoard board)
  {
    this.board = board;
  }
}
