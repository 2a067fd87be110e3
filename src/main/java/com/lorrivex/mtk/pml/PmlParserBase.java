/*
 * Recursive parser that fills a Unit tree from lexer tokens. One __doParser call reads a unit's
 * name, optional type and value into currUnit_, moving parsingState_ from name to type to value. A
 * value that is not a plain string becomes a ValueList. The method then recurses once per child,
 * with one Step per list level. Each child Unit is attached to its parent, and currUnit_ is
 * restored afterwards. A ValueEnd token where a name was expected marks the Step as ended, which
 * stops that level's loop.
 */
package com.lorrivex.mtk.pml;

import com.lorrivex.mtk.base.InStreamInterface;
import com.lorrivex.mtk.pml.ntv.Unit;
import com.lorrivex.mtk.pml.ntv.ValueBase;
import com.lorrivex.mtk.pml.ntv.ValueList;
import com.lorrivex.mtk.pml.ntv.ValueString;

/**
 * A simple PML parser class.
 */
class PmlParserBase {

	PmlParserBase(Unit holder, ParsingState state) {
		currUnit_ = holder;
		parsingState_ = state;
	}

	boolean doParser(InStreamInterface inStream) throws CodecException {
		return __doParser(new Step(false, new PmlLexer(inStream)));
	}

	boolean doParser(String source) throws CodecException {
		return __doParser(new Step(false, new PmlLexer(source)));
	}

	private static ValueBase parseValue(PmlLexer.Token token) {
		if (token == null)
			return null;
		String data = token.data();
		// Null and empty data both give an empty ValueString; only a null token gives a null
		// value.
		if (data == null || data.length() <= 0)
			return new ValueString("");
		else
			return new ValueString(data);
	}

	private boolean __doParser(Step step) throws CodecException {
		PmlLexer lexer = step.lexer();
		if (parsingState_.parsingName()) {
			// Getting name part.
			token_ = lexer.getToken();
			if (token_ == null) {
				if (lexer.eof()) {
					step.end(true);
					return true;
				} else
					throw new CodecException("get name token");
			}
			currUnit_.name(token_.data());
			// A name token ending in ValueEnd means the enclosing list closed instead of a new
			// child starting, so the step is flagged for the caller's loop.
			step.end(token_.flag() == PmlLexer.Flag.ValueEnd);
			if (step.end()) {
				if (!token_.empty())
					lexer.__unget_char();
				return true;
			}
			// continue reading
			if (token_.flag() == PmlLexer.Flag.TypeIdentifier)
				parsingState_ = ParsingState.ParsingType;
			else if (token_.flag() == PmlLexer.Flag.ValueBegin)
				parsingState_ = ParsingState.ParsingValue;
			else
				throw new CodecException("invalid token flag");
		}
		if (parsingState_.parsingType()) {
			// Getting type part.
			token_ = lexer.getToken();
			if (token_ == null) {
				throw new CodecException("get type token");
			}
			if (token_.flag() != PmlLexer.Flag.ValueBegin)
				throw new CodecException("not found value begin tag, token(" + token_.data() + "), name("
				        + currUnit_.name() + ")");
			currUnit_.type(token_.data());
			parsingState_ = ParsingState.ParsingValue;
		}
		if (!parsingState_.parsingValue())
			throw new CodecException("passing state should be ParsingValue");
		// Getting the value part,
		// value may be a value string, or a sub-unit list.
		token_ = lexer.getToken();
		// A null token (end of input) or a ValueEnd token means a plain value. The state returns
		// to name so the next sibling starts cleanly.
		if (token_ == null || token_.flag() == PmlLexer.Flag.ValueEnd) {
			currUnit_.value(parseValue(token_));
			parsingState_ = ParsingState.ParsingName;
			return true;
		} else {
			// We believe if we come here, the value is neither an value
			// base nor an ValueString. The value should be an value-list
			// containing one or several sub-units.
			Unit parent = currUnit_;
			// The token just read is already the first child's name, so it goes straight into a
			// fresh Unit. The next state follows from its flag, and the recursion does not read
			// the name again.
			currUnit_.value(new ValueList());
			currUnit_ = new Unit();
			currUnit_.name(token_.data());
			if (token_.flag() == PmlLexer.Flag.TypeIdentifier)
				parsingState_ = ParsingState.ParsingType;
			else if (token_.flag() == PmlLexer.Flag.ValueBegin)
				parsingState_ = ParsingState.ParsingValue;
			else
				throw new CodecException("invalid token flag");
			// All children at this level share one Step, so the ValueEnd that closes the list is
			// seen here and ends the loop.
			Step subStep = new Step(false, lexer);
			while (true) {
				if (__doParser(subStep)) {
					if (subStep.end()) {
						// On the closing step, a pending Unit with an empty name is dropped, so a
						// bare close adds no empty child.
						if (currUnit_.nameIsEmpty())
							currUnit_ = null;
						else
							parent.add(currUnit_);
					} else
						parent.add(currUnit_);
					currUnit_ = parent;
					if (subStep.end())
						return true;
					// Each further sibling gets a fresh Unit, and the state is already back at
					// name from the previous child.
					currUnit_ = new Unit();
				} else {
					currUnit_ = parent;
					return false;
				}
			}
		}
	}

	private PmlLexer.Token token_;

	/**
	 * Starts as the holder, is swapped to each child during recursion, and is restored to the
	 * parent afterwards.
	 */
	private Unit currUnit_;

	/** PmlParser taking state while parsing PML. */
	private ParsingState parsingState_;

}
