/*
 * Holds the lexer shared by one list level and whether that level's close was reached.
 */
package com.lorrivex.mtk.pml;

/** PML parsing step. */
final class Step {

	boolean end() {
		return bEnd_;
	}

	void end(boolean end) {
		bEnd_ = end;
	}

	PmlLexer lexer() {
		return lexer_;
	}

	Step(boolean end, PmlLexer lexer) {
		bEnd_ = end;
		lexer_ = lexer;
	}

	boolean bEnd_;

	PmlLexer lexer_;
}
